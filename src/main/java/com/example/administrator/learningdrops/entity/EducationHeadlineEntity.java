/*
 * Carries one headline list item as read from JSON by Gson. The id and time getters turn missing
 * keys into 0, and the text fields are passed through and may be null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 教育头条: one headline of the list.
 */
public class EducationHeadlineEntity {
    @Expose @SerializedName("newsId") private Long newsId;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("time") private Long time;
    @Expose @SerializedName("imageUrl") private String imageUrl;

    public Long getNewsId() {
        // A 0 id means the key was absent.
        return newsId == null ? 0L : newsId;
    }

    public String getTitle() {
        return title;
    }

    public Long getTime() {
        return time == null ? 0L : time;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
