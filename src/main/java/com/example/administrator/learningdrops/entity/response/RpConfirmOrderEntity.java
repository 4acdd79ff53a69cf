/*
 * Holds the reply to an order confirmation, read by Gson on top of BaseEntity. account, commodity
 * and coupon are nested objects, returned by reference exactly as stored, so each is null when its
 * key is missing. offlinePay is the one flag with a default: its getter turns a missing value into
 * 0, which its comment documents as the off state.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.AccountEntity;
import com.example.administrator.learningdrops.entity.CommodityEntity;
import com.example.administrator.learningdrops.entity.bean.MaxCouponBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 确认订单返回
 */
public class RpConfirmOrderEntity extends BaseEntity {


    @Expose
    @SerializedName("account")
    private AccountEntity account;
    @Expose
    @SerializedName("commodity")
    private CommodityEntity commodity;
    @Expose
    @SerializedName("coupon")
    private MaxCouponBean coupon;
    /**
     * The raw value can be null. getOfflinePay is the accessor that applies the 0 default.
     */
    @Expose
    @SerializedName("offlinePay")
    private Integer offlinePay;


    /**
     * 得到账户信息
     *
     * @return
     */
    public AccountEntity getAccount() {
        return account;
    }

    /**
     * 得到商品信息
     *
     * @return
     */
    public CommodityEntity getCommodity() {
        return commodity;
    }

    /**
     * 得到最大优惠券信息
     *
     * @return
     */
    public MaxCouponBean getCoupon() {
        return coupon;
    }

    /**
     * 得到是否开启到店付款标识
     *
     * @return 0 不开启 1 开启
     */
    public Integer getOfflinePay() {
        // Null becomes 0, so a reply without the flag means in-store payment is not enabled.
        // Values other than 0 and 1 are passed through unchanged.
        return offlinePay == null ? 0 : offlinePay;
    }

    /**
     * 设置账户
     *
     * @param account
     */
    public void setAccount(AccountEntity account) {
        this.account = account;
    }

    /**
     * 设置商品
     *
     * @param commodity
     */
    public void setCommodity(CommodityEntity commodity) {
        this.commodity = commodity;
    }

    /**
     * 设置最大优惠券
     *
     * @param coupon
     */
    public void setCoupon(MaxCouponBean coupon) {
        this.coupon = coupon;
    }

    /**
     * 设置到店付款标识
     *
     * @param offlinePay 0 不开启 1 开启
     */
    public void setOfflinePay(Integer offlinePay) {
        this.offlinePay = offlinePay;
    }

}
