/*
 * Carries one evaluation entry as Gson reads it: the author's avatar and nickName, the evaluation
 * text, its image list, score, specName and time. Every getter but getTime passes the stored value
 * through, so absent keys come back as null, and getTime alone substitutes 0.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvaluateBean {
    /**
     * avatar
     */
    @SerializedName("avatar")
    @Expose
    private String avatar;

    /**
     * evaluate
     */
    @SerializedName("evaluate")
    @Expose
    private String evaluate;

    /**
     * evaluateId
     */
    @SerializedName("evaluateId")
    @Expose
    private Long evaluateId;

    /**
     * evaluateImg
     */
    @SerializedName("evaluateImg")
    @Expose
    private List<String> evaluateImg;

    /**
     * nickName
     */
    @SerializedName("nickName")
    @Expose
    private String nickName;

    /**
     * score
     */
    @SerializedName("score")
    @Expose
    private Integer score;

    /**
     * specName
     */
    @SerializedName("specName")
    @Expose
    private String specName;


    /**
     * Boxed Long, so a missing "time" key leaves the field null rather than 0.
     */
    @SerializedName("time")
    @Expose
    private Long time;


    /**
     * avatar
     */
    public String getAvatar() {
        return this.avatar;
    }

    /**
     * evaluate
     */
    public String getEvaluate() {
        return this.evaluate;
    }

    /**
     * evaluateId
     */
    public Long getEvaluateId() {
        return this.evaluateId;
    }

    /**
     * evaluateImg
     */
    public List<String> getEvaluateImg() {
        // Returns the stored list itself rather than a copy, so a caller's edits show up in this
        // bean; null when "evaluateImg" is absent.
        return this.evaluateImg;
    }

    /**
     * nickName
     */
    public String getNickName() {
        return this.nickName;
    }

    /**
     * score
     */
    public Integer getScore() {
        // Null when "score" is absent; ProductBean.getScore instead falls back to 5.
        return this.score;
    }

    /**
     * specName
     */
    public String getSpecName() {
        return this.specName;
    }

    public Long getTime() {
        // The int literal widens in the conditional, so the result is 0L when time is null; a JSON
        // object without "time" therefore yields 0L, which callers cannot tell apart from a real
        // time of 0.
        return time == null ? 0 : time;
    }

    /**
     * avatar
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * evaluate
     */
    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * evaluateId
     */
    public void setEvaluateId(Long evaluateId) {
        this.evaluateId = evaluateId;
    }

    /**
     * evaluateImg
     */
    public void setEvaluateImg(List<String> evaluateImg) {
        this.evaluateImg = evaluateImg;
    }

    /**
     * nickName
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * score
     */
    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * specName
     */
    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
