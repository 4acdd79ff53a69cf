/*
 * Holds one nearby agency, mixing fields read from JSON by Gson with fields set only in code.
 * Eight fields carry @Expose and @SerializedName, mapping keys such as agencyName to title,
 * logoImg to imageUrl, evaluateScore to star and evaluateNum to evaluateMum. The other seven have
 * no annotations, so a Gson built with excludeFieldsWithoutExposeAnnotation neither reads nor
 * writes them and they are filled only through setters. getStar and getEvaluateMum default to 0;
 * every other getter returns null when unset.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 附近机构实体
 */
public class NearbyMechanismEntity {
    @Expose @SerializedName("popularity") private Integer popularity;
    @Expose @SerializedName("agencyId") private Long agencyId;
    @Expose @SerializedName("evaluateNum") private Integer evaluateMum;
    @Expose @SerializedName("agencyName") private String title;
    private Double latitude;
    @Expose @SerializedName("evaluateScore") private Double star;
    @Expose @SerializedName("logoImg") private String imageUrl;
    /**
     * labels is stored and returned as the same List reference, so changes made through getLabels
     * affect this entity.
     */
    @Expose @SerializedName("labels") private List<String> labels;
    @Expose @SerializedName("distance") private Double distance;
    private Double longitude;
    private String courseName;
    private Double price;
    private String advantage1;
    private String advantage2;
    private String courseBriefIntroduction;

    public String getAdvantage1() {
        return advantage1;
    }

    public String getAdvantage2() {
        return advantage2;
    }

    public Long getAgencyId() {
        return agencyId;
    }

    public String getCourseBriefIntroduction() {
        return courseBriefIntroduction;
    }

    public String getCourseName() {
        return courseName;
    }

    /**
     * distance has no null default, unlike star, so unboxing it for arithmetic needs a null check.
     */
    public Double getDistance() {
        return distance;
    }

    /**
     * A missing evaluateNum key reads as 0 here, and in getStar a missing evaluateScore reads as
     * 0.0.
     */
    public Integer getEvaluateMum() {
        return evaluateMum == null ? 0 : evaluateMum;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getLabels() {
        return labels;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Integer getPopularity() {
        return popularity;
    }

    public Double getPrice() {
        return price;
    }

    public Double getStar() {
        return star == null ? 0 : star;
    }

    public String getTitle() {
        return title;
    }

    public void setAdvantage1(String advantage1) {
        this.advantage1 = advantage1;
    }

    public void setAdvantage2(String advantage2) {
        this.advantage2 = advantage2;
    }

    public void setAgencyId(Long agencyId) {
        this.agencyId = agencyId;
    }

    public void setCourseBriefIntroduction(String courseBriefIntroduction) {
        this.courseBriefIntroduction = courseBriefIntroduction;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setEvaluateMum(Integer evaluateMum) {
        this.evaluateMum = evaluateMum;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setStar(Double star) {
        this.star = star;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
