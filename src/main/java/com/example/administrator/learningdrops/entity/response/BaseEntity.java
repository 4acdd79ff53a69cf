package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 返回结果的公共部分: code 0 success, -1 not logged in, any other value refused with msg.
 */
public class BaseEntity {
    @Expose @SerializedName("code") private int code;
    @Expose @SerializedName("msg") private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
