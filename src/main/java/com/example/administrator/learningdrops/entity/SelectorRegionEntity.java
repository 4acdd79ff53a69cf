/*
 * Holds a region choice read from JSON via @SerializedName, with a code and a name for both the
 * city and the county level. getSelectedName prefers the county name and falls back to the city
 * name when Validator.isEmpty reports the county name empty, so one entity can stand for a choice
 * at either level.
 */
package com.example.administrator.learningdrops.entity;

import com.example.administrator.shawbeframe.util.Validator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectorRegionEntity {

    @SerializedName("cityCode")
    @Expose
    private Integer cityCode;
    @SerializedName("cityName")
    @Expose
    private String cityName;
    @SerializedName("countyCode")
    @Expose
    private Integer countyCode;
    @SerializedName("countyName")
    @Expose
    private String countyName;

    private int type;

    public Integer getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public Integer getCountyCode() {
        return countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    /**
     * With cityName "A": countyName "B" gives "B", and an empty countyName gives "A". If both are
     * empty, cityName is returned as stored.
     */
    public String getSelectedName(){
        return Validator.isEmpty(countyName)?cityName:countyName;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCountyCode(Integer countyCode) {
        this.countyCode = countyCode;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}
