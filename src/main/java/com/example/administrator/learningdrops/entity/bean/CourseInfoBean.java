/*
 * Holds one course's group data mapped from JSON by Gson: id, name, image, group size, group and
 * market prices and a participate count. Every getter except those for courseId, courseName and
 * listImg turns an absent value into zero.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CourseInfoBean {
    @SerializedName("courseId")
    @Expose
    private Long courseId;
    @SerializedName("courseName")
    @Expose
    private String courseName;
    @SerializedName("groupNum")
    @Expose
    private Integer groupNum;
    @SerializedName("groupPrice")
    @Expose
    private Double groupPrice;
    @SerializedName("listImg")
    @Expose
    private String listImg;
    /**
     * Prices are Double here, while WonderfulCourseEntity keeps marketPrice as a String, so each
     * class parses the same JSON key differently.
     */
    @SerializedName("marketPrice")
    @Expose
    private Double marketPrice;
    @SerializedName("participate")
    @Expose
    private Integer participate;

    public Long getCourseId() {
        return courseId;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public Integer getGroupNum() {
        return groupNum==null?0:groupNum;
    }

    public void setGroupNum(Integer groupNum) {
        this.groupNum = groupNum;
    }

    /**
     * A missing groupPrice reads as 0.0, so it cannot be told apart from a real zero price.
     */
    public Double getGroupPrice() {
        return groupPrice==null?0:groupPrice;
    }

    public void setGroupPrice(Double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getListImg() {
        return listImg;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public Double getMarketPrice() {
        return marketPrice==null?0:marketPrice;
    }

    public void setMarketPrice(Double marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * participate is an Integer count, and an absent value reads as 0.
     */
    public Integer getParticipate() {
        return participate==null?0:participate;
    }

    public void setParticipate(Integer participate) {
        this.participate = participate;
    }

}
