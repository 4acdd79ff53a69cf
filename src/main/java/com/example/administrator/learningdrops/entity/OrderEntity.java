/*
 * Holds one order as shown in an order list, read from JSON via @SerializedName, including a
 * nested CourseGroupOrderBean for group data. Besides plain getters, it derives display text from
 * its fields. status gives the action-button label and the status label, evaluate gives the
 * evaluation label, and commodityNum gives a quantity string. getStatus returns -99 when status is
 * missing, but the label methods read the field itself and handle null on their own. orderId is a
 * Long here, whereas OrderDetailEntity declares it Integer.
 */
package com.example.administrator.learningdrops.entity;

import com.example.administrator.learningdrops.entity.bean.CourseGroupOrderBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderEntity {

    @SerializedName("agencyName")
    @Expose
    private String agencyName;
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
    @SerializedName("evaluate")
    @Expose
    private Integer evaluate;
    @SerializedName("formatName")
    @Expose
    private String formatName;
    /**
     * Nested group object, returned as stored; it stays null when the JSON has no "group" key.
     */
    @SerializedName("group")
    @Expose
    private CourseGroupOrderBean group;
    @SerializedName("groupOrder")
    @Expose
    private Integer groupOrder;
    @SerializedName("orderId")
    @Expose
    private Long orderId;
    @SerializedName("orderNum")
    @Expose
    private String orderNum;
    @SerializedName("orderType")
    @Expose
    private Integer orderType;
    @SerializedName("realPrice")
    @Expose
    private Double realPrice;
    @SerializedName("status")
    @Expose
    private Integer status;

    public String getAgencyName() {
        return agencyName;
    }

    /**
     * Label for the first action button: only status 0 and 10 have one. Any other code, or null,
     * gives an empty string.
     */
    public String getBtn1Str(){
        // Checked before the comparisons because status==0 unboxes the Integer.
        if (status!=null){
            if (status==0){
                return "取消订单";
            }else if (status==10){
                return "申请退款";
            }
        }
        return "";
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
        return commodityNum==null?0:commodityNum;
    }

    /**
     * Prefixes the stored count with "x": commodityNum 3 gives "x3".
     */
    public String getCommodityNumStr(){
        return "x"+commodityNum;
    }

    public Integer getEvaluate() {
        return evaluate==null?0:evaluate;
    }

    /**
     * Null and 0 both give the unevaluated label; any other value, including a negative one, gives
     * the evaluated label.
     */
    public String getEvaluateStr(){
        if (evaluate==null||evaluate==0){
            return "未评价";
        }else {
            return "已评价";
        }
    }

    public String getFormatName() {
        return formatName;
    }

    public CourseGroupOrderBean getGroup() {
        return group;
    }

    public Integer getGroupOrder() {
        return groupOrder==null?0:groupOrder;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public Integer getOrderType() {
        return orderType==null?0:orderType;
    }

    /**
     * Returned as stored, so it may be null, unlike OrderDetailEntity.getRealPrice, which turns
     * null into 0.0.
     */
    public Double getRealPrice() {
        return realPrice;
    }

    /**
     * A missing status becomes -99, a code no label method here matches. getStatusStr and
     * getBtn1Str test the raw field, so both a null status and a stored -99 give an empty string
     * there.
     */
    public Integer getStatus() {
        return status==null?-99:status;
    }

    /**
     * Adds -1, which OrderDetailEntity.getStatusStr does not know. Unmatched codes and null
     * give an empty string.
     */
    public String getStatusStr(){
        if (status!=null){
            if (status==-1){
                return "删除";
            }else if (status==0){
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
        return "";
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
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

    public void setEvaluate(Integer evaluate) {
        this.evaluate = evaluate;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public void setGroup(CourseGroupOrderBean group) {
        this.group = group;
    }

    public void setGroupOrder(Integer groupOrder) {
        this.groupOrder = groupOrder;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
