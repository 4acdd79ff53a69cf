/*
 * Wraps the home page response on top of BaseEntity's code and message. It carries both the
 * carousel slides, read from "dataList", and the single advert, read from "indexAd".
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.IndexAdEntity;
import com.example.administrator.learningdrops.entity.IndexSlideEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页轮播图与广告返回
 */
public class RpIndexSlideEntity extends BaseEntity {
    @Expose @SerializedName("dataList") private List<IndexSlideEntity> dataList;
    @Expose @SerializedName("indexAd") private IndexAdEntity indexAd;

    public List<IndexSlideEntity> getDataList() {
        return dataList;
    }

    public IndexAdEntity getIndexAd() {
        // Null when the key is absent.
        return indexAd;
    }
}
