/*
 * Holds the four order counts parsed from JSON under the keys waitp, already, complete and refund.
 * Each getter gives 0 for a missing key, so a badge can show zero without a null check.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 个人中心订单数量: the course/activity order counts shown as badges.
 */
public class CenterOrderInfoEntity {
    @Expose @SerializedName("waitp") private Integer waitp;
    @Expose @SerializedName("already") private Integer already;
    @Expose @SerializedName("complete") private Integer complete;
    @Expose @SerializedName("refund") private Integer refund;

    public Integer getWaitp() {
        return waitp == null ? 0 : waitp;
    }

    public Integer getAlready() {
        return already == null ? 0 : already;
    }

    public Integer getComplete() {
        return complete == null ? 0 : complete;
    }

    public Integer getRefund() {
        return refund == null ? 0 : refund;
    }
}
