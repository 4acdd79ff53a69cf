/*
 * Holds the user summary parsed by Gson, with numeric flags bank, real, roleType and
 * unreadMessageNum that read as 0 when missing. getName builds a label from roleType and nickName,
 * and it relies on getRoleType's zero default so that a missing role lands in the last branch.
 * userId and the string fields have no default.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CenterUserInfoEntity {
    @Expose @SerializedName("bank") private Integer bank;
    @Expose @SerializedName("roleType") private Integer roleType;
    @Expose @SerializedName("real") private Integer real;
    @Expose @SerializedName("avatar") private String avatar;
    @Expose @SerializedName("nickName") private String nickName;
    @Expose @SerializedName("userId") private Integer userId;
    @Expose @SerializedName("unreadMessageNum") private Integer unreadMessageNum;

    public String getAvatar() {
        return avatar;
    }

    public Integer getBank() {
        return bank == null ? 0 : bank;
    }

    /**
     * roleType 1 prefixes 员工-, 2 prefixes 股东-, and anything else, including null through the 0
     * default, prefixes 会员-. For roleType 2 and nickName abc the result is 股东-abc, and a null
     * nickName is appended as the text null.
     */
    public String getName() {
        String identity;
        if (getRoleType() == 1) {
            identity = "员工-";
        } else if (getRoleType() == 2){
            identity = "股东-";
        } else {
            identity = "会员-";
        }
        return identity + nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public Integer getReal() {
        return real == null ? 0 : real;
    }

    public Integer getRoleType() {
        return roleType == null ? 0 : roleType;
    }

    public Integer getUnreadMessageNum() {
        return unreadMessageNum == null ? 0 : unreadMessageNum;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBank(Integer bank) {
        this.bank = bank;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setReal(Integer real) {
        this.real = real;
    }

    public void setRoleType(Integer roleType) {
        this.roleType = roleType;
    }

    public void setUnreadMessageNum(Integer unreadMessageNum) {
        this.unreadMessageNum = unreadMessageNum;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
