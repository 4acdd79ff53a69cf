/*
 * Wraps one page of course reviews on top of BaseEntity's code and message, with the page number
 * and page count read alongside the items.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.CurriculumEvaluateEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 课程评价列表返回
 */
public class RpCourseEvaluateListEntity extends BaseEntity {
    @Expose @SerializedName("list") private List<CurriculumEvaluateEntity> list;
    @Expose @SerializedName("pageNo") private Integer pageNo;
    @Expose @SerializedName("totalPage") private Integer totalPage;

    public List<CurriculumEvaluateEntity> getList() {
        return list;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    /**
     * True while more pages remain (pageNo < totalPage); false when either is missing.
     */
    public boolean isAddMore() {
        // For example, pageNo 2 of totalPage 5 gives true, and a missing totalPage gives false.
        return pageNo != null && totalPage != null && pageNo < totalPage;
    }
}
