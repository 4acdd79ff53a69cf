package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.MallOrderDetailBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 获取商城订单详情
 *
 */

public class RespMallOrderDetail extends BaseEntity {

    /**
     * 商城订单详情
     */
    @Expose
    @SerializedName("data")
    private MallOrderDetailBean data;

    /**
     * Returns null when the response has no "data" key, so callers must check before use.
     */
    public MallOrderDetailBean getData() {
        return data;
    }

    public void setData(MallOrderDetailBean data) {
        this.data = data;
    }
}
