/*
 * Describes one commodity line read from JSON via Gson, covering the item, its format, its agency
 * and its prices. commodityType drives both getCommodityType, which reports -1 when the key is
 * missing, and getCommodityTypeStr, which turns 0 and 1 into labels. commodityNum and price read
 * as 0 when missing, while totalPrice and the ids stay nullable.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommodityEntity {
    @Expose @SerializedName("business") private String business;
    @Expose @SerializedName("formatId") private Integer formatId;
    @Expose @SerializedName("img") private String img;
    /**
     * price and totalPrice are independent fields; nothing here computes totalPrice from price and
     * commodityNum.
     */
    @Expose @SerializedName("price") private Double price;
    @Expose @SerializedName("commodityNum") private Integer commodityNum;
    @Expose @SerializedName("commodityId") private Long commodityId;
    @Expose @SerializedName("formatName") private String formatName;
    /** 商品分类标识，[0=课程，1=活动] */
    @Expose @SerializedName("commodityType") private Integer commodityType;
    @Expose @SerializedName("totalPrice") private Double totalPrice;
    @Expose @SerializedName("commodityName") private String commodityName;
    @Expose @SerializedName("agencyId") private Long agencyId;
    @Expose @SerializedName("agencyName") private String agencyName;

    public Long getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getBusiness() {
        return business;
    }

    public Long getCommodityId() {
        return commodityId;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public Integer getCommodityNum() {
        return commodityNum == null ? 0 : commodityNum;
    }

    /**
     * Returns -1 for null, which keeps a missing type distinct from 0, the value marked as course.
     * For example, no commodityType key gives -1 and a key of 1 gives 1.
     */
    public Integer getCommodityType() {
        return commodityType == null ? -1 : commodityType;
    }

    /**
     * Reads the field directly rather than through getCommodityType. 0 gives 课程, 1 gives 活动, and
     * null or any other number, such as 2, gives an empty string.
     */
    public String getCommodityTypeStr() {
        if (this.commodityType != null) {
            if (this.commodityType == 0) {
                return "课程";
            } else if (this.commodityType == 1) {
                return "活动";
            }
        }
        return "";
    }

    public Integer getFormatId() {
        return formatId;
    }

    public String getFormatName() {
        return formatName;
    }

    public String getImg() {
        return img;
    }

    public Double getPrice() {
        // A null price becomes 0.0 through promotion of the int literal, while getTotalPrice has
        // no such default.
        return price == null ? 0 : price;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setAgencyId(Long agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setCommodityId(Long commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityNum(Integer commodityNum) {
        this.commodityNum = commodityNum;
    }

    public void setCommodityType(Integer commodityType) {
        this.commodityType = commodityType;
    }

    public void setFormatId(Integer formatId) {
        this.formatId = formatId;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
