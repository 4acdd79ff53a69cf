/*
 * Wraps one page of dividend rows on top of BaseEntity's code and message, together with the
 * settled and unsettled totals and the paging numbers.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.MyABonusListEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 分红列表返回
 */
public class RpDividendsListEntity extends BaseEntity {
    @Expose @SerializedName("dataList") private List<MyABonusListEntity> dataList;
    @Expose @SerializedName("settled") private Double settled;
    @Expose @SerializedName("unsettlement") private Double unsettlement;
    @Expose @SerializedName("pageNo") private Integer pageNo;
    @Expose @SerializedName("totalPage") private Integer totalPage;

    public List<MyABonusListEntity> getDataList() {
        return dataList;
    }

    public Double getSettled() {
        // Missing settled and unsettled totals each read as 0.0 rather than null.
        return settled == null ? 0.0 : settled;
    }

    public Double getUnsettlement() {
        return unsettlement == null ? 0.0 : unsettlement;
    }

    public Integer getPageNo() {
        // May be null, since only isAddMore guards against a missing page number.
        return pageNo;
    }

    /**
     * True while more pages remain (pageNo < totalPage); false when either is missing.
     */
    public boolean isAddMore() {
        // For example, pageNo 5 of totalPage 6 gives true, and 6 of 6 gives false.
        return pageNo != null && totalPage != null && pageNo < totalPage;
    }
}
