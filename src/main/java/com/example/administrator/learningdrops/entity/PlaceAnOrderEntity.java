/*
 * Holds the server's reply after an order is placed: the new order's id and number, its payment
 * method, its prices and its status, read from JSON by @SerializedName. Only getPayMethod
 * substitutes a default. Every other getter returns its field as stored, so callers must allow for
 * null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceAnOrderEntity {

    @SerializedName("orderId")
    @Expose
    private Long orderId;
    @SerializedName("orderNum")
    @Expose
    private String orderNum;
    @SerializedName("payMethod")
    @Expose
    private Integer payMethod;
    @SerializedName("realPrice")
    @Expose
    private Double realPrice;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    /**
     * A missing payMethod reads as 0, indistinguishable from an explicit 0.
     */
    public Integer getPayMethod() {
        return payMethod==null?0:payMethod;
    }

    /**
     * Not defaulted: a reply without realPrice yields null here.
     */
    public Double getRealPrice() {
        return realPrice;
    }

    public Integer getStatus() {
        return status;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
