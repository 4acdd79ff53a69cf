/*
 * Paged trial course response: Gson fills dataList with one page of AuditionListEntity items plus
 * pageNo and totalPage, and isAddMore tells the list screen whether pageNo is still short of
 * totalPage so that another page can be fetched.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.AuditionListEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 试听列表返回
 */
public class RpTryCourseListEntity extends BaseEntity {
    @Expose @SerializedName("dataList") private List<AuditionListEntity> dataList;
    @Expose @SerializedName("pageNo") private Integer pageNo;
    @Expose @SerializedName("totalPage") private Integer totalPage;

    public List<AuditionListEntity> getDataList() {
        return dataList;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    /**
     * True while more pages remain (pageNo < totalPage); false when either is missing.
     */
    public boolean isAddMore() {
        // The null checks come before < because the comparison unboxes both Integers; pageNo 3
        // with totalPage 2 gives false.
        return pageNo != null && totalPage != null && pageNo < totalPage;
    }
}
