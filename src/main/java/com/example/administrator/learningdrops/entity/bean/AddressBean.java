/*
 * Holds one address mapped from JSON by Gson. It carries the consignee name and phone, numeric ids
 * for province, city and county, a region name string ppcName and the street part address. Two
 * getters join ppcName and address into one line, and getIsDefault reads a missing default marker
 * as 0.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressBean {
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("addressCity")
    @Expose
    private Long addressCity;
    @SerializedName("addressCounty")
    @Expose
    private Long addressCounty;
    /**
     * Region parts are held as numeric ids; the readable region text comes from ppcName instead.
     */
    @SerializedName("addressProvince")
    @Expose
    private Long addressProvince;
    /**
     * The JSON key addressId is stored as id, so code reads the address identifier through getId.
     */
    @SerializedName("addressId")
    @Expose
    private Long id;
    @SerializedName("defaultAddress")
    @Expose
    private Integer isDefault;
    @SerializedName("consigneePhone")
    @Expose
    private String phone;
    @SerializedName("ppcName")
    @Expose
    private String ppcName;
    @SerializedName("consigneeName")
    @Expose
    private String userName;

    public String getAddress() {
        return address;
    }

    /**
     * String concatenation turns a null part into the text "null". With ppcName null and address
     * "Room 5", this returns "nullRoom 5".
     */
    public String getAddressAll() {
        return ppcName + address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(Long addressCity) {
        this.addressCity = addressCity;
    }

    public Long getAddressCounty() {
        return addressCounty;
    }

    public void setAddressCounty(Long addressCounty) {
        this.addressCounty = addressCounty;
    }

    public Long getAddressProvince() {
        return addressProvince;
    }

    public void setAddressProvince(Long addressProvince) {
        this.addressProvince = addressProvince;
    }

    /**
     * Gives the same result as getAddressAll; both concatenate ppcName and address with no
     * separator.
     */
    public String getCompleteAddress() {
        return ppcName + address;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIsDefault() {
        return isDefault == null ? 0 : isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPpcName() {
        return ppcName;
    }

    public void setPpcName(String ppcName) {
        this.ppcName = ppcName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
