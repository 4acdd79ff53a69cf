package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 支付方式: one payment method offered on the payment page.
 */
public class AlipayMethodBean {
    /**
     * 1 WeChat, 2 Alipay, 3 balance.
     */
    @Expose @SerializedName("id") private Integer id;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("ico") private String ico;
    /**
     * 1 when this method is selected.
     */
    @Expose @SerializedName("on") private Integer on;

    public Integer getId() {
        return id == null ? 0 : id;
    }

    public String getName() {
        return name;
    }

    public String getIco() {
        return ico;
    }

    public Integer getOn() {
        return on == null ? 0 : on;
    }

    public void setOn(Integer on) {
        this.on = on;
    }
}
