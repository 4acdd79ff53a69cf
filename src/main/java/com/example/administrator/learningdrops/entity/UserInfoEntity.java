/*
 * Carries the logged-in user's data as read from JSON by Gson, including the token string.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 登录用户信息
 */
public class UserInfoEntity {
    @Expose @SerializedName("userId") private Long userId;
    @Expose @SerializedName("roleType") private Integer roleType;
    @Expose @SerializedName("phone") private String phone;
    @Expose @SerializedName("token") private String token;

    public Long getUserId() {
        // Returns null when absent, unlike getRoleType, which turns a missing role into 0.
        return userId;
    }

    public Integer getRoleType() {
        return roleType == null ? 0 : roleType;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }
}
