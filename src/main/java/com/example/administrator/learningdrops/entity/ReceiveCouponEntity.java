/*
 * Holds a coupon's condition text, id, amount and a Long time value that getTermOfValidity formats
 * through DateUtil.formatMillis. getMoney turns a missing amount into 0.0. getTermOfValidity turns
 * a missing time, or any failure while formatting, into an empty string.
 */
package com.example.administrator.learningdrops.entity;

import com.example.administrator.shawbeframe.util.DateUtil;

public class ReceiveCouponEntity {

    private String condition;
    private Integer couponId;
    private Long datetime;
    private Double money;


    public String getCondition() {
        return condition;
    }

    public Integer getCouponId() {
        return couponId;
    }

    public Long getDatetime() {
        return datetime;
    }
    /**
     * A missing amount reads as 0.0 through the same int-to-double ternary promotion.
     */
    public Double getMoney() {
        return money==null?0:money;
    }

    /**
     * Any exception thrown by DateUtil.formatMillis is caught and printed, then control falls
     * through to the empty string, so a bad value shows as blank instead of propagating.
     */
    public String getTermOfValidity(){
        try {
            return datetime!=null? DateUtil.formatMillis(datetime,2):"";
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCouponId(Integer couponId) {
        this.couponId = couponId;
    }

    public void setDatetime(Long datetime) {
        this.datetime = datetime;
    }

    public void setMoney(Double money) {
        this.money = money;
    }
}
