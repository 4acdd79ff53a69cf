/*
 * Extends the base response with the user object from the JSON key user, shared by the login and
 * registration replies.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.UserInfoEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 登录/注册返回
 */
public class RpUserInfoEntity extends BaseEntity {
    @Expose @SerializedName("user") private UserInfoEntity user;

    public UserInfoEntity getUser() {
        return user;
    }
}
