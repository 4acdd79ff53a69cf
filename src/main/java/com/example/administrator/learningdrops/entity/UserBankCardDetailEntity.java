/*
 * Holds one bank card record tied to a user, read from JSON via @SerializedName: the card number,
 * the bank id and name, openName, openRow and the ids linking card and user. There are no derived
 * values or defaults. Each getter returns its field as stored, so any of them may be null when the
 * JSON omits the key, and setters can be called in any order.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserBankCardDetailEntity {

    /**
     * The card number is kept as a String, so leading zeros and long digit runs are not lost to
     * numeric parsing.
     */
    @SerializedName("bankCard")
    @Expose
    private String bankCard;
    @SerializedName("bankId")
    @Expose
    private Long bankId;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    @SerializedName("openName")
    @Expose
    private String openName;
    @SerializedName("openRow")
    @Expose
    private String openRow;
    /**
     * Declared as Long, like bankId, while userId is an Integer, so setters must be given the
     * matching boxed type.
     */
    @SerializedName("userBankId")
    @Expose
    private Long userBankId;
    @SerializedName("userId")
    @Expose
    private Integer userId;

    public String getBankCard() {
        return bankCard;
    }

    public Long getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getOpenName() {
        return openName;
    }

    public String getOpenRow() {
        return openRow;
    }

    public Long getUserBankId() {
        return userBankId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankId(Long bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public void setOpenRow(String openRow) {
        this.openRow = openRow;
    }

    public void setUserBankId(Long userBankId) {
        this.userBankId = userBankId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
