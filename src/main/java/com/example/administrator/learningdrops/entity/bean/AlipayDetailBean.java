/*
 * Holds payment details for one order, mapped from JSON by Gson. These are the order identity and
 * type, two amounts, a time value, a nested AccountBean and a list of AlipayMethodBean entries.
 * The getters for orderType, time and the two amounts substitute zero when the key was absent. The
 * order id, number, type name, account and method list can come back null.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AlipayDetailBean {
    @SerializedName("account")
    @Expose
    private AccountBean account;
    @SerializedName("orderId")
    @Expose
    private Long orderId;
    @SerializedName("orderNum")
    @Expose
    private String orderNum;
    @SerializedName("orderType")
    @Expose
    private Integer orderType;
    @SerializedName("orderTypeName")
    @Expose
    private String orderTypeName;
    @SerializedName("payMethodList")
    @Expose
    private List<AlipayMethodBean> payMethodList;

    @SerializedName("realAmount")
    @Expose
    private Double realAmount;
    @SerializedName("time")
    @Expose
    private Long time;
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;

    public AccountBean getAccount() {
        return account;
    }

    public void setAccount(AccountBean account) {
        this.account = account;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getOrderType() {
        return orderType == null ? 0 : orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean's contents.
     */
    public List<AlipayMethodBean> getPayMethodList() {
        return payMethodList;
    }

    public void setPayMethodList(List<AlipayMethodBean> payMethodList) {
        this.payMethodList = payMethodList;
    }

    public Double getRealAmount() {
        // A missing amount reads as 0.0, so a missing realAmount and a real zero amount look the
        // same to callers.
        return realAmount == null ? 0.0 : realAmount;
    }

    public void setRealAmount(Double realAmount) {
        this.realAmount = realAmount;
    }

    public Long getTime() {
        return time == null ? 0 : time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public Double getTotalAmount() {
        return totalAmount == null ? 0.0 : totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
