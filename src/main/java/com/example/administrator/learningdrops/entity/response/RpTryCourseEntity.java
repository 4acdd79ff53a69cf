/*
 * Extends the base response with one trial course detail object, read from the JSON key
 * tryDetails; it is null when absent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.TryCourseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 试听详情返回
 */
public class RpTryCourseEntity extends BaseEntity {
    @Expose @SerializedName("tryDetails") private TryCourseEntity tryDetails;

    public TryCourseEntity getTryDetails() {
        return tryDetails;
    }
}
