/*
 * Wraps an administrative area list response on top of BaseEntity's code and message, and the list
 * is null when the "list" key is absent.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.AreaBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 行政区域列表
 */
public class RespArea extends BaseEntity {
    @Expose @SerializedName("list") private List<AreaBean> list;

    public List<AreaBean> getList() {
        return list;
    }
}
