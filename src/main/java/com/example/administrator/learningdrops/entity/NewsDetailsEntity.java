/*
 * Carries the detail of one headline as read from JSON by Gson: its title, creation time and
 * content string. A missing time reads as 0, and the strings may be null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 头条详情
 */
public class NewsDetailsEntity {
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("createTime") private Long createTime;
    @Expose @SerializedName("content") private String content;

    public String getTitle() {
        return title;
    }

    public Long getCreateTime() {
        return createTime == null ? 0L : createTime;
    }

    public String getContent() {
        return content;
    }
}
