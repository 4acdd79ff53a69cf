/*
 * Holds one group's member details as Gson reads them from JSON, with each field bound to the JSON
 * key of the same name. The numeric getters turn a missing or null value into zero, so callers can
 * compare or add without a null check. The head name and member list getters return null when
 * their keys were absent.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.GroupMemberBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupMemberInfoBean {

    @Expose
    @SerializedName("groupNum")
    private Long groupNum;

    @Expose
    @SerializedName("headName")
    private String headName;

    @Expose
    @SerializedName("memberInList")
    private List<GroupMemberBean> memberInList;

    @Expose
    @SerializedName("overNum")
    private Integer overNum;

    @Expose
    @SerializedName("overTime")
    private Long overTime;

    /**
     * Returns 0 rather than null when groupNum was absent; the int literal is widened to long and
     * boxed back to a Long.
     */
    public Long getGroupNum() {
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
        return overTime == null ? 0 : overTime;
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
