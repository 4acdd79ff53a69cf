/*
 * Recharge response holding a payment method code and the request payload for each channel: an
 * Alipay order string or a WeChat pay request object.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.wxapi.WeixinPayRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 充值返回
 */
public class RpRechargeEntity extends BaseEntity {
    /**
     * 1 WeChat, 2 Alipay.
     */
    @Expose @SerializedName("method") private Integer method;
    @Expose @SerializedName("alipayRequest") private String alipayRequest;
    @Expose @SerializedName("weixinRequest") private WeixinPayRequest weixinRequest;

    public Integer getMethod() {
        // A missing method reads as 0, which is neither of the two documented codes, so callers
        // can unbox it safely.
        return method == null ? 0 : method;
    }

    public String getAlipayRequest() {
        return alipayRequest;
    }

    public WeixinPayRequest getWeixinRequest() {
        return weixinRequest;
    }
}
