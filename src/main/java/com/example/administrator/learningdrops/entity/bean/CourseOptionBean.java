/*
 * Holds one course category option: typeCode, typeId, typeName and imgUrl are filled by Gson from
 * JSON keys of the same names, while drawableId is a local value supplied only through the
 * constructor or setDrawableId.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 课程分类筛选实体类
 */
public class CourseOptionBean {
    @SerializedName("typeCode")
    @Expose
    private String typeCode;
    @SerializedName("typeId")
    @Expose
    private Long typeId;
    @SerializedName("typeName")
    @Expose
    private String typeName;
    @SerializedName("imgUrl")
    @Expose
    private String imgUrl;

    private Integer drawableId;

    /**
     * Sets only typeName and drawableId; typeCode, typeId and imgUrl stay null on objects built
     * here.
     */
    public CourseOptionBean(String typeName, Integer drawableId) {
        this.typeName = typeName;
        this.drawableId = drawableId;
    }

    public Integer getDrawableId() {
        return drawableId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public Long getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setDrawableId(Integer drawableId) {
        this.drawableId = drawableId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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
