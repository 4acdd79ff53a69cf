package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.AccountEntity;
import com.example.administrator.learningdrops.entity.CommodityEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 支付订单信息响应类
 */
public class RpOrderAlipayInfoEntity extends BaseEntity {

    @SerializedName("account")
    @Expose
    private AccountEntity account;

    @SerializedName("commodity")
    @Expose
    private CommodityEntity commodity;

    /**
     * Stored as null until set. Only the getter turns that null into 0.
     */
    @SerializedName("offlinePay")
    @Expose
    private Integer offlinePay;

    @SerializedName("orderId")
    @Expose
    private Integer orderId;

    @SerializedName("orderNum")
    @Expose
    private String orderNum;

    @SerializedName("payMethod")
    @Expose
    private String payMethod;

    /**
     * realPrice and totalPrice are kept as separate nullable Doubles, so either can be absent on
     * its own.
     */
    @SerializedName("realPrice")
    @Expose
    private Double realPrice;

    @SerializedName("totalPrice")
    @Expose
    private Double totalPrice;

    /**
     * @return The account
     */
    public AccountEntity getAccount() {
        return account;
    }

    /**
     * @return The commodity
     */
    public CommodityEntity getCommodity() {
        return commodity;
    }

    /**
     * @return The offlinePay
     */
    public Integer getOfflinePay() {
        // A missing offlinePay reads as 0, so callers can unbox it without a null check. The other
        // getters return null when the key is absent.
        return offlinePay == null ? 0 : offlinePay;
    }

    /**
     * @return The orderId
     */
    public Integer getOrderId() {
        return orderId;
    }

    /**
     * @return The orderNum
     */
    public String getOrderNum() {
        return orderNum;
    }

    /**
     * @return The payMethod
     */
    public String getPayMethod() {
        return payMethod;
    }

    /**
     * @return The realPrice
     */
    public Double getRealPrice() {
        return realPrice;
    }

    /**
     * @return The totalPrice
     */
    public Double getTotalPrice() {
        return totalPrice;
    }

    /**
     * @param account The account
     */
    public void setAccount(AccountEntity account) {
        this.account = account;
    }

    /**
     * @param commodity The commodity
     */
    public void setCommodity(CommodityEntity commodity) {
        this.commodity = commodity;
    }

    /**
     * @param offlinePay The offlinePay
     */
    public void setOfflinePay(Integer offlinePay) {
        this.offlinePay = offlinePay;
    }

    /**
     * @param orderId The orderId
     */
    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    /**
     * @param orderNum The orderNum
     */
    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * @param payMethod The payMethod
     */
    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * @param realPrice The realPrice
     */
    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    /**
     * @param totalPrice The totalPrice
     */
    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
