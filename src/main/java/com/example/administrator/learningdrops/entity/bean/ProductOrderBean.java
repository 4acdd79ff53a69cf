/*
 * Carries one line of an order as Gson binds it from JSON. It holds product and spec identity,
 * title and image, quantity, a limit quantity, stock and prices. Getters for limitQuantity, num,
 * price, stockNum and tlDeduction turn a null into zero, so results can be compared and multiplied
 * directly. activityType, originalPrice and the id and text getters return null when the value is
 * absent. Setters assign the value as given.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductOrderBean {
    @SerializedName("activityType")
    @Expose
    private Integer activityType;
    @SerializedName("coverImg")
    @Expose
    private String coverImg;
    @SerializedName("limitQuantity")
    @Expose
    private Integer limitQuantity;
    @SerializedName("num")
    @Expose
    private Integer num;
    @SerializedName("originalPrice")
    @Expose
    private Double originalPrice;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("productId")
    @Expose
    private Long productId;
    @SerializedName("productTitle")
    @Expose
    private String productTitle;
    @SerializedName("specId")
    @Expose
    private Long specId;
    @SerializedName("specName")
    @Expose
    private String specName;
    @SerializedName("stockNum")
    @Expose
    private Integer stockNum;
    @SerializedName("tlDeduction")
    @Expose
    private Double tlDeduction;

    public Integer getActivityType() {
        return activityType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    /**
     * A null limitQuantity reads as 0, so callers cannot tell a missing limit from an explicit
     * limit of 0.
     */
    public Integer getLimitQuantity() {
        return limitQuantity==null? 0:limitQuantity;
    }

    /**
     * num defaults to 0. With num null and price 12.5, getNum() * getPrice() gives 0.0 instead of
     * throwing NullPointerException.
     */
    public Integer getNum() {
        return num==null? 0:num;
    }

    /**
     * Unlike getPrice, this getter may return null.
     */
    public Double getOriginalPrice() {
        return originalPrice;
    }

    /**
     * The int 0 is promoted to double, so a missing price is returned as 0.0.
     */
    public Double getPrice() {
        return price == null? 0:price;
    }

    public Long getProductId() {
        return productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public Long getSpecId() {
        return specId;
    }

    public String getSpecName() {
        return specName;
    }

    public Integer getStockNum() {
        return stockNum==null? 0:stockNum;
    }

    public Double getTlDeduction() {
        // A null tlDeduction reads as 0.0, matching the other defaulted getters.
        return tlDeduction == null ? 0:tlDeduction;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setLimitQuantity(Integer limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    /**
     * Passing null is allowed, and getNum then reports 0 again.
     */
    public void setNum(Integer num) {
        this.num = num;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setStockNum(Integer stockNum) {
        this.stockNum = stockNum;
    }

    public void setTlDeduction(Double tlDeduction) {
        this.tlDeduction = tlDeduction;
    }
}
