/*
 * Holds one format of an activity parsed from JSON: its id, name, selling and market prices, and
 * stock. The numeric getters return 0 or 0.0 for a missing key.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 活动规格: one purchasable format of an activity.
 */
public class CheckEntity {
    @Expose @SerializedName("formatId") private Integer formatId;
    @Expose @SerializedName("formatName") private String formatName;
    @Expose @SerializedName("sellingPrice") private Double sellingPrice;
    @Expose @SerializedName("marketPrice") private Double marketPrice;
    @Expose @SerializedName("stock") private Integer stock;

    public Integer getFormatId() {
        return formatId == null ? 0 : formatId;
    }

    public String getFormatName() {
        // Unlike the numeric getters, this one returns null when the reply has no formatName.
        return formatName;
    }

    public Double getSellingPrice() {
        return sellingPrice == null ? 0.0 : sellingPrice;
    }

    public Double getMarketPrice() {
        return marketPrice == null ? 0.0 : marketPrice;
    }

    public Integer getStock() {
        // A missing stock reads as 0, the same as having none left.
        return stock == null ? 0 : stock;
    }
}
