/*
 * Holds one shopping-cart line mapped from JSON by Gson. It carries ids for the cart entry,
 * product and spec, display text and image, prices, quantity, stock and status. getTotalPrice
 * multiplies price by quantity. The price, num and stockNum getters default to zero, while the
 * other getters return null for absent keys.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartProductBean {
    /**
     * The JSON key is spelled carProductId and the Java field follows it; the annotation value
     * must match the key exactly for Gson to fill the field.
     */
    @SerializedName("carProductId")
    @Expose
    private Long carProductId;
    @SerializedName("coverImg")
    @Expose
    private String coverImg;
    @SerializedName("createTime")
    @Expose
    private Long createTime;
    /**
     * joinPrice is returned as stored and takes no part in getTotalPrice.
     */
    @SerializedName("joinPrice")
    @Expose
    private Double joinPrice;
    @SerializedName("num")
    @Expose
    private Integer num;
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
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("stockNum")
    @Expose
    private Integer stockNum;

    public Long getCarProductId() {
        return carProductId;
    }

    public void setCarProductId(Long carProductId) {
        this.carProductId = carProductId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Double getJoinPrice() {
        return joinPrice;
    }

    public void setJoinPrice(Double joinPrice) {
        this.joinPrice = joinPrice;
    }

    public Integer getNum() {
        return num==null?0:num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Double getPrice() {
        return price==null?0:price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public Long getSpecId() {
        return specId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    /**
     * There is no default here, so unboxing a missing status in a comparison throws
     * NullPointerException.
     */
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStockNum() {
        return stockNum==null?0:stockNum;
    }

    public void setStockNum(Integer stockNum) {
        this.stockNum = stockNum;
    }

    /**
     * getPrice and getNum never return null, so this never throws. Price 12.5 and num 3 give 37.5,
     * and a missing price or num gives 0.0. The product is plain double arithmetic, so 0.1 times 3
     * gives 0.30000000000000004.
     */
    public double getTotalPrice() {
        return getPrice() * getNum();
    }
}
