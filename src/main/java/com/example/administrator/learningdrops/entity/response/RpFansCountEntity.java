/*
 * Wraps the fan count response on top of BaseEntity's code and message. Every getter turns a
 * missing count into 0, so none returns null.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 粉丝数量返回
 */
public class RpFansCountEntity extends BaseEntity {
    @Expose @SerializedName("num1") private Integer num1;
    @Expose @SerializedName("num2") private Integer num2;
    @Expose @SerializedName("fansCount") private Integer fansCount;

    public Integer getNum1() {
        return num1 == null ? 0 : num1;
    }

    public Integer getNum2() {
        return num2 == null ? 0 : num2;
    }

    public Integer getFansCount() {
        return fansCount == null ? 0 : fansCount;
    }
}
