/*
 * Represents one node of a city list read by Gson. code and name identify an area, and list holds
 * child nodes of the same type, so the JSON can nest areas to any depth. cityType has no @Expose,
 * so a Gson honouring @Expose leaves it at its initial 1, and only setCityType changes it.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 开通城市列表实体类
 */

public class OpenUpCityEntity {
    /**
     * 整个列表的类型
     */
    private int cityType = 1;
    /**
     * 地址id
     */
    @Expose
    @SerializedName("code")
    private Long code;
    /**
     * 地址列表
     */
    @Expose
    @SerializedName("list")
    private List<OpenUpCityEntity> list;
    /**
     * 地址名称
     */
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * 获取列表类型
     *
     * @return 列表类型
     */
    public int getCityType() {
        // Returns 1 unless setCityType changed it.
        return cityType;
    }


    /**
     * 获取地址id
     *
     * @return 地址id
     */
    public Long getCode() {
        return code;
    }

    /**
     * 获取地址列表
     *
     * @return 地址列表
     */
    public List<OpenUpCityEntity> getList() {
        // Returns the child nodes. This is null when the JSON has no "list" key.
        return list;
    }

    /**
     * 获取地址名称
     *
     * @return 地址名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置列表类型
     *
     * @param cityType
     */
    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    /**
     * 设置地址id
     *
     * @param code
     */
    public void setCode(Long code) {
        this.code = code;
    }

    /**
     * 设置地址列表
     *
     * @param list
     */
    public void setList(List<OpenUpCityEntity> list) {
        this.list = list;
    }

    /**
     * 设置地址名称
     *
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }
}
