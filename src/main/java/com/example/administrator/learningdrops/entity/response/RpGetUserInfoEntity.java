/*
 * Wraps the profile response on top of BaseEntity's code and message, and the birthday stays the
 * string sent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 个人资料返回
 */
public class RpGetUserInfoEntity extends BaseEntity {
    @Expose @SerializedName("avatar") private String avatar;
    @Expose @SerializedName("nickName") private String nickName;
    @Expose @SerializedName("birthday") private String birthday;
    /**
     * 0 female, any other value male.
     */
    @Expose @SerializedName("sex") private Integer sex;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getBirthday() {
        return birthday;
    }

    public Integer getSex() {
        // A missing sex reads as 0, which the field's codes treat as female.
        return sex == null ? 0 : sex;
    }
}
