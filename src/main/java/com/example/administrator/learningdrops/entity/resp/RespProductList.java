/*
 * Wraps one page of the product list on top of BaseEntity's code and message, with the page number
 * and page count read alongside the items.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.ProductBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 商品列表
 */
public class RespProductList extends BaseEntity {
    @Expose @SerializedName("list") private List<ProductBean> list;
    @Expose @SerializedName("pageNo") private Integer pageNo;
    @Expose @SerializedName("totalPage") private Integer totalPage;

    public List<ProductBean> getList() {
        return list;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    /**
     * True while more pages remain (pageNo < totalPage); false when either is missing.
     */
    public boolean isMore() {
        // For example, pageNo 1 of totalPage 1 gives false, while 1 of 4 gives true.
        return pageNo != null && totalPage != null && pageNo < totalPage;
    }
}
