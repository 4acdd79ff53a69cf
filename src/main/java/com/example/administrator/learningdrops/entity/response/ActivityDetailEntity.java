/*
 * Holds one activity's detail as Gson reads it. Each field is tagged with @Expose and
 * @SerializedName, so a Gson set to honour @Expose fills the field from the JSON key of the same
 * name. Most getters return the stored value as it is. getCollect, getEndTime, getPopularity,
 * getStartTime and getStatus instead turn a missing (null) value into 0, so callers can unbox them
 * without a null check. The setters store whatever they are given, nulls included, so a null set
 * through them still reads back as 0 from those five getters. Lists are stored and returned by
 * reference.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.CheckEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 活动详情实体类
 */

public class ActivityDetailEntity {

    @Expose
    @SerializedName("activityDesc")
    private String activityDesc;
    @Expose
    @SerializedName("activityId")
    private Integer activityId;
    @Expose
    @SerializedName("activityName")
    private String activityName;
    @Expose
    @SerializedName("address")
    private String address;
    /**
     * Stays null when the JSON leaves out "collect"; only getCollect turns that into 0.
     */
    @Expose
    @SerializedName("collect")
    private Integer collect;
    @Expose
    @SerializedName("endTime")
    private Long endTime;
    /**
     * Holds the CheckEntity entries, which the getter's comment describes as price and quantity
     * options. It is null when the key is absent, because the getter applies no default.
     */
    @Expose
    @SerializedName("formatList")
    private List<CheckEntity> formatList;
    @Expose
    @SerializedName("imgList")
    private List<String> imgList;
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("listImg")
    private String listImg;
    /**
     * Latitude and longitude get no default and stay null when absent, so a caller that unboxes
     * them must check for null first.
     */
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("marketPrice")
    private Double marketPrice;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("popularity")
    private Integer popularity;
    @Expose
    @SerializedName("sellingPrice")
    private Double sellingPrice;
    @Expose
    @SerializedName("startTime")
    private Long startTime;
    /**
     * Only getStatus maps a missing value to 0; the field itself can be null.
     */
    @Expose
    @SerializedName("status")
    private Integer status;

    /**
     * 获取活动描述
     *
     * @return
     */
    public String getActivityDesc() {
        return activityDesc;
    }

    /**
     * 获取活动id
     *
     * @return 活动id
     */
    public Integer getActivityId() {
        return activityId;
    }

    /**
     * 获取活动名称
     *
     * @return 活动名称
     */
    public String getActivityName() {
        return activityName;
    }

    /**
     * 获取活动地址
     *
     * @return
     */
    public String getAddress() {
        return address;
    }

    /**
     * 获取活动收藏标识
     *
     * @return
     */
    public Integer getCollect() {
        // A missing flag reads as 0, so an activity whose JSON has no collect key behaves as if
        // collect were 0.
        return collect == null ? 0 : collect;
    }

    /**
     * 获取活动结束时间
     *
     * @return
     */
    public Long getEndTime() {
        // The int literal 0 and the unboxed Long are promoted to long, and the result is boxed
        // back to Long, so a null endTime gives 0L.
        return endTime == null ? 0 : endTime;
    }

    /**
     * 获取价格和份数
     *
     * @return
     */
    public List<CheckEntity> getFormatList() {
        return formatList;
    }

    /**
     * 获取图片列表
     *
     * @return 图片列表
     */
    public List<String> getImgList() {
        return imgList;
    }

    /**
     * 获取纬度
     *
     * @return
     */
    public Double getLatitude() {
        return latitude;
    }

    /**
     * 获取列表图片
     *
     * @return 图片地址
     */
    public String getListImg() {
        return listImg;
    }

    /**
     * 获取经度
     *
     * @return
     */
    public Double getLongitude() {
        return longitude;
    }

    /**
     * 获得零售价
     *
     * @return
     */
    public Double getMarketPrice() {
        return marketPrice;
    }

    /**
     * 获取手机号码
     *
     * @return
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 获取人气值
     *
     * @return 人气值
     */
    public Integer getPopularity() {
        // A missing popularity reads as 0 rather than null.
        return popularity == null ? 0 : popularity;
    }

    /**
     * 获得售价
     *
     * @return
     */
    public Double getSellingPrice() {
        return sellingPrice;
    }

    /**
     * 获取活动开始时间
     *
     * @return
     */
    public Long getStartTime() {
        // Same promotion as getEndTime: a null startTime gives 0L.
        return startTime == null ? 0 : startTime;
    }

    /**
     * 获取活动状态
     *
     * @return 0 已抢光 1 紧抢中 2 即将结束 3 敬请期待
     */
    public Integer getStatus() {
        // Null becomes 0, the code the return comment gives for sold out, so an activity with no
        // status reads as sold out.
        return status == null ? 0 : status;
    }

    /**
     * 设置活动描述
     *
     * @param activityDesc
     */
    public void setActivityDesc(String activityDesc) {
        this.activityDesc = activityDesc;
    }

    /**
     * 设置活动id
     *
     * @param activityId 活动id
     */
    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    /**
     * 设置活动名称
     *
     * @param activityName 活动名称
     */
    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    /**
     * 设置活动地址
     *
     * @param address
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 设置活动收藏标识
     *
     * @param collect
     */
    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    /**
     * 设置活动结束时间
     *
     * @param endTime
     */
    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * 设置价格和份数
     *
     * @param formatList
     */
    public void setFormatList(List<CheckEntity> formatList) {
        this.formatList = formatList;
    }

    /**
     * 设置图片列表
     *
     * @param imgList 图片列表
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * 设置纬度
     *
     * @param latitude
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * 设置列表图片
     *
     * @param listImg 图片地址
     */
    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    /**
     * 设置经度
     *
     * @param longitude
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * 设置零售价
     *
     * @param marketPrice
     */
    public void setMarketPrice(Double marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * 设置手机号码
     *
     * @param phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 设置人气值
     *
     * @param popularity 人气值
     */
    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    /**
     * 设置售价
     *
     * @param sellingPrice
     */
    public void setSellingPrice(Double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    /**
     * 设置活动开始时间
     *
     * @param startTime
     */
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    /**
     * 设置活动状态
     *
     * @param status 0 已抢光 1 紧抢中 2 即将结束 3 敬请期待
     */
    public void setStatus(Integer status) {
        this.status = status;
    }
}
