/*
 * Holds a group order's state (groupNum, groupStatus, overNum, overTime) mapped from JSON by Gson.
 * Every getter substitutes a default for an absent key.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseGroupOrderBean {
    @SerializedName("groupNum")
    @Expose
    private Integer groupNum;
    @SerializedName("groupStatus")
    @Expose
    private Integer groupStatus;
    @SerializedName("overNum")
    @Expose
    private Integer overNum;
    @SerializedName("overTime")
    @Expose
    private Long overTime;

    public Integer getGroupNum() {
        return groupNum==null?0:groupNum;
    }

    public void setGroupNum(Integer groupNum) {
        this.groupNum = groupNum;
    }

    public Integer getGroupStatus() {
        // The default is -1, not 0, so an absent groupStatus can still be told apart from a status
        // of 0.
        return groupStatus==null?-1:groupStatus;
    }

    public void setGroupStatus(Integer groupStatus) {
        this.groupStatus = groupStatus;
    }

    public Integer getOverNum() {
        return overNum==null?0:overNum;
    }

    public void setOverNum(Integer overNum) {
        this.overNum = overNum;
    }

    public Long getOverTime() {
        // overTime is a Long, and a missing value reads as 0L.
        return overTime==null?0:overTime;
    }

    public void setOverTime(Long overTime) {
        this.overTime = overTime;
    }

}
