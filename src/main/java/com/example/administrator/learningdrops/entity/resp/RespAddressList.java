/*
 * Wraps a delivery address list response. The code and message come from BaseEntity, and Gson
 * fills the list from the "list" key, leaving it null when absent.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.AddressBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 收货地址列表
 */
public class RespAddressList extends BaseEntity {
    @Expose @SerializedName("list") private List<AddressBean> list;

    public List<AddressBean> getList() {
        return list;
    }
}
