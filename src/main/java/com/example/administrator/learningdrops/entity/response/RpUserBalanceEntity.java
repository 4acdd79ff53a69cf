/*
 * Balance response with one Double from the JSON key over; a missing value is reported as 0.0
 * rather than null.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 账户余额返回
 */
public class RpUserBalanceEntity extends BaseEntity {
    @Expose @SerializedName("over") private Double over;

    public Double getOver() {
        return over == null ? 0.0 : over;
    }
}
