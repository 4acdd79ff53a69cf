/*
 * Wraps the hot-search response on top of BaseEntity's code and message, and the list of
 * categories is null when the key is absent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.HistorySearchEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 热门搜索返回
 */
public class RpHistorySearchEntity extends BaseEntity {
    @Expose @SerializedName("list") private List<HistorySearchEntity> list;

    public List<HistorySearchEntity> getList() {
        return list;
    }
}
