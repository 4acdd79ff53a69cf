/*
 * Response wrapper that Gson fills from the JSON "data" key with one OrderLogisticsBean, added to
 * the fields the BaseEntity superclass reads.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.OrderLogisticsBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 获取商城订单物流
 *
 */

public class RespOrderLogistics extends BaseEntity {

    /**
     * 商城订单物流
     */
    @Expose
    @SerializedName("data")
    private OrderLogisticsBean data;

    /**
     * Null when the reply carried no "data" key, so check before use.
     */
    public OrderLogisticsBean getData() {
        return data;
    }

    public void setData(OrderLogisticsBean data) {
        this.data = data;
    }
}
