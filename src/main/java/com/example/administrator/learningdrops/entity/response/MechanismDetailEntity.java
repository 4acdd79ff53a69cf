/*
 * Carries the detail of one agency as read from JSON by Gson. Unlike the response classes in this
 * package it does not extend BaseEntity, so it holds no code or message of its own.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 机构详情
 */
public class MechanismDetailEntity {
    @Expose @SerializedName("agencyName") private String agencyName;
    @Expose @SerializedName("address") private String address;
    @Expose @SerializedName("popularity") private Integer popularity;
    @Expose @SerializedName("imgList") private List<String> imgList;
    @Expose @SerializedName("agencyDesc") private String agencyDesc;
    @Expose @SerializedName("phone") private String phone;
    @Expose @SerializedName("agencyLat") private Double agencyLat;
    @Expose @SerializedName("agencyLng") private Double agencyLng;
    /**
     * In metres.
     */
    @Expose @SerializedName("distance") private Double distance;

    public String getAgencyName() {
        return agencyName;
    }

    public String getAddress() {
        return address;
    }

    public Integer getPopularity() {
        return popularity == null ? 0 : popularity;
    }

    public List<String> getImgList() {
        // The image list is null when the key is absent.
        return imgList;
    }

    public String getAgencyDesc() {
        return agencyDesc;
    }

    public String getPhone() {
        return phone;
    }

    public Double getAgencyLat() {
        // Latitude and longitude are returned as sent and may be null, unlike popularity and
        // distance, so check them before unboxing.
        return agencyLat;
    }

    public Double getAgencyLng() {
        return agencyLng;
    }

    public Double getDistance() {
        // A missing distance reads as 0.0 metres.
        return distance == null ? 0.0 : distance;
    }
}
