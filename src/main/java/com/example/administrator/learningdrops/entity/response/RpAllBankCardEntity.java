/*
 * Wraps the list of supported banks on top of BaseEntity's code and message, and the list is null
 * when the "list" key is absent.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.AllBankCardEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 支持的银行列表返回
 */
public class RpAllBankCardEntity extends BaseEntity {
    @Expose @SerializedName("list") private List<AllBankCardEntity> list;

    public List<AllBankCardEntity> getList() {
        return list;
    }
}
