/*
 * Bundles a list of SubmitProductOrderBean entries and a list of user coupon ids under the
 * "product" and "userCouponId" keys, so Gson writes or reads them as one object.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 提交订单的实体类
 */
public class OnlineSubmitOrderBean {
    /**
     * product
     */
    @SerializedName("product")
    @Expose
    private List<SubmitProductOrderBean> product;

    /**
     * userCouponId
     */
    @SerializedName("userCouponId")
    @Expose
    private List<Long> userCouponId;


    /**
     * product
     */
    public List<SubmitProductOrderBean> getProduct() {
        return this.product;
    }

    /**
     * userCouponId
     */
    public List<Long> getUserCouponId() {
        // The key holds a list, so one object can carry several coupon ids; null until set or
        // parsed.
        return this.userCouponId;
    }

    /**
     * product
     */
    public void setProduct(List<SubmitProductOrderBean> product) {
        this.product = product;
    }

    /**
     * userCouponId
     */
    public void setUserCouponId(List<Long> userCouponId) {
        // With Gson's default settings a null list is left out of the written JSON rather than
        // written as null.
        this.userCouponId = userCouponId;
    }
}
