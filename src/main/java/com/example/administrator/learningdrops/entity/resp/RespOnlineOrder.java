/*
 * Response wrapper that Gson fills from the JSON "data" key with one OnlineOrderBean, added to the
 * fields the BaseEntity superclass reads.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.OnlineOrderBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 在线订单详情
 *
 */

public class RespOnlineOrder extends BaseEntity {

    /**
     * 在线订单详情
     */
    @Expose
    @SerializedName("data")
    private OnlineOrderBean data;

    /**
     * Null when the reply carried no "data" key, so check before use.
     */
    public OnlineOrderBean getData() {
        return data;
    }

    public void setData(OnlineOrderBean data) {
        this.data = data;
    }
}
