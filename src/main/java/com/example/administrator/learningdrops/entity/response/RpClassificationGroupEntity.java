/*
 * Wraps the category tree response on top of BaseEntity's code and message, and the list of groups
 * is null when the key is absent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.ClassificationGroupEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分类树返回
 */
public class RpClassificationGroupEntity extends BaseEntity {
    @Expose @SerializedName("list") private List<ClassificationGroupEntity> list;

    public List<ClassificationGroupEntity> getList() {
        return list;
    }
}
