/*
 * Response to a cart quantity update that returns the cart's item count from "carProductNum",
 * added to the fields of BaseEntity.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 更新购物车数量
 *
 */
public class RespUpdateShopCart extends BaseEntity {

    /**
     * 购物车商品数量
     */
    @Expose
    @SerializedName("carProductNum")
    private Integer carProductNum;

    /**
     * Gives 0 when the count was absent or null, so it can be shown or compared without a null
     * check.
     */
    public Integer getCarProductNum() {
        return carProductNum == null ? 0 : carProductNum;
    }

    public void setCarProductNum(Integer carProductNum) {
        this.carProductNum = carProductNum;
    }
}
