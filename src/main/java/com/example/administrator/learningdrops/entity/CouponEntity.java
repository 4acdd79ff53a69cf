/*
 * Carries one coupon offer read from JSON by Gson, and every getter except the id and the agency
 * name turns a missing key into zero.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 领券中心优惠券: a coupon template as offered to the user.
 */
public class CouponEntity {
    @Expose @SerializedName("couponId") private Integer couponId;
    @Expose @SerializedName("faceValue") private Double faceValue;
    @Expose @SerializedName("validityEnd") private Long validityEnd;
    @Expose @SerializedName("useAgencyName") private String useAgencyName;
    /**
     * 0 claimable, 1 already claimed, 2 none left.
     */
    @Expose @SerializedName("status") private Integer status;

    /**
     * May return null when the key is absent, so check it before unboxing.
     */
    public Integer getCouponId() {
        return couponId;
    }

    public Double getFaceValue() {
        return faceValue == null ? 0.0 : faceValue;
    }

    public Long getValidityEnd() {
        return validityEnd == null ? 0L : validityEnd;
    }

    public String getUseAgencyName() {
        return useAgencyName;
    }

    public Integer getStatus() {
        // A missing status reads as 0, which the field's own codes treat as claimable.
        return status == null ? 0 : status;
    }
}
