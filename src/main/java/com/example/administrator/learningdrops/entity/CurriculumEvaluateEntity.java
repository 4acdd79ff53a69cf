/*
 * Carries one course review as read from JSON by Gson, and only the score getter guards against a
 * missing key.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 课程评价: one review of a course.
 */
public class CurriculumEvaluateEntity {
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("imageUrl") private String imageUrl;
    @Expose @SerializedName("score") private Double score;
    @Expose @SerializedName("evaluateInfo") private String evaluateInfo;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Double getScore() {
        // A review sent without a score reads as 0.0 rather than null, so it can be unboxed or
        // compared directly.
        return score == null ? 0.0 : score;
    }

    public String getEvaluateInfo() {
        return evaluateInfo;
    }
}
