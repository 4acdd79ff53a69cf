/*
 * Holds one group entry (avatar, nickName, groupNum, overNum) mapped from JSON by Gson; only
 * overNum gets a zero default.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseGroupBean {
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * groupNum is a Long here but an Integer in CourseGroupOrderBean and CourseInfoBean. Values
     * copied between them need an explicit conversion.
     */
    @SerializedName("groupNum")
    @Expose
    private Long groupNum;
    @SerializedName("nickName")
    @Expose
    private String nickName;
    @SerializedName("overNum")
    @Expose
    private Integer overNum;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Long getGroupNum() {
        return groupNum;
    }

    public void setGroupNum(Long groupNum) {
        this.groupNum = groupNum;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getOverNum() {
        // An absent overNum reads as 0, so callers can unbox it directly.
        return overNum==null?0:overNum;
    }

    public void setOverNum(Integer overNum) {
        this.overNum = overNum;
    }

}
