/*
 * Holds a city and county pair, each as a name and a numeric code, filled by Gson from JSON keys
 * that match the field names. It implements Serializable, and all four fields are String or Long,
 * so an instance can be written with Java serialization as it is. Getters return null for missing
 * keys.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CitySelectorEntity implements Serializable {
    @Expose @SerializedName("cityName") private String cityName;
    @Expose @SerializedName("cityCode") private Long cityCode;
    @Expose @SerializedName("countyName") private String countyName;
    @Expose @SerializedName("countyCode") private Long countyCode;

    public Long getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public Long getCountyCode() {
        return countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCityCode(Long cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyCode(Long countyCode) {
        this.countyCode = countyCode;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}
