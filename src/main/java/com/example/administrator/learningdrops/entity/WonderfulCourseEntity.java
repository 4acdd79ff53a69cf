/*
 * Holds one course list entry mapped from JSON by Gson; three Java names differ from their keys
 * (listImg, agencyName, courseName). Only getSellingPrice substitutes a default. Every other
 * getter returns the stored value, so the numeric getters can return null, and unboxing that
 * result in a caller throws NullPointerException.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WonderfulCourseEntity {
    @SerializedName("courseId")
    @Expose
    private Long courseId;
    @SerializedName("distance")
    @Expose
    private Double distance;
    /**
     * Kept as a boxed Double, so an absent score stays null and does not become 0.0.
     */
    @SerializedName("evaluateScore")
    @Expose
    private Double evaluateScore;
    @SerializedName("listImg")
    @Expose
    private String imgUrl;
    @SerializedName("agencyName")
    @Expose
    private String organizationName;
    /**
     * Both prices arrive as strings, not numbers, so any arithmetic on them needs parsing first.
     */
    @SerializedName("marketPrice")
    @Expose
    private String originalPrice;
    @SerializedName("popularity")
    @Expose
    private Integer popularity;
    @SerializedName("sellNum")
    @Expose
    private Integer sellNum;
    @SerializedName("sellingPrice")
    @Expose
    private String sellingPrice;
    @SerializedName("courseName")
    @Expose
    private String title;

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public Double getEvaluateScore() {
        return evaluateScore;
    }

    public void setEvaluateScore(Double evaluateScore) {
        this.evaluateScore = evaluateScore;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * Unlike WonderfulActivityEntity.getPopularity, this returns null when the key was absent.
     */
    public Integer getPopularity() {
        return popularity;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public Integer getSellNum() {
        return sellNum;
    }

    public void setSellNum(Integer sellNum) {
        this.sellNum = sellNum;
    }

    public String getSellingPrice() {
        // Returns the string "0" for a missing price, so callers get a parseable value instead of
        // null. A present but empty string is passed through unchanged.
        return sellingPrice==null?"0":sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
