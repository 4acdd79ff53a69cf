/*
 * Paged response for education headlines: Gson fills dataList with one page of
 * EducationHeadlineEntity items along with pageNo and totalPage, and isAddMore compares those two
 * numbers so a scrolling list knows whether another request can return more items.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.EducationHeadlineEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 教育头条列表返回
 */
public class RpNewsListEntity extends BaseEntity {
    @Expose @SerializedName("dataList") private List<EducationHeadlineEntity> dataList;
    @Expose @SerializedName("pageNo") private Integer pageNo;
    @Expose @SerializedName("totalPage") private Integer totalPage;

    public List<EducationHeadlineEntity> getDataList() {
        return dataList;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    /**
     * True while more pages remain (pageNo < totalPage); false when either is missing.
     */
    public boolean isAddMore() {
        // The null checks guard the unboxing done by <; pageNo 1 with totalPage 1, a single-page
        // result, gives false.
        return pageNo != null && totalPage != null && pageNo < totalPage;
    }
}
