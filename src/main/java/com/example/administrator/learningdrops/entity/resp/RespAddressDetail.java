/*
 * Response wrapper that Gson fills from the JSON "data" key with one AddressBean, added to
 * whatever fields the BaseEntity superclass reads.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.AddressBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 获取地址详情
 *
 */

public class RespAddressDetail extends BaseEntity {

    /**
     * 地址详情
     */
    @Expose
    @SerializedName("data")
    private AddressBean data;

    /**
     * Null when the reply carried no "data" key, so check before use.
     */
    public AddressBean getData() {
        return data;
    }

    public void setData(AddressBean data) {
        this.data = data;
    }
}
