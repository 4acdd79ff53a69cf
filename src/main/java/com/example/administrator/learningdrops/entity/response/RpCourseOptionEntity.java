/*
 * Holds a list of course option beans that Gson reads from the "list" key, on top of BaseEntity.
 * The getter and setter pass the list reference through, so it is null when the key is missing.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.bean.CourseOptionBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 课程选项处理列表
 */
public class RpCourseOptionEntity extends BaseEntity {


    @Expose
    @SerializedName("list")
    private List<CourseOptionBean> list;

    /**
     * 获取显示项列表
     *
     * @return
     */
    public List<CourseOptionBean> getList() {
        return list;
    }

    /**
     * 设置显示项列表
     *
     * @param list
     */
    public void setList(List<CourseOptionBean> list) {
        this.list = list;
    }

}
