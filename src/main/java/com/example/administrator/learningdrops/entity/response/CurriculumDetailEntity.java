/*
 * Holds one course's detail as Gson reads it from exposed, serialized-name fields. Most getters
 * return the stored value unchanged. getFightGroup, getGroupPrice, getStatus and getStock turn
 * null into 0, while getPopularity returns the raw value, which can be null. marketPrice and
 * sellingPrice are kept and returned as strings, whereas groupPrice is a Double. teachLat and
 * teachLng are stored as strings and parsed to Double on every read. A null stays null, but
 * non-numeric text makes Double.valueOf throw NumberFormatException.
 */
package com.example.administrator.learningdrops.entity.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 课程详情实体类
 */

public class CurriculumDetailEntity {


    /**
     * 机构描述
     */
    @Expose
    @SerializedName("agencyDesc")
    private String agencyDesc;
    /**
     * 机构id
     */
    @Expose
    @SerializedName("agencyId")
    private Long agencyId;
    /**
     * 机构名称
     */
    @Expose
    @SerializedName("agencyName")
    private String agencyName;
    /**
     * 课程描述
     */
    @Expose
    @SerializedName("courseDesc")
    private String courseDesc;
    /**
     * 课程名称
     */
    @Expose
    @SerializedName("courseName")
    private String courseName;
    /**
     * 成团人数
     */
    @Expose
    @SerializedName("fightGroup")
    private Integer fightGroup;
    /**
     * 团购价
     */
    @Expose
    @SerializedName("groupPrice")
    private Double groupPrice;
    /**
     * 图片列表
     */
    @Expose
    @SerializedName("imgList")
    private List<String> imgList;
    /**
     * 列表图片
     */
    @Expose
    @SerializedName("listImg")
    private String listImg;

    /**
     * 零售价
     */
    @Expose
    @SerializedName("marketPrice")
    private String marketPrice;
    /**
     * 手机号码
     */
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * 人气值
     */
    @Expose
    @SerializedName("popularity")
    private Integer popularity;
    /**
     * 售价
     */
    @Expose
    @SerializedName("sellingPrice")
    private String sellingPrice;
    /**
     * 课程状态
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * 库存
     */
    @Expose
    @SerializedName("stock")
    private Integer stock;
    /**
     * 授课地址
     */
    @Expose
    @SerializedName("teachAddr")
    private String teachAddr;
    /**
     * 授课纬度
     */
    @Expose
    @SerializedName("teachLat")
    private String teachLat;
    /**
     * 授课经度
     */
    @Expose
    @SerializedName("teachLng")
    private String teachLng;

    /**
     * 得到机构描述
     *
     * @return
     */
    public String getAgencyDesc() {
        return agencyDesc;
    }

    /**
     * 得到机构id
     *
     * @return
     */
    public Long getAgencyId() {
        return agencyId;
    }

    /**
     * 得到机构名称
     *
     * @return
     */
    public String getAgencyName() {
        return agencyName;
    }

    /**
     * 得到课程描述
     *
     * @return
     */
    public String getCourseDesc() {
        return courseDesc;
    }

    /**
     * 得到课程名称
     *
     * @return
     */
    public String getCourseName() {
        return courseName;
    }

    /**
     * 得到成团人数
     *
     * @return
     */
    public Integer getFightGroup() {
        // A missing group size reads as 0.
        return fightGroup == null ? 0 : fightGroup;
    }

    /**
     * 得到团购价
     *
     * @return
     */
    public Double getGroupPrice() {
        // The int 0 and the unboxed Double are promoted to double, so a null groupPrice comes back
        // as Double 0.0.
        return groupPrice == null ? 0 : groupPrice;
    }

    /**
     * 得到图片列表
     *
     * @return
     */
    public List<String> getImgList() {
        return imgList;
    }

    /**
     * 得到列表图片
     *
     * @return
     */
    public String getListImg() {
        return listImg;
    }

    /**
     * 得到零售价
     *
     * @return
     */
    public String getMarketPrice() {
        // Returns the raw text from the JSON with no numeric conversion. Callers doing arithmetic
        // must parse it themselves.
        return marketPrice;
    }

