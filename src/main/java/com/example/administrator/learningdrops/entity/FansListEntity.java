/*
 * Carries one person of the fans or customers list as read from JSON by Gson, and the name and
 * image URL may be null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 粉丝/客户: one person of the fans or customers list.
 */
public class FansListEntity {
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    @Expose @SerializedName("dateTime") private Long dateTime;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getDateTime() {
        // A missing date reads as 0 rather than null.
        return dateTime == null ? 0L : dateTime;
    }
}
