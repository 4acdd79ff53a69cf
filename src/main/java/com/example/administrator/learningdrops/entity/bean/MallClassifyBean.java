/*
 * Holds one mall category as typeCode, typeId and typeName, filled by Gson from keys of the same
 * names; it has the same three keys as CourseOptionBean but no imgUrl or drawableId, and every
 * getter returns null for a missing key.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 商城分类实体类
 */
public class MallClassifyBean {

    @SerializedName("typeCode")
    @Expose
    private String typeCode;
    @SerializedName("typeId")
    @Expose
    private Long typeId;
    @SerializedName("typeName")
    @Expose
    private String typeName;

    public String getTypeCode() {
        return typeCode;
    }

    public Long getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
