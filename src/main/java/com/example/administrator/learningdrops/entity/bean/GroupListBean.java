/*
 * Wraps a list of CourseGroupBean entries read from "groupList" together with a "groupNumber"
 * count; getGroupNumber reads 0 when that key is absent, while getGroupList can return null.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 团队实体类
 */
public class GroupListBean {

    @SerializedName("groupList")
    @Expose
    private List<CourseGroupBean> groupList;
    @SerializedName("groupNumber")
    @Expose
    private Integer groupNumber;

    public List<CourseGroupBean> getGroupList() {
        return groupList;
    }

    public Integer getGroupNumber() {
        return groupNumber == null ? 0 : groupNumber;
    }

    public void setGroupList(List<CourseGroupBean> groupList) {
        this.groupList = groupList;
    }

    public void setGroupNumber(Integer groupNumber) {
        this.groupNumber = groupNumber;
    }
}
