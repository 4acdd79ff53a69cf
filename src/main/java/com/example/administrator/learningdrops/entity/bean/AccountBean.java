/*
 * Holds three account values (over, payPwd, status) mapped from JSON by Gson. Each getter turns a
 * missing value into zero (0.0 for over), so callers can unbox results directly.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountBean {
    @SerializedName("over")
    @Expose
    private Double over;
    @SerializedName("payPwd")
    @Expose
    private Integer payPwd;
    @SerializedName("status")
    @Expose
    private Integer status;

    public Double getOver() {
        // The int literal 0 is widened to double here, so a null over returns 0.0.
        return over==null?0:over;
    }

    public void setOver(Double over) {
        this.over = over;
    }

    public Integer getPayPwd() {
        return payPwd==null?0:payPwd;
    }

    public void setPayPwd(Integer payPwd) {
        this.payPwd = payPwd;
    }

    public Integer getStatus() {
        return status==null?0:status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
