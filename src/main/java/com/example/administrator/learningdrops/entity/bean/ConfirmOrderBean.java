/*
 * Holds the data for an order confirmation, mapped from JSON by Gson. It carries a nested
 * AddressBean, delivery method text, an order source, a payPwd flag, postage and a list of
 * ProductOrderBean entries. Only getPostage substitutes a default.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfirmOrderBean {
    @SerializedName("address")
    @Expose
    private AddressBean address;
    @SerializedName("deliveryMethod")
    @Expose
    private String deliveryMethod;
    @SerializedName("orderSource")
    @Expose
    private Integer orderSource;
    @SerializedName("payPwd")
    @Expose
    private Integer payPwd;
    @SerializedName("postage")
    @Expose
    private Double postage;
    @SerializedName("productList")
    @Expose
    private List<ProductOrderBean> productList ;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public Integer getPayPwd() {
        // Unlike AccountBean.getPayPwd, this returns null when the key is absent, so unboxing it
        // in a caller throws NullPointerException.
        return payPwd;
    }

    public void setPayPwd(Integer payPwd) {
        this.payPwd = payPwd;
    }

    public Double getPostage() {
        // A missing postage reads as 0.0, so a sum built from it needs no null check.
        return postage==null?0:postage;
    }

    public void setPostage(Double postage) {
        this.postage = postage;
    }

    public List<ProductOrderBean> getProductList() {
        // Returns the stored list itself, which is null if the key was absent.
        return productList;
    }

    public void setProductList(List<ProductOrderBean> productList) {
        this.productList = productList;
    }
}
