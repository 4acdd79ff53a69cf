/*
 * Wraps the dividend totals response: BaseEntity's code and message plus the settled and unsettled
 * amounts, each of which reads as 0.0 when missing.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 分红合计返回
 */
public class RpDividendsTotalEntity extends BaseEntity {
    @Expose @SerializedName("settled") private Double settled;
    @Expose @SerializedName("unsettlement") private Double unsettlement;

    public Double getSettled() {
        return settled == null ? 0.0 : settled;
    }

    public Double getUnsettlement() {
        return unsettlement == null ? 0.0 : unsettlement;
    }
}
