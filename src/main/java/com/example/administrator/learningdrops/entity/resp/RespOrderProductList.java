/*
 * Response pairing an order id with its list of ProductBean items, each read by Gson from the JSON
 * key of the same name, on top of the fields of BaseEntity.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.ProductBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取商城订单产品
 *
 */
public class RespOrderProductList extends BaseEntity {

    /**
     * 订单ID
     */
    @Expose
    @SerializedName("orderId")
    private Long orderId;

    /**
     * 商品列表
     */
    @Expose
    @SerializedName("productList")
    private List<ProductBean> productList;

    /**
     * Unlike the zero-defaulting getters elsewhere, this returns the raw Long, so a missing
     * orderId comes back as null. Unboxing it into a long would throw.
     */
    public Long getOrderId() {
        return orderId;
    }

    /**
     * Null, not an empty list, when the reply had no "productList" key.
     */
    public List<ProductBean> getProductList() {
        return productList;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
    }
}
