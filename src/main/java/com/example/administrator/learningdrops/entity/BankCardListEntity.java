/*
 * Maps one saved bank card from JSON via Gson. The logoImg key is stored in imageUrl, and the
 * other keys match their field names. No getter supplies a default, so each missing key reads back
 * as null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankCardListEntity {
    /**
     * bankId is an Integer here, whereas AllBankCardEntity declares the same key as Long.
     * Comparing the two with equals needs a conversion first, because an Integer never equals a
     * Long.
     */
    @Expose @SerializedName("bankId") private Integer bankId;
    @Expose @SerializedName("bankCard") private String bankCard;
    @Expose @SerializedName("logoImg") private String imageUrl;
    @Expose @SerializedName("bankName") private String bankName;
    @Expose @SerializedName("userBankId") private Long userBankId;

    public String getBankCard() {
        return bankCard;
    }

    public Integer getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getUserBankId() {
        return userBankId;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUserBankId(Long userBankId) {
        this.userBankId = userBankId;
    }
}
