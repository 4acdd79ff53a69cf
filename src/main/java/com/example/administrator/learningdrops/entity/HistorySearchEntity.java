/*
 * Carries one hot-search category as read from JSON by Gson: a type code paired with the name
 * shown for it. Both getters return the values as sent, null when a key is absent.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 热门搜索: one category offered as a hot search.
 */
public class HistorySearchEntity {
    @Expose @SerializedName("typeCode") private String typeCode;
    @Expose @SerializedName("typeName") private String typeName;

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }
}
