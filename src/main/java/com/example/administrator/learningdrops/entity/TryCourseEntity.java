/*
 * Holds one trial-course application read from JSON via @SerializedName: agency and teaching
 * locations, course details, status and description. Coordinate strings for both places are parsed
 * into Double on each getter call, with null or empty giving null. Several getters replace null
 * with a default: 0 for applyTime and price, "" for auditMag and tryDesc. getStatusStr maps status
 * 0 to 4 to labels, treats null like 0, and gives a fallback label for anything else.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TryCourseEntity {

    @SerializedName("agencyAddress")
    @Expose
    private String agencyAddress;
    @SerializedName("agencyId")
    @Expose
    private Integer agencyId;
    /**
     * Kept as strings; getAgencyLat and getAgencyLng parse them when read.
     */
    @SerializedName("agencyLat")
    @Expose
    private String agencyLat;
    @SerializedName("agencyLng")
    @Expose
    private String agencyLng;
    @SerializedName("agencyName")
    @Expose
    private String agencyName;
    @SerializedName("applyTime")
    @Expose
    private Long applyTime;
    @SerializedName("auditMag")
    @Expose
    private String auditMag;
    @SerializedName("courseId")
    @Expose
    private Long courseId;
    @SerializedName("courseName")
    @Expose
    private String courseName;
    @SerializedName("listImg")
    @Expose
    private String listImg;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * The teaching place has its own address and coordinates, separate from the agency's, and
     * getTeacLat and getTeacLng parse them the same way.
     */
    @SerializedName("teacAddress")
    @Expose
    private String teacAddress;
    @SerializedName("teacLat")
    @Expose
    private String teacLat;
    @SerializedName("teacLng")
    @Expose
    private String teacLng;
    @SerializedName("tryDesc")
    @Expose
    private String tryDesc;
    @SerializedName("tryId")
    @Expose
    private Long tryId;
    @SerializedName("tryNum")
    @Expose
    private String tryNum;

    public String getAgencyAddress() {
        return agencyAddress;
    }

    public Integer getAgencyId() {
        return agencyId;
    }

    /**
     * "120.1" gives 120.1, null or "" gives null, and other non-numeric text makes Double.valueOf
     * throw NumberFormatException.
     */
    public Double getAgencyLat() {
        return agencyLat!=null&&!"".equals(agencyLat)?Double.valueOf(agencyLat):null;
    }

    public Double getAgencyLng() {
        return agencyLng!=null&&!"".equals(agencyLng)?Double.valueOf(agencyLng):null;
    }

    public String getAgencyName() {
        return agencyName;
    }

    /**
     * A missing applyTime reads as 0, promoted to a long by the ternary.
     */
    public Long getApplyTime() {
        return applyTime==null?0:applyTime;
    }

    /**
     * A missing auditMag reads as "", so the text can be shown without a null check.
     */
    public String getAuditMag() {
        return auditMag==null?"":auditMag;
    }

    public Long getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getListImg() {
        return listImg;
    }

    /**
     * A missing price reads as 0.0.
     */
    public Double getPrice() {
        return price==null?0:price;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusStr(){
        // Null is tested first, which avoids unboxing null and gives a missing status the same
        // label as status 0.
        if (status==null||status==0){
            return "待回复";
        }else if (status==1){
            return "已回复";
        }else if (status==2){
            return "已过期";
        }else if (status==3){
            return "取消申请";
        }else if (status==4){
            return "完成";
        }
        // Codes outside 0 to 4, such as 5 or -1, reach here and get a non-empty fallback label,
        // unlike the order getStatusStr methods, which return "".
        return "未知";
    }

    public String getTeacAddress() {
        return teacAddress;
    }

    public Double getTeacLat() {
        return teacLat!=null&&!"".equals(teacLat)?Double.valueOf(teacLat):null;
    }

    public Double getTeacLng() {
        return teacLng!=null&&!"".equals(teacLng)?Double.valueOf(teacLng):null;
    }

    /**
     * A missing tryDesc reads as "".
     */
    public String getTryDesc() {
        return tryDesc==null?"":tryDesc;
    }

    public Long getTryId() {
        return tryId;
    }

    public String getTryNum() {
        return tryNum;
    }

    public void setAgencyAddress(String agencyAddress) {
        this.agencyAddress = agencyAddress;
    }

    public void setAgencyId(Integer agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyLat(String agencyLat) {
        this.agencyLat = agencyLat;
    }

    public void setAgencyLng(String agencyLng) {
        this.agencyLng = agencyLng;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setApplyTime(Long applyTime) {
        this.applyTime = applyTime;
    }

    public void setAuditMag(String auditMag) {
        this.auditMag = auditMag;
    }

    public void setCourseId(Long courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setListImg(String listImg) {
        this.listImg = listImg;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTeacAddress(String teacAddress) {
        this.teacAddress = teacAddress;
    }

    public void setTeacLat(String teacLat) {
        this.teacLat = teacLat;
    }

    public void setTeacLng(String teacLng) {
        this.teacLng = teacLng;
    }

    public void setTryDesc(String tryDesc) {
        this.tryDesc = tryDesc;
    }

    public void setTryId(Long tryId) {
        this.tryId = tryId;
    }

    public void setTryNum(String tryNum) {
        this.tryNum = tryNum;
    }
}
