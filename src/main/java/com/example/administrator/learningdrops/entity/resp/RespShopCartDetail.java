/*
 * Shopping cart response with the cart's item count and its CartProductBean list, added to the
 * fields of BaseEntity. The list field is named list in Java but is bound to the JSON key
 * "productList", so renaming the field does not change the mapping.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.CartProductBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 购物车详情
 *
 */

public class RespShopCartDetail extends BaseEntity {


    /**
     * 购物车商品数量
     */
    @Expose
    @SerializedName("carProductNum")
    private Integer carProductNum;

    /**
     * 购物车商品列表
     */
    @Expose
    @SerializedName("productList")
    private List<CartProductBean> list;

    /**
     * Returns the raw Integer, so a missing carProductNum is null here. RespUpdateShopCart, by
     * contrast, turns it into 0.
     */
    public Integer getCarProductNum() {
        return carProductNum;
    }

    /**
     * Filled from the "productList" key; null when that key is absent.
     */
    public List<CartProductBean> getList() {
        return list;
    }

    public void setCarProductNum(Integer carProductNum) {
        this.carProductNum = carProductNum;
    }

    public void setList(List<CartProductBean> list) {
        this.list = list;
    }
}
