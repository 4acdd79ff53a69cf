/*
 * Wraps one page of product reviews on top of BaseEntity's code and message, giving the page's
 * items and telling whether another page follows.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.EvaluateBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品评价列表
 */
public class RespProductEvaluate extends BaseEntity {
    @Expose @SerializedName("list") private List<EvaluateBean> list;
    @Expose @SerializedName("pageNo") private Integer pageNo;
    @Expose @SerializedName("totalPage") private Integer totalPage;

    public List<EvaluateBean> getList() {
        return list;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    /**
     * True while more pages remain (pageNo < totalPage); false when either is missing.
     */
    public boolean isMore() {
        // With pageNo 2 and totalPage 3 this is true, and with 3 and 3 it is false, so the last
        // page reports no more.
        return pageNo != null && totalPage != null && pageNo < totalPage;
    }
}
