/*
 * Carries the home page advert as read from JSON by Gson: an image URL and the link behind it,
 * both returned as sent and null when absent.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 首页广告
 */
public class IndexAdEntity {
    @Expose @SerializedName("imgUrl") private String imgUrl;
    @Expose @SerializedName("href") private String href;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getHref() {
        return href;
    }
}
