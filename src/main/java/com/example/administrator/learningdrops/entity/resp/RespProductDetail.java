/*
 * Response wrapper that Gson fills from the JSON "data" key with one ProductDetailBean, added to
 * the fields the BaseEntity superclass reads.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.ProductDetailBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 商品详情
 *
 */

public class RespProductDetail extends BaseEntity {

    /**
     * 商品详情
     */
    @Expose
    @SerializedName("data")
    private ProductDetailBean data;

    /**
     * Null when the reply carried no "data" key, so check before use.
     */
    public ProductDetailBean getData() {
        return data;
    }

    public void setData(ProductDetailBean data) {
        this.data = data;
    }
}
