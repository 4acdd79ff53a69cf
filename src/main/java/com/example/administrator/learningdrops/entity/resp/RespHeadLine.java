/*
 * Response wrapper that reads one NewsDetailsEntity from the JSON key "newsDetails" rather than
 * "data", added to the fields the BaseEntity superclass reads.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.NewsDetailsEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 头条详情
 *
 */

public class RespHeadLine extends BaseEntity {

    /**
     * 资讯详情
     */
    @Expose
    @SerializedName("newsDetails")
    private NewsDetailsEntity newsDetails;

    /**
     * Null when the reply had no "newsDetails" key, so check before use.
     */
    public NewsDetailsEntity getNewsDetails() {
        return newsDetails;
    }

    public void setNewsDetails(NewsDetailsEntity newsDetails) {
        this.newsDetails = newsDetails;
    }
}
