/*
 * Wraps the recommendation QR code response: BaseEntity's code and message plus the code's content
 * string, which is null when absent.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 推荐二维码内容
 */
public class RespRecommendQrCode extends BaseEntity {
    @Expose @SerializedName("qrCode") private String qrCode;

    public String getQrCode() {
        return qrCode;
    }
}
