/*
 * Wraps the activity detail response: BaseEntity's code and message plus the detail object, which
 * is null when absent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 活动详情返回
 */
public class RpActivityDetailEntity extends BaseEntity {
    @Expose @SerializedName("data") private ActivityDetailEntity data;

    public ActivityDetailEntity getData() {
        return data;
    }
}
