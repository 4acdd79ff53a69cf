/*
 * Payment response that carries an Alipay request string, a WeChat pay request object and a
 * payMethod code, each bound to the JSON key of the same name. One reply type can serve either
 * payment route. It also holds the fields of BaseEntity.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.wxapi.WeixinPayRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 获取支付宝支付信息
 *
 */

public class RespAlipayInfo extends BaseEntity {

    /**
     * 支付宝请求参数
     */
    @Expose
    @SerializedName("alipayRequest")
    private String alipayRequest;

    /**
     * 支付方式
     */
    @Expose
    @SerializedName("payMethod")
    private Integer payMethod;

    /**
     * 微信请求参数
     */
    @Expose
    @SerializedName("weixinRequest")
    private WeixinPayRequest weixinRequest;

    public String getAlipayRequest() {
        return alipayRequest;
    }

    /**
     * Yields 0 when payMethod was absent, so comparing it against a method code never unboxes
     * null. The two request getters return null when their keys were absent.
     */
    public Integer getPayMethod() {
        return payMethod == null ? 0 : payMethod;
    }

    public WeixinPayRequest getWeixinRequest() {
        return weixinRequest;
    }

    public void setAlipayRequest(String alipayRequest) {
        this.alipayRequest = alipayRequest;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setWeixinRequest(WeixinPayRequest weixinRequest) {
        this.weixinRequest = weixinRequest;
    }
}
