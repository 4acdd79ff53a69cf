/*
 * Holds four order counts, keyed waitPay, waitShip, waitReceipt and waitEvaluate, mapped from JSON
 * by Gson. Each getter turns an absent count into 0, so callers can show or unbox it without a
 * null check.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CenterMallOrderInfoBean {
    @SerializedName("waitEvaluateOrderNum")
    @Expose
    private Integer waitEvaluateOrderNum;
    @SerializedName("waitPayOrderNum")
    @Expose
    private Integer waitPayOrderNum;
    @SerializedName("waitReceiptOrderNum")
    @Expose
    private Integer waitReceiptOrderNum;
    /**
     * Setting a counter to null brings back the 0 that its getter reads.
     */
    @SerializedName("waitShipOrderNum")
    @Expose
    private Integer waitShipOrderNum;

    public Integer getWaitEvaluateOrderNum() {
        // The conditional's type is int, so a stored Integer is unboxed and reboxed. A null field
        // never reaches unboxing, because the null test runs first.
        return waitEvaluateOrderNum==null?0:waitEvaluateOrderNum;
    }

    public void setWaitEvaluateOrderNum(Integer waitEvaluateOrderNum) {
        this.waitEvaluateOrderNum = waitEvaluateOrderNum;
    }

    public Integer getWaitPayOrderNum() {
        return waitPayOrderNum==null?0:waitPayOrderNum;
    }

    public void setWaitPayOrderNum(Integer waitPayOrderNum) {
        this.waitPayOrderNum = waitPayOrderNum;
    }

    public Integer getWaitReceiptOrderNum() {
        return waitReceiptOrderNum==null?0:waitReceiptOrderNum;
    }

    public void setWaitReceiptOrderNum(Integer waitReceiptOrderNum) {
        this.waitReceiptOrderNum = waitReceiptOrderNum;
    }

    public Integer getWaitShipOrderNum() {
        return waitShipOrderNum==null?0:waitShipOrderNum;
    }

    public void setWaitShipOrderNum(Integer waitShipOrderNum) {
        this.waitShipOrderNum = waitShipOrderNum;
    }

}
