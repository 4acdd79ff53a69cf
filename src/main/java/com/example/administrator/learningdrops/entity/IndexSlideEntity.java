package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 首页轮播图
 */
public class IndexSlideEntity {
    @Expose @SerializedName("imgUrl") private String imgUrl;
    /**
     * 0 none, 1 URL, 2 agency, 3 course, 4 activity.
     */
    @Expose @SerializedName("linkType") private Integer linkType;
    /**
     * The URL, or the id of the agency, course or activity.
     */
    @Expose @SerializedName("linkContent") private String linkContent;

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getLinkType() {
        return linkType == null ? 0 : linkType;
    }

    public String getLinkContent() {
        return linkContent;
    }
}
