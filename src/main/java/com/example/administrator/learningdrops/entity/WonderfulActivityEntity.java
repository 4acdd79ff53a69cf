/*
 * Holds one activity record read from JSON by Gson. Each @SerializedName gives the JSON key, and
 * @Expose marks the field for Gson setups that skip unannotated fields. The getters for the two
 * times, popularity and status replace a missing value with zero. getShowTime builds a display
 * string from the status and the two times.
 */
package com.example.administrator.learningdrops.entity;

import com.example.administrator.shawbeframe.util.DateUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WonderfulActivityEntity {
    @SerializedName("activityId")
    @Expose
    private Long activityId;
    @SerializedName("activityName")
    @Expose
    private String activityName;
    @SerializedName("endTime")
    @Expose
    private Long endTime;
    /**
     * The JSON key listImg is stored under a different Java name. Renaming the field does no harm,
     * but changing the annotation value breaks the mapping.
     */
    @SerializedName("listImg")
    @Expose
    private String imageUrl;
    @SerializedName("sellNum")
    @Expose
    private Integer joinCount;
    @SerializedName("marketPrice")
    @Expose
    private String originalPrice;
    @SerializedName("popularity")
    @Expose
    private Integer popularity;
    @SerializedName("sellingPrice")
    @Expose
    private String presentPrice;
    @SerializedName("startTime")
    @Expose
    private Long startTime;
    @SerializedName("status")
    @Expose
    private Integer status;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public Long getEndTime() {
        // A null endTime becomes 0L, so callers can unbox the result without a null check.
        return endTime==null?0:endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getJoinCount() {
        return joinCount;
    }

    public void setJoinCount(Integer joinCount) {
        this.joinCount = joinCount;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public Integer getPopularity() {
        return popularity==null?0:popularity;
    }

    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    public String getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(String presentPrice) {
        this.presentPrice = presentPrice;
    }

    /**
     * Status 1 gives "start~end", with each side formatted by DateUtil.formatMillis using format
     * argument 2. Status 2 gives a fixed label. Any other status, including a missing one read as
     * 0, gives null. If formatting throws, the stack trace is printed and control falls through to
     * return null. Missing times are formatted as millisecond 0, because their getters default to
     * zero.
     */
    public String getShowTime(){
        if (getStatus()==1){
            try {
                return DateUtil.formatMillis(getStartTime(),2)+"~"+DateUtil.formatMillis(getEndTime(),2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getStatus()==2){
            return "过期";
        }
        return null;
    }

    public Long getStartTime() {
        return startTime==null?0:startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Integer getStatus() {
        return status==null?0:status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
