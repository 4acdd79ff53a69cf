/*
 * Describes an available app version parsed by Gson from JSON, with every key matching its field.
 * getApkName derives a file name from versionName, getVersionDesc substitutes fixed text for a
 * missing description, and enforcement and platform read as 0 when missing.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewVersionEntity {
    @Expose @SerializedName("downUrl") private String downUrl;
    @Expose @SerializedName("enforcement") private Integer enforcement;
    @Expose @SerializedName("platform") private Integer platform;
    @Expose @SerializedName("versionDesc") private String versionDesc;
    @Expose @SerializedName("versionId") private Integer versionId;
    @Expose @SerializedName("versionName") private String versionName;
    @Expose @SerializedName("versionNum") private Integer versionNum;

    /**
     * Appends .apk to versionName, so the name abc gives abc.apk, and a null name gives null.apk
     * through string concatenation.
     */
    public String getApkName() {
        return getVersionName() + ".apk";
    }

    public String getDownUrl() {
        return downUrl;
    }

    public Integer getEnforcement() {
        return enforcement == null ? 0 : enforcement;
    }

    public Integer getPlatform() {
        return platform == null ? 0 : platform;
    }

    public String getVersionDesc() {
        // Both null and the empty string fall back to the built-in message; any other text, even
        // text made only of whitespace, is returned unchanged.
        return (versionDesc == null || "".equals(versionDesc)) ? "内容更新,更多功能等你体验" : versionDesc;
    }

    public Integer getVersionId() {
        return versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public Integer getVersionNum() {
        return versionNum;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setEnforcement(Integer enforcement) {
        this.enforcement = enforcement;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public void setVersionId(Integer versionId) {
        this.versionId = versionId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionNum(Integer versionNum) {
        this.versionNum = versionNum;
    }
}
