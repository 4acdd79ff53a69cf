/*
 * Extends the base response with one bank card detail object, read from the JSON key userBank; it
 * is null when absent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.UserBankCardDetailEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 银行卡详情返回
 */
public class RpUserBankCardDetailEntity extends BaseEntity {
    @Expose @SerializedName("userBank") private UserBankCardDetailEntity userBank;

    public UserBankCardDetailEntity getUserBank() {
        return userBank;
    }
}
