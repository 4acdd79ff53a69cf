/*
 * Describes one collected item read from JSON via Gson, with every key matching its field name.
 * Unlike most entities here, no getter replaces null, so popularity, the prices and the ids may
 * all come back null and callers must check before unboxing. collectId and userCollectId are
 * separate Long ids read from distinct keys.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollectionListEntity {
    @Expose @SerializedName("popularity") private Integer popularity;
    @Expose @SerializedName("address") private String address;
    /**
     * Both prices are nullable Doubles, so unboxing either while it is null, as in double p =
     * getSellingPrice(), throws a NullPointerException.
     */
    @Expose @SerializedName("sellingPrice") private Double sellingPrice;
    @Expose @SerializedName("collectId") private Long collectId;
    @Expose @SerializedName("img") private String img;
    /**
     * startTime and endTime are kept as raw Strings, not as Long values like the times in
     * BillListEntity and CouponListEntity, so any date parsing has to happen outside this class.
     */
    @Expose @SerializedName("endTime") private String endTime;
    @Expose @SerializedName("startTime") private String startTime;
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("userCollectId") private Long userCollectId;
    @Expose @SerializedName("marketPrice") private Double marketPrice;

    public String getAddress() {
        return address;
    }

    public Long getCollectId() {
        return collectId;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImg() {
        return img;
    }

    public Double getMarketPrice() {
        return marketPrice;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public Long getUserCollectId() {
        return userCollectId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCollectId(Long collectId) {
        this.collectId = collectId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMarketPrice(Double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserCollectId(Long userCollectId) {
        this.userCollectId = userCollectId;
    }
}
