/*
 * Holds one order's full detail, read from JSON keys named by @SerializedName, with setters to
 * fill it by hand. The getters smooth over missing data in three ways. Coordinate strings are
 * parsed into Double, with null or empty giving null. Several counts and prices give 0 instead of
 * null. getStatusStr turns the numeric status into a display label. Other getters return the field
 * as stored, so callers of getTotalPrice, getPayMethod, getStatus and the id and time getters must
 * handle null themselves.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetailEntity {

    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("agencyAddress")
    @Expose
    private String agencyAddress;
    /**
     * Coordinates arrive and stay as strings; getAgencyLat and getAgencyLng parse them on every
     * call, which is why the setters take String while those getters return Double.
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
    @SerializedName("cancelTime")
    @Expose
    private Long cancelTime;
    @SerializedName("commodityId")
    @Expose
    private Integer commodityId;
    @SerializedName("commodityImg")
    @Expose
    private String commodityImg;
    @SerializedName("commodityName")
    @Expose
    private String commodityName;
    @SerializedName("commodityNum")
    @Expose
    private Integer commodityNum;
    @SerializedName("couponFaceValue")
    @Expose
    private Double couponFaceValue;
    @SerializedName("createTime")
    @Expose
    private Long createTime;
    @SerializedName("evaluate")
    @Expose
    private Integer evaluate;
    @SerializedName("formatId")
    @Expose
    private Integer formatId;
    @SerializedName("formatName")
    @Expose
    private String formatName;
    @SerializedName("groupOrder")
    @Expose
    private Integer groupOrder;
    /**
     * These are kept apart from agencyLat and agencyLng and are parsed by getLat and getLng with
     * the same rule.
     */
    @SerializedName("lat")
    @Expose
    private String lat;
    @SerializedName("lng")
    @Expose
    private String lng;
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    @SerializedName("orderNum")
    @Expose
    private String orderNum;
    @SerializedName("orderType")
    @Expose
    private Integer orderType;
    @SerializedName("payMethod")
    @Expose
    private Integer payMethod;
    @SerializedName("payTime")
    @Expose
    private Long payTime;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("realPrice")
    @Expose
    private Double realPrice;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;
    @SerializedName("unitPrice")
    @Expose
    private Double unitPrice;
    @SerializedName("userId")
    @Expose
    private Integer userId;

    public String getAddress() {
        return address;
    }

    public String getAgencyAddress() {
        return agencyAddress;
    }

    /**
     * Parses the stored string on every call: "30.5" gives 30.5, and null or "" gives null. Any
     * other non-numeric text makes Double.valueOf throw NumberFormatException, which is not caught
     * here.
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

    public Long getCancelTime() {
        return cancelTime;
    }

    public Integer getCommodityId() {
        return commodityId;
    }

    public String getCommodityImg() {
        return commodityImg;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public Integer getCommodityNum() {
        // Null becomes 0, so the count can be shown or used in arithmetic without a null check; a
        // missing count and a real 0 look the same.
        return commodityNum==null?0:commodityNum;
    }

    /**
     * The ternary mixes int 0 with Double, so the result is unboxed to double and boxed again. A
     * missing coupon reads as 0.0, the same as a zero-value coupon.
     */
    public Double getCouponFaceValue() {
        return couponFaceValue==null?0:couponFaceValue;
    }

    public Long getCreateTime() {
        return createTime;
    }

    /**
     * A missing evaluate reads as 0.
     */
    public Integer getEvaluate() {
        return evaluate==null?0:evaluate;
    }

    public Integer getFormatId() {
        return formatId;
    }

    public String getFormatName() {
        return formatName;
    }

    /**
     * A missing groupOrder reads as 0, the same as an explicit 0.
     */
    public Integer getGroupOrder() {
        return groupOrder==null?0:groupOrder;
    }

    /**
     * Same parse rule as getAgencyLat: null or "" gives null, and non-numeric text throws.
     */
    public Double getLat() {
        return lat!=null&&!"".equals(lat)?Double.valueOf(lat):null;
    }

    public Double getLng() {
        return lng!=null&&!"".equals(lng)?Double.valueOf(lng):null;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    /**
     * A missing orderType reads as 0.
     */
    public Integer getOrderType() {
        return orderType==null?0:orderType;
    }

    public Integer getPayMethod() {
        return payMethod;
    }

    public Long getPayTime() {
        return payTime;
    }

    public String getPhone() {
        return phone;
    }

    public Double getRealPrice() {
        // A missing realPrice reads as 0.0, while getTotalPrice returns null as stored.
        return realPrice==null?0:realPrice;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * Maps a status code to its display label for codes 0, 1, 10, 11, 20, 21, 22 and 23 only. Null
     * or any other code gives an empty string. OrderEntity.getStatusStr also labels -1.
     */
    public String getStatusStr(){
        // The null check has to come first: comparisons such as status==0 unbox the Integer and
        // would throw NullPointerException on null.
        if (status!=null){
            if (status==0){
                return "待付款";
            }else if (status==1){
                return "已取消";
            }else if (status==10){
                return "已付款";
            }else if (status==11){
                return "已完成";
            }else if (status==20){
                return "退款申请中";
            }else if (status==21){
                return "申请成功";
            }else if (status==22){
                return "申请失败";
            }else if (status==23){
                return "已退款";
            }
        }
        // Reached for a null status and for any unmatched code, so this method gives an empty
        // string rather than null in those cases.
        return "";
    }

    /**
     * Unlike realPrice and unitPrice, a missing total is not defaulted and stays null.
     */
    public Double getTotalPrice() {
        return totalPrice;
    }

    public Double getUnitPrice() {
        // A missing unitPrice reads as 0.0.
        return unitPrice==null?0:unitPrice;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgencyAddress(String agencyAddress) {
        this.agencyAddress = agencyAddress;
    }

    /**
     * Stores the raw string; whether it is a number is only checked when getAgencyLat parses it.
     */
    public void setAgencyLat(String agencyLat) {
        this.agencyLat = agencyLat;
    }

    public void setAgencyLng(String agencyLng) {
        this.agencyLng = agencyLng;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setCancelTime(Long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCommodityId(Integer commodityId) {
        this.commodityId = commodityId;
    }

    public void setCommodityImg(String commodityImg) {
        this.commodityImg = commodityImg;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setCommodityNum(Integer commodityNum) {
        this.commodityNum = commodityNum;
    }

    public void setCouponFaceValue(Double couponFaceValue) {
        this.couponFaceValue = couponFaceValue;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setEvaluate(Integer evaluate) {
        this.evaluate = evaluate;
    }

    public void setFormatId(Integer formatId) {
        this.formatId = formatId;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public void setGroupOrder(Integer groupOrder) {
        this.groupOrder = groupOrder;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setPayMethod(Integer payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
