package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 账户信息: balance, whether it may pay, and the message shown when it may not.
 */
public class AccountEntity {
    @Expose @SerializedName("over") private Double over;
    /**
     * Status 1 means the balance may be used for payment.
     */
    @Expose @SerializedName("status") private Integer status;
    @Expose @SerializedName("oddMsg") private String oddMsg;

    public Double getOver() {
        return over == null ? 0.0 : over;
    }

    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    public String getOddMsg() {
        return oddMsg;
    }
}
