/*
 * Pairs a numeric adcode with a name, mapped from JSON by Gson and also Java-serializable.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Changing its
 * fields therefore makes earlier serialized instances fail to load.
 */
public class AreaBean implements Serializable {
    @SerializedName("adcode")
    @Expose
    private Long adcode;
    @SerializedName("name")
    @Expose
    private String name;

    public Long getAdcode() {
        return adcode;
    }

    public void setAdcode(Long adcode) {
        this.adcode = adcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
