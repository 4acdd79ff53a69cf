/*
 * Models one mall order in detail as Gson reads it: ids and numbers, the parent order number, the
 * receipt address, a ProductBean per product, delivery method, status, and the money fields
 * totalAmount, realAmount, postage, couponDeduction and tlDeduction. Only getCreateTime and
 * getStatus replace a missing value with 0; every other getter hands back the raw field, so the
 * amount getters can return null. OrderLogisticsBean reads the same orderId, orderNum,
 * orderNumMother and productList keys.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MallOrderDetailBean {
    /**
     * address
     */
    @SerializedName("address")
    @Expose
    private ReceiptAddressBean address;

    /**
     * couponDeduction
     */
    @SerializedName("couponDeduction")
    @Expose
    private Double couponDeduction;

    /**
     * createTime
     */
    @SerializedName("createTime")
    @Expose
    private Long createTime;

    /**
     * deliveryMethod
     */
    @SerializedName("deliveryMethod")
    @Expose
    private String deliveryMethod;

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
     * postage
     */
    @SerializedName("postage")
    @Expose
    private Double postage;

    /**
     * productList
     */
    @SerializedName("productList")
    @Expose
    private List<ProductBean> productList;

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
     * tlDeduction
     */
    @SerializedName("tlDeduction")
    @Expose
    private Double tlDeduction;

    /**
     * totalAmount
     */
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;


    /**
     * address
     */
    public ReceiptAddressBean getAddress() {
        return this.address;
    }

    /**
     * couponDeduction
     */
    public Double getCouponDeduction() {
        // Null when "couponDeduction" is absent; none of the amounts here is totalled or checked
        // against the others.
        return this.couponDeduction;
    }

    /**
     * createTime
     */
    public Long getCreateTime() {
        // createTime is a Long here but a String in MallOrderListBean; a missing value yields 0L
        // because the int literal widens in the conditional.
        return createTime == null ? 0 : createTime;
    }

    /**
     * deliveryMethod
     */
    public String getDeliveryMethod() {
        return this.deliveryMethod;
    }

    /**
     * orderId
     */
    public Long getOrderId() {
        return this.orderId;
    }

    /**
     * orderNum
     */
    public String getOrderNum() {
        return this.orderNum;
    }

    public String getOrderNumMother() {
        // No fallback; returns the "orderNumMother" value as read, or null.
        return orderNumMother;
    }

    /**
     * postage
     */
    public Double getPostage() {
        return this.postage;
    }

    /**
     * productList
     */
    public List<ProductBean> getProductList() {
        // Returns the stored list itself, so a caller's edits change this bean; null when
        // "productList" is missing.
        return this.productList;
    }

    /**
     * realAmount
     */
    public Double getRealAmount() {
        // Unlike OnlineOrderBean.getRealAmount there is no 0 fallback, so a missing "realAmount"
        // gives null, and unboxing that to double throws NullPointerException.
        return this.realAmount;
    }

    /**
     * status
     */
    public Integer getStatus() {
        // A missing "status" reads as 0, so callers cannot tell an absent status from a status
        // code of 0.
        return status == null ? 0 : status;
    }

    /**
     * tlDeduction
     */
    public Double getTlDeduction() {
        return this.tlDeduction;
    }

    /**
     * totalAmount
     */
    public Double getTotalAmount() {
        return this.totalAmount;
    }

    /**
     * address
     */
    public void setAddress(ReceiptAddressBean address) {
        this.address = address;
    }

    /**
     * couponDeduction
     */
    public void setCouponDeduction(Double couponDeduction) {
        this.couponDeduction = couponDeduction;
    }

    /**
     * createTime
     */
    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * deliveryMethod
     */
    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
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
     * postage
     */
    public void setPostage(Double postage) {
        this.postage = postage;
    }

    /**
     * productList
     */
    public void setProductList(List<ProductBean> productList) {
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
     * tlDeduction
     */
    public void setTlDeduction(Double tlDeduction) {
        this.tlDeduction = tlDeduction;
    }

    /**
     * totalAmount
     */
    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
