/*
 * Carries one headline of the home ticker as read from JSON by Gson. A missing type id reads as 0,
 * and the title may be null.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 首页头条滚动: one headline of the home ticker.
 */
public class NewsBean {
    @Expose @SerializedName("typeId") private Long typeId;
    @Expose @SerializedName("title") private String title;

    public Long getTypeId() {
        return typeId == null ? 0L : typeId;
    }

    public String getTitle() {
        return title;
    }
}
