/*
 * Wraps the list of opened cities on top of BaseEntity's code and message, and the list is null
 * when "cityList" is absent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 开通城市返回
 */
public class RpGetOpenUpCityEntity extends BaseEntity {
    @Expose @SerializedName("cityList") private List<OpenUpCityEntity> cityList;

    public List<OpenUpCityEntity> getCityList() {
        return cityList;
    }
}
