/*
 * Carries one agency the user works for as read from JSON by Gson, with its statistics nested as
 * an AgencyCensusEntity parsed from the same response.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 我的机构: one agency the user works for, with its statistics.
 */
public class MyAgencyListEntity {
    @Expose @SerializedName("agencyId") private Long agencyId;
    @Expose @SerializedName("agencyName") private String agencyName;
    @Expose @SerializedName("agencyData") private AgencyCensusEntity agencyData;

    public Long getAgencyId() {
        return agencyId == null ? 0L : agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public AgencyCensusEntity getAgencyData() {
        // May be null when the key is absent.
        return agencyData;
    }
}
