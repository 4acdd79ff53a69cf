/*
 * Holds an address as four JSON strings bound by Gson: the address text, a name and two contact
 * numbers. Every getter returns the stored string as is, or null when the key is missing. Every
 * setter assigns its argument without validation.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReceiptAddressBean {

    @SerializedName("address")
    @Expose
    private String address;
    /**
     * receiptMobile and receiptPhone are kept under separate keys, and neither is checked or
     * formatted here.
     */
    @SerializedName("receiptMobile")
    @Expose
    private String receiptMobile;
    @SerializedName("receiptName")
    @Expose
    private String receiptName;
    @SerializedName("receiptPhone")
    @Expose
    private String receiptPhone;

    public String getAddress() {
        return address;
    }

    public String getReceiptMobile() {
        return receiptMobile;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setReceiptMobile(String receiptMobile) {
        this.receiptMobile = receiptMobile;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }
}
