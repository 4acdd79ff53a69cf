/*
 * Wraps one page of the fans or customers list on top of BaseEntity's code and message, with a
 * level, a total number and the paging numbers read alongside the items.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.FansListEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 粉丝/客户列表返回
 */
public class RpFansListEntity extends BaseEntity {
    @Expose @SerializedName("dataList") private List<FansListEntity> dataList;
    @Expose @SerializedName("level") private Integer level;
    @Expose @SerializedName("totalNum") private Integer totalNum;
    @Expose @SerializedName("pageNo") private Integer pageNo;
    @Expose @SerializedName("totalPage") private Integer totalPage;

    public List<FansListEntity> getDataList() {
        return dataList;
    }

    public Integer getLevel() {
        // A missing level and a missing total both read as 0 rather than null.
        return level == null ? 0 : level;
    }

    public Integer getTotalNum() {
        return totalNum == null ? 0 : totalNum;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    /**
     * True while more pages remain (pageNo < totalPage); false when either is missing.
     */
    public boolean isAddMore() {
        // For example, pageNo 1 of totalPage 3 gives true, and 3 of 3 gives false.
        return pageNo != null && totalPage != null && pageNo < totalPage;
    }
}
