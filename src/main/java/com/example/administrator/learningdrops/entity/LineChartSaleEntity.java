/*
 * Carries one day of the sales report as read from JSON by Gson. The date stays the string sent,
 * and a missing profit reads as 0.0.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 销售报表: the sales of one day.
 */
public class LineChartSaleEntity {
    @Expose @SerializedName("dateTime") private String dateTime;
    @Expose @SerializedName("profit") private Double profit;

    public String getDateTime() {
        return dateTime;
    }

    public Double getProfit() {
        return profit == null ? 0.0 : profit;
    }
}
