/*
 * Carries one audition list row mapped from JSON by Gson. Several fields have names that differ
 * from their JSON keys: courseName goes into curriculumName, agencyName into mechanismName,
 * listImg into imageUrl and tryNum into applyNo. Only getState substitutes a default; every other
 * getter returns null when its key is missing.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 试听列表实体
 */
public class AuditionListEntity {
    @Expose @SerializedName("courseName") private String curriculumName;
    @Expose @SerializedName("agencyName") private String mechanismName;
    @Expose @SerializedName("listImg") private String imageUrl;
    /**
     * tryNum is typed as String here, so callers get text rather than a number.
     */
    @Expose @SerializedName("tryNum") private String applyNo;
    @Expose @SerializedName("status") private Integer state;
    @Expose @SerializedName("tryId") private Long tryId;

    public String getApplyNo() {
        return applyNo;
    }

    public String getCurriculumName() {
        return curriculumName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMechanismName() {
        return mechanismName;
    }

    public Integer getState() {
        // A missing status becomes 0, so JSON without a status key yields 0 and callers can
        // compare the result without a null check.
        return state == null ? 0 : state;
    }

    public Long getTryId() {
        return tryId;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMechanismName(String mechanismName) {
        this.mechanismName = mechanismName;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public void setTryId(Long tryId) {
        this.tryId = tryId;
    }
}
