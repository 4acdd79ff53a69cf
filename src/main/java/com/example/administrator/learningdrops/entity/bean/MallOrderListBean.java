/*
 * Represents one row of a mall order list as Gson reads it: order id and number, a product count
 * held as text, a list of ProductOrderBean entries, status, and two amounts. getOrderId and
 * getStatus fall back to 0 for missing keys; the other getters return the stored value or null.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MallOrderListBean {

    /**
     * createTime
     */
    @SerializedName("createTime")
    @Expose
    private String createTime;

    /**
     * orderId
     */
    @SerializedName("orderId")
    @Expose
    private Long orderId;

    /**
     * orderNum
     */
    @SerializedName("orderNum")
    @Expose
    private String orderNum;

    /**
     * orderProductNum
     */
    @SerializedName("orderProductNum")
    @Expose
    private String orderProductNum;

    /**
     * productList
     */
    @SerializedName("productList")
    @Expose
    private List<ProductOrderBean> productList;

    /**
     * realAmount
     */
    @SerializedName("realAmount")
    @Expose
    private Double realAmount;

    /**
     * status
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * totalAmount
     */
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;


    /**
     * createTime
     */
    public String getCreateTime() {
        // Kept as the String Gson read, unlike the Long createTime of MallOrderDetailBean, so no
        // conversion or 0 fallback happens here.
        return this.createTime;
    }

    /**
     * orderId
     */
    public Long getOrderId() {
        // The int literal widens to 0L, so a row without "orderId" reports 0L instead of null,
        // unlike MallOrderDetailBean.getOrderId.
        return orderId == null ? 0 : orderId;
    }

    /**
     * orderNum
     */
    public String getOrderNum() {
        return this.orderNum;
    }

    /**
     * orderProductNum
     */
    public String getOrderProductNum() {
        // orderProductNum is a String, so any count arithmetic has to parse it first.
        return this.orderProductNum;
    }

    /**
     * productList
     */
    public List<ProductOrderBean> getProductList() {
        // Elements are ProductOrderBean, not the ProductBean used by MallOrderDetailBean.
        return this.productList;
    }

    /**
     * realAmount
     */
    public Double getRealAmount() {
        return this.realAmount;
    }

    /**
     * status
     */
    public Integer getStatus() {
        // A missing "status" reads as 0, as in MallOrderDetailBean.
        return status == null ? 0 : status;
    }

    /**
     * totalAmount
     */
    public Double getTotalAmount() {
        return this.totalAmount;
    }

    /**
     * createTime
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * orderId
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * orderNum
     */
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * orderProductNum
     */
    public void setOrderProductNum(String orderProductNum) {
        this.orderProductNum = orderProductNum;
    }

    /**
     * productList
     */
    public void setProductList(List<ProductOrderBean> productList) {
        this.productList = productList;
    }

    /**
     * realAmount
     */
    public void setRealAmount(Double realAmount) {
        this.realAmount = realAmount;
    }

    /**
     * status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * totalAmount
     */
    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
