/*
 * Holds num, productId and specId for Gson to map under JSON keys of the same names. Every getter
 * returns the raw boxed value, so num stays null rather than 0 until setNum is called, unlike
 * ProductOrderBean.getNum.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitProductOrderBean {
    @SerializedName("num")
    @Expose
    private Integer num;
    @SerializedName("productId")
    @Expose
    private Long productId;
    @SerializedName("specId")
    @Expose
    private Long specId;

    public Integer getNum() {
        return num;
    }

    public Long getProductId() {
        return productId;
    }

    public Long getSpecId() {
        return specId;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

}
