/*
 * Gson model of the server's seven WeChat pay parameters. All of them are strings, and there are
 * no setters, so the values stay as parsed.
 */
package com.example.administrator.learningdrops.wxapi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数: the server's pay request, copied into WeChat's PayReq by WxApiManager.sendPay.
 */
public class WeixinPayRequest {
    @Expose
    @SerializedName("appId")
    private String appId;
    @Expose
    @SerializedName("partnerId")
    private String partnerId;
    @Expose
    @SerializedName("prepayId")
    private String prepayId;
    @Expose
    @SerializedName("packageValue")
    private String packageValue;
    @Expose
    @SerializedName("nonceStr")
    private String nonceStr;
    @Expose
    @SerializedName("timeStamp")
    private String timeStamp;
    /**
     * The sign is passed on as received; nothing here computes or checks it.
     */
    @Expose
    @SerializedName("sign")
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
