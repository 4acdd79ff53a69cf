/*
 * Pairs an order's ids and numbers and its ProductBean list with a TransportBean read from the
 * "transport" key. Its orderId, orderNum, orderNumMother and productList keys match those in
 * MallOrderDetailBean, and no getter here supplies a fallback, so each may return null.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderLogisticsBean {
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
     * 主订单订单号
     */
    @SerializedName("orderNumMother")
    @Expose
    private String orderNumMother;

    /**
     * productList
     */
    @SerializedName("productList")
    @Expose
    private List<ProductBean> productList;

    /**
     * transport
     */
    @SerializedName("transport")
    @Expose
    private TransportBean transport;


    /**
     * orderId
     */
    public Long getOrderId() {
        // Unlike MallOrderListBean.getOrderId, a missing "orderId" gives null here, and unboxing
        // it to long throws NullPointerException.
        return this.orderId;
    }

    /**
     * orderNum
     */
    public String getOrderNum() {
        return this.orderNum;
    }

    public String getOrderNumMother() {
        return orderNumMother;
    }

    /**
     * productList
     */
    public List<ProductBean> getProductList() {
        // Returns the stored list itself, so a caller's changes are seen by this bean.
        return this.productList;
    }

    /**
     * transport
     */
    public TransportBean getTransport() {
        // Null when "transport" is missing from the response.
        return this.transport;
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

    public void setOrderNumMother(String orderNumMother) {
        this.orderNumMother = orderNumMother;
    }

    /**
     * productList
     */
    public void setProductList(List<ProductBean> productList) {
        this.productList = productList;
    }

    /**
     * transport
     */
    public void setTransport(TransportBean transport) {
        this.transport = transport;
    }
}
