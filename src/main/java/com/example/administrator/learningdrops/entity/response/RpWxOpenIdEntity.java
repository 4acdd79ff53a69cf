/*
 * Extends the base response with a single openId string from the JSON key openId.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 微信openId返回
 */
public class RpWxOpenIdEntity extends BaseEntity {
    @Expose @SerializedName("openId") private String openId;

    public String getOpenId() {
        return openId;
    }
}
