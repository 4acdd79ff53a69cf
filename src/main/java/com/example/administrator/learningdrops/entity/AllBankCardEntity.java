/*
 * Holds one bank entry that Gson fills from JSON, where each @SerializedName key matches its field
 * name. The getters and setters read and write the fields directly with no defaults, so any key
 * missing from the JSON makes its getter return null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AllBankCardEntity {
    @Expose @SerializedName("bankId") private Long bankId;
    @Expose @SerializedName("bankName") private String bankName;
    @Expose @SerializedName("logoImg") private String logoImg;

    public Long getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setBankId(Long bankId) {
        this.bankId = bankId;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }
}
