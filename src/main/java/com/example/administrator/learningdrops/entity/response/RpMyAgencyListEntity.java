/*
 * Extends the base response with the user's agency list, parsed by Gson from the JSON key
 * agencyList.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.MyAgencyListEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的机构返回
 */
public class RpMyAgencyListEntity extends BaseEntity {
    @Expose @SerializedName("agencyList") private List<MyAgencyListEntity> agencyList;

    /**
     * Returns null, not an empty list, when the key is absent, so callers must check before
     * iterating.
     */
    public List<MyAgencyListEntity> getAgencyList() {
        return agencyList;
    }
}
