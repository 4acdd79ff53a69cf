/*
 * Carries one dividend row as read from JSON by Gson: the order title, its time and the amount.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 分红明细: one dividend row.
 */
public class MyABonusListEntity {
    @Expose @SerializedName("orderTitle") private String orderTitle;
    @Expose @SerializedName("datetime") private Long datetime;
    @Expose @SerializedName("accountOfMoney") private Double accountOfMoney;

    public String getOrderTitle() {
        return orderTitle;
    }

    public Long getDatetime() {
        // A missing time reads as 0 rather than null.
        return datetime == null ? 0L : datetime;
    }

    public Double getAccountOfMoney() {
        // A missing amount reads as 0.0 rather than null.
        return accountOfMoney == null ? 0.0 : accountOfMoney;
    }
}
