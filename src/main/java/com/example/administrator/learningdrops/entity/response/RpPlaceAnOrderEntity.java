/*
 * Extends the base response with the placed order object, read from the JSON key order; it is null
 * when absent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.PlaceAnOrderEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 下单返回
 */
public class RpPlaceAnOrderEntity extends BaseEntity {
    @Expose @SerializedName("order") private PlaceAnOrderEntity order;

    public PlaceAnOrderEntity getOrder() {
        return order;
    }
}
