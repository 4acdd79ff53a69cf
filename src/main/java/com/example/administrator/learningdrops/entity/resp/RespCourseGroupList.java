/*
 * Response wrapper whose list of CourseGroupBean entries comes from the JSON key "group" rather
 * than "data", added to the fields of BaseEntity.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.CourseGroupBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 课程拼团列表
 *
 */

public class RespCourseGroupList extends BaseEntity {

    /**
     * 课程拼团列表
     */
    @Expose
    @SerializedName("group")
    private List<CourseGroupBean> group;

    /**
     * Null, not an empty list, when the reply had no "group" key, so check before iterating.
     */
    public List<CourseGroupBean> getGroup() {
        return group;
    }

    public void setGroup(List<CourseGroupBean> group) {
        this.group = group;
    }
}
