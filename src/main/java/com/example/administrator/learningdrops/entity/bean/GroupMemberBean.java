/*
 * Carries one group-buying member as read from JSON by Gson, holding only the avatar, which may be
 * null.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 拼团成员
 */
public class GroupMemberBean {
    @Expose @SerializedName("avatar") private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
