/*
 * Response wrapper that reads a list of MallClassifyBean entries from the JSON key "list", added
 * to the fields the BaseEntity superclass reads.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.MallClassifyBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商城分类
 *
 */

public class RespMallClassify extends BaseEntity {

    /**
     * 商城分类
     */
    @Expose
    @SerializedName("list")
    private List<MallClassifyBean> list;

    /**
     * Null, not an empty list, when the reply had no "list" key.
     */
    public List<MallClassifyBean> getList() {
        return list;
    }

    public void setList(List<MallClassifyBean> list) {
        this.list = list;
    }
}
