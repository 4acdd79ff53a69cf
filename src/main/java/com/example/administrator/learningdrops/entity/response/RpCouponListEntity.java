/*
 * Wraps one page of the user's coupons on top of BaseEntity's code and message, together with the
 * total face value and the paging numbers.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.CouponListEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 我的优惠券列表返回
 */
public class RpCouponListEntity extends BaseEntity {
    @Expose @SerializedName("dataList") private List<CouponListEntity> dataList;
    @Expose @SerializedName("totalFaceValue") private Double totalFaceValue;
    @Expose @SerializedName("pageNo") private Integer pageNo;
    @Expose @SerializedName("totalPage") private Integer totalPage;

    public List<CouponListEntity> getDataList() {
        return dataList;
    }

    public Double getTotalFaceValue() {
        // A missing total reads as 0.0 rather than null.
        return totalFaceValue == null ? 0.0 : totalFaceValue;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    /**
     * True while more pages remain (pageNo < totalPage); false when either is missing.
     */
    public boolean isAddMore() {
        // For example, pageNo 1 of totalPage 2 gives true, and 2 of 2 gives false.
        return pageNo != null && totalPage != null && pageNo < totalPage;
    }
}
