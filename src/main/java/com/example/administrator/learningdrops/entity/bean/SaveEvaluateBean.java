/*
 * Holds an evaluation keyed by product id and spec id, with its text, a list of image strings and
 * an integer score, for Gson to map to and from JSON. No getter defaults a missing value, so
 * score, productId and specId come back null while unset.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveEvaluateBean {

    @SerializedName("evaluate")
    @Expose
    private String evaluate;
    @SerializedName("img")
    @Expose
    private List<String> img;
    @SerializedName("productId")
    @Expose
    private Long productId;
    /**
     * No range is enforced on score; any Integer, including null, is stored and returned.
     */
    @SerializedName("score")
    @Expose
    private Integer score;
    @SerializedName("specId")
    @Expose
    private Long specId;

    public String getEvaluate() {
        return evaluate;
    }

    public List<String> getImg() {
        return img;
    }

    public Long getProductId() {
        return productId;
    }

    public Integer getScore() {
        return score;
    }

    public Long getSpecId() {
        return specId;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * Stores the caller's list reference, so later changes to that list appear in this bean.
     */
    public void setImg(List<String> img) {
        this.img = img;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

}
