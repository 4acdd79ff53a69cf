package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分类: one node of the category tree, with its child nodes. Also the JSON that the
 * classification screen hands back to its caller.
 */
public class ClassificationGroupEntity {
    @Expose @SerializedName("typeId") private Long typeId;
    @Expose @SerializedName("typeCode") private String typeCode;
    @Expose @SerializedName("typeName") private String typeName;
    /**
     * 子分类
     */
    @Expose @SerializedName("list") private List<ClassificationGroupEntity> list;

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<ClassificationGroupEntity> getList() {
        return list;
    }
}
