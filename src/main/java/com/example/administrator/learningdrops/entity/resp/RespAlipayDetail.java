/*
 * Response wrapper that Gson fills from the JSON "data" key with one AlipayDetailBean, added to
 * the fields the BaseEntity superclass reads.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.AlipayDetailBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 支付宝详情
 *
 *
 */

public class RespAlipayDetail extends BaseEntity {

    /**
     * 支付宝详情
     */
    @Expose
    @SerializedName("data")
    private AlipayDetailBean data;

    /**
     * Null when the reply carried no "data" key, so check before use.
     */
    public AlipayDetailBean getData() {
        return data;
    }

    public void setData(AlipayDetailBean data) {
        this.data = data;
    }
}
