/*
 * Carries one coupon read from JSON via Gson: validityEnd is stored in datetime, money in
 * amountOfMoney and agencyName in mechanismName. The amount, datetime and status read as 0 when
 * null, while couponId and agencyId do not.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponListEntity {
    @Expose @SerializedName("couponId") private Long couponId;
    @Expose @SerializedName("validityEnd") private Long datetime;
    @Expose @SerializedName("agencyName") private String mechanismName;
    @Expose @SerializedName("status") private Integer status;
    @Expose @SerializedName("money") private Double amountOfMoney;
    @Expose @SerializedName("agencyId") private Long agencyId;

    /**
     * Sets only the agency name, expiry and amount. couponId, status and agencyId stay null until
     * their setters run, and getStatus meanwhile reports 0. Declaring this constructor also leaves
     * the class without a no-argument constructor.
     */
    public CouponListEntity(String mechanismName, Long datetime, Double amountOfMoney) {
        this.mechanismName = mechanismName;
        this.datetime = datetime;
        this.amountOfMoney = amountOfMoney;
    }

    public Long getAgencyId() {
        return agencyId;
    }

    public Double getAmountOfMoney() {
        return amountOfMoney == null ? 0 : amountOfMoney;
    }

    public Long getCouponId() {
        return couponId;
    }

    public Long getDatetime() {
        return datetime == null ? 0 : datetime;
    }

    public String getMechanismName() {
        return mechanismName;
    }

    public Integer getStatus() {
        return status == null ? 0 : status;
    }

    public void setAgencyId(Long agencyId) {
        this.agencyId = agencyId;
    }

    public void setAmountOfMoney(Double amountOfMoney) {
        this.amountOfMoney = amountOfMoney;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public void setDatetime(Long datetime) {
        this.datetime = datetime;
    }

    public void setMechanismName(String mechanismName) {
        this.mechanismName = mechanismName;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
