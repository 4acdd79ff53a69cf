/*
 * Extends the base response with one order detail object, read from the JSON key details; it is
 * null when the key is absent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.OrderDetailEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 订单详情返回
 */
public class RpOrderDetailEntity extends BaseEntity {
    @Expose @SerializedName("details") private OrderDetailEntity details;

    public OrderDetailEntity getDetails() {
        return details;
    }
}
