/*
 * Response wrapper that Gson fills from the JSON "data" key with one ConfirmOrderBean, added to
 * the fields the BaseEntity superclass reads.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.ConfirmOrderBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 确认订单详情
 *
 */

public class RespConfirmOrder extends BaseEntity {

    /**
     * 确认订单详情
     */
    @Expose
    @SerializedName("data")
    private ConfirmOrderBean data;

    /**
     * Null when the reply carried no "data" key, so check before use.
     */
    public ConfirmOrderBean getData() {
        return data;
    }

    public void setData(ConfirmOrderBean data) {
        this.data = data;
    }
}
