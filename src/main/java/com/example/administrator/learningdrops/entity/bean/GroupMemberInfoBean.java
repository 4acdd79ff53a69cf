/*
 * Carries a group's state as Gson reads it: courseId, groupNum, headName, overNum, overTime and
 * the memberInList list, each under a JSON key of the same name. The getters for groupNum, overNum
 * and overTime fall back to 0 when the key is missing, whereas courseId, headName and memberInList
 * come back as null.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 加入拼团后团队信息实体类
 */
public class GroupMemberInfoBean {
    @SerializedName("courseId")
    @Expose
    private Long courseId;
    @SerializedName("groupNum")
    @Expose
    private Long groupNum;
    @SerializedName("headName")
    @Expose
    private String headName;
    @SerializedName("overNum")
    @Expose
    private Integer overNum;
    @SerializedName("overTime")
    @Expose
    private Long overTime;
    @SerializedName("memberInList")
    @Expose
    private List<GroupMemberBean> memberInList;

    public Long getCourseId() {
        return courseId;
    }

    public Long getGroupNum() {
        // The int 0 widens to 0L, so a response lacking "groupNum" reads as 0L instead of null.
        return groupNum == null ? 0 : groupNum;
    }

    public String getHeadName() {
        return headName;
    }

    public List<GroupMemberBean> getMemberInList() {
        return memberInList;
    }

    public Integer getOverNum() {
        return overNum == null ? 0 : overNum;
    }

    public Long getOverTime() {
        // A missing "overTime" reads as 0L, so 0 also stands for an absent value.
        return overTime == null ? 0 : overTime;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setGroupNum(Long groupNum) {
        this.groupNum = groupNum;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public void setMemberInList(List<GroupMemberBean> memberInList) {
        this.memberInList = memberInList;
    }

    public void setOverNum(Integer overNum) {
        this.overNum = overNum;
    }

    public void setOverTime(Long overTime) {
        this.overTime = overTime;
    }
}
