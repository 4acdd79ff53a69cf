/*
 * Extends the base response with one agency detail object, read by Gson from the JSON key agency
 * and returned by its single getter.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 机构详情返回
 */
public class RpMechanismDetailEntity extends BaseEntity {
    @Expose @SerializedName("agency") private MechanismDetailEntity agency;

    public MechanismDetailEntity getAgency() {
        return agency;
    }
}
