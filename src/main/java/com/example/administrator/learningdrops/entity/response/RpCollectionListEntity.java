/*
 * Wraps one page of the collection list on top of BaseEntity's code and message, with the page
 * number and page count read alongside the items.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.CollectionListEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 收藏列表返回
 */
public class RpCollectionListEntity extends BaseEntity {
    @Expose @SerializedName("list") private List<CollectionListEntity> list;
    @Expose @SerializedName("pageNo") private Integer pageNo;
    @Expose @SerializedName("totalPage") private Integer totalPage;

    public List<CollectionListEntity> getList() {
        return list;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    /**
     * True while more pages remain (pageNo < totalPage); false when either is missing.
     */
    public boolean isAddMore() {
        // For example, pageNo 4 of totalPage 4 gives false, since that is the last page.
        return pageNo != null && totalPage != null && pageNo < totalPage;
    }
}
