/*
 * Holds four counters keyed product, activity, course and agency, parsed by Gson from JSON whose
 * keys equal the field names. Every getter turns a null field into 0, so a response that omits a
 * counter reads as zero, while the setters still accept null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CenterCollectInfoEntity {
    @Expose @SerializedName("product") private Integer product;
    @Expose @SerializedName("activity") private Integer activity;
    @Expose @SerializedName("course") private Integer course;
    @Expose @SerializedName("agency") private Integer agency;

    public Integer getActivity() {
        return activity == null ? 0 : activity;
    }

    public Integer getAgency() {
        return agency == null ? 0 : agency;
    }

    public Integer getCourse() {
        return course == null ? 0 : course;
    }

    public Integer getProduct() {
        return product == null ? 0 : product;
    }

    public void setActivity(Integer activity) {
        this.activity = activity;
    }

    public void setAgency(Integer agency) {
        this.agency = agency;
    }

    public void setCourse(Integer course) {
        this.course = course;
    }

    public void setProduct(Integer product) {
        this.product = product;
    }
}
