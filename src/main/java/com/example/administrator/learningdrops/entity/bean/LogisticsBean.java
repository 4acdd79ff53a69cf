/*
 * Carries one tracking event as read from JSON by Gson: a time, which reads as 0 when missing, and
 * its text, which may be null.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 物流信息: one tracking event.
 */
public class LogisticsBean {
    @Expose @SerializedName("time") private Long time;
    @Expose @SerializedName("text") private String text;

    public Long getTime() {
        return time == null ? 0L : time;
    }

    public String getText() {
        return text;
    }
}
