/*
 * Holds the highest coupon face value and the id of the coupon that has it, as read by Gson from
 * keys of the same names.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 最高抵扣优惠券
 */
public class MaxCouponBean {
    /**
     * maxFaceValue
     */
    @SerializedName("maxFaceValue")
    @Expose
    private Double maxFaceValue;

    /**
     * maxFaceValueCouponId
     */
    @SerializedName("maxFaceValueCouponId")
    @Expose
    private Long maxFaceValueCouponId;


    /**
     * maxFaceValue
     */
    public Double getMaxFaceValue() {
        // The int 0 promotes to 0.0, so a missing value reads as 0.0 while getMaxFaceValueCouponId
        // still returns null; an empty JSON object yields face value 0.0 and coupon id null.
        return this.maxFaceValue == null ? 0 : maxFaceValue;
    }

    /**
     * maxFaceValueCouponId
     */
    public Long getMaxFaceValueCouponId() {
        return this.maxFaceValueCouponId;
    }

    /**
     * maxFaceValue
     */
    public void setMaxFaceValue(Double maxFaceValue) {
        this.maxFaceValue = maxFaceValue;
    }

    /**
     * maxFaceValueCouponId
     */
    public void setMaxFaceValueCouponId(Long maxFaceValueCouponId) {
        this.maxFaceValueCouponId = maxFaceValueCouponId;
    }
}
