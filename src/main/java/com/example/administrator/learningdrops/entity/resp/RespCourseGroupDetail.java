/*
 * Response wrapper that Gson fills from the JSON "data" key with one CourseGroupDataBean, added to
 * the fields the BaseEntity superclass reads.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.CourseGroupDataBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 课程拼团详情
 *
 */

public class RespCourseGroupDetail extends BaseEntity {

    /**
     * 课程拼团
     */
    @Expose
    @SerializedName("data")
    private CourseGroupDataBean data;

    /**
     * Null when the reply carried no "data" key, so callers check before use.
     */
    public CourseGroupDataBean getData() {
        return data;
    }

    public void setData(CourseGroupDataBean data) {
        this.data = data;
    }
}