    /**
     * 得到电话
     *
     * @return
     */
    public String getPhone() {
        return phone;
    }

    /**
     * 得到人气值
     *
     * @return
     */
    public Integer getPopularity() {
        // This getter has no null default, unlike the other counters here. Auto-unboxing a missing
        // popularity into an int throws NullPointerException.
        return popularity;
    }

    /**
     * 得到售价
     *
     * @return
     */
    public String getSellingPrice() {
        // Like marketPrice, this is returned as the stored string.
        return sellingPrice;
    }

    /**
     * 得到课程状态
     *
     * @return
     */
    public Integer getStatus() {
        // A missing status reads as 0.
        return status == null ? 0 : status;
    }

    /**
     * 得到课程库存
     *
     * @return
     */
    public Integer getStock() {
        // A missing stock reads as 0, the same as an empty stock.
        return stock == null ? 0 : stock;
    }

    /**
     * 获取授课地址
     *
     * @return 授课地址
     */
    public String getTeachAddr() {
        return teachAddr;
    }

    /**
     * 获取授课纬度
     *
     * @return 授课纬度
     */
    public Double getTeachLat() {
        // Parses on each call. For example, "31.23" gives 31.23, and Double.valueOf trims
        // surrounding whitespace first. Text that is not a number throws NumberFormatException
        // here, not at deserialization.
        return teachLat == null ? null : Double.valueOf(teachLat);
    }


    /**
     * 获取授课经度
     *
     * @return 授课经度
     */
    public Double getTeachLng() {
        // Same parsing as getTeachLat: null passes through as null, and other text must be a valid
        // double.
        return teachLng == null ? null : Double.valueOf(teachLng);
    }

    /**
     * 设置机构描述
     *
     * @param agencyDesc
     */
    public void setAgencyDesc(String agencyDesc) {
        this.agencyDesc = agencyDesc;
    }

    /**
     * 设置机构id
     *
     * @param agencyId
     */
    public void setAgencyId(Long agencyId) {
        this.agencyId = agencyId;
    }

    /**
     * 设置机构名称
     *
     * @param agencyName
     */
    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    /**
     * 设置课程描述
     *
     * @param courseDesc
     */
    public void setCourseDesc(String courseDesc) {
        this.courseDesc = courseDesc;
    }

    /**
     * 设置课程名称
     *
     * @param courseName
     */
    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    /**
     * 设置成团人数
     *
     * @param fightGroup
     */
    public void setFightGroup(Integer fightGroup) {
        this.fightGroup = fightGroup;
    }

    /**
     * 设置团购价
     *
     * @param groupPrice
     */
    public void setGroupPrice(Double groupPrice) {
        this.groupPrice = groupPrice;
    }

    /**
     * 设置图片列表
     *
     * @param imgList
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    /**
     * 设置列表图片
     *
     * @param listImg
     */
    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    /**
     * 设置零售价
     *
     * @param marketPrice
     */
    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * 设置电话
     *
     * @param phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 设置人气值
     *
     * @param popularity
     */
    public void setPopularity(Integer popularity) {
        this.popularity = popularity;
    }

    /**
     * 设置售价
     *
     * @param sellingPrice
     */
    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    /**
     * 设置课程状态
     *
     * @param status
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 设置课程库存
     *
     * @param stock
     */
    public void setStock(Integer stock) {
        this.stock = stock;
    }

    /**
     * 设置授课地址
     *
     * @param teachAddr 授课地址
     */
    public void setTeachAddr(String teachAddr) {
        this.teachAddr = teachAddr;
    }


    /**
     * 设置授课纬度
     *
     * @param teachLat 授课纬度
     */
    public void setTeachLat(String teachLat) {
        // Stores the raw text. It is parsed only when getTeachLat runs, so a bad value is reported
        // then, not here.
        this.teachLat = teachLat;
    }


    /**
     * 设置授课经度
     *
     * @param teachLng 授课经度
     */
    public void setTeachLng(String teachLng) {
        // Stores the raw text. Parsing waits for getTeachLng.
        this.teachLng = teachLng;
    }
}
