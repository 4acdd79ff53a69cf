/*
 * Wraps the response for the coupon popped up on the home page, adding one CouponEntity to
 * BaseEntity's code and message.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.CouponEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 首页弹出优惠券返回
 */
public class RpCouponEntity extends BaseEntity {
    /**
     * Null when there is no coupon to offer.
     */
    @Expose @SerializedName("popCoupon") private CouponEntity popCoupon;

    public CouponEntity getPopCoupon() {
        return popCoupon;
    }
}
