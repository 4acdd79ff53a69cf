/*
 * Holds an online order's number and two amounts as Gson reads them; both amount getters report
 * 0.0 for a missing key, while getOrderNum returns null.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlineOrderBean {
    /**
     * orderNum
     */
    @SerializedName("orderNum")
    @Expose
    private String orderNum;

    /**
     * 实际支付金额
     */
    @SerializedName("realAmount")
    @Expose
    private Double realAmount;

    /**
     * totalAmount
     */
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;


    /**
     * 订单编号
     */
    public String getOrderNum() {
        return this.orderNum;
    }

    /**
     * 实际支付金额
     */
    public Double getRealAmount() {
        // The int 0 promotes to 0.0 in the conditional, so a response without "realAmount" reads
        // as 0.0 rather than null; getTotalAmount below does the same for totalAmount.
        return this.realAmount == null ? 0 : realAmount;
    }

    /**
     * totalAmount
     */
    public Double getTotalAmount() {
        return this.totalAmount == null ? 0 : totalAmount;
    }

    /**
     * 订单编号
     */
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * 实际支付金额
     */
    public void setRealAmount(Double realAmount) {
        this.realAmount = realAmount;
    }

    /**
     * totalAmount
     */
    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
