/*
 * Wraps the platform information response: BaseEntity's code and message plus one content string,
 * which is null when missing.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 平台信息 (the consultation phone)
 */
public class RespPlatformInfo extends BaseEntity {
    @Expose @SerializedName("content") private String content;

    public String getContent() {
        return content;
    }
}
