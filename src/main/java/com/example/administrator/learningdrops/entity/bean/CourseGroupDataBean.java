/*
 * Pairs a CourseInfoBean with a GroupMemberInfoBean, mapped from the nested JSON objects course
 * and member by Gson. No defaults are substituted at this level, so either getter returns null
 * when its key was absent.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseGroupDataBean {
    @SerializedName("course")
    @Expose
    private CourseInfoBean course;
    @SerializedName("member")
    @Expose
    private GroupMemberInfoBean member;

    public CourseInfoBean getCourse() {
        return course;
    }

    public void setCourse(CourseInfoBean course) {
        this.course = course;
    }

    public GroupMemberInfoBean getMember() {
        return member;
    }

    public void setMember(GroupMemberInfoBean member) {
        this.member = member;
    }
}
