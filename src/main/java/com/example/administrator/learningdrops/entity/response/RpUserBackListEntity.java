/*
 * Bank card list response; unlike the paged lists, its items come from the JSON key list, and it
 * carries no page fields.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.BankCardListEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的银行卡列表返回
 */
public class RpUserBackListEntity extends BaseEntity {
    @Expose @SerializedName("list") private List<BankCardListEntity> list;

    public List<BankCardListEntity> getList() {
        return list;
    }
}
