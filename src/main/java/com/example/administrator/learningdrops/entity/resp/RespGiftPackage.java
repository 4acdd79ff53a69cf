/*
 * Response holding a referrer user id and an image address for the chosen gift package, each read
 * by Gson from the JSON key of the same name. Both sit on top of the fields of BaseEntity.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 返回选择的 礼包套餐信息
 *
 */

public class RespGiftPackage extends BaseEntity {

    /**
     * 推荐人id
     */
    @Expose
    @SerializedName("defaultSourceUserId")
    private Long defaultSourceUserId;

    /**
     * 图片地址
     */
    @Expose
    @SerializedName("imgUrl")
    private String imgUrl;

    /**
     * Returns 0 in place of a missing or null referrer id, so callers can test for zero instead of
     * null. The image getter returns null as it stands.
     */
    public Long getDefaultSourceUserId() {
        return defaultSourceUserId == null ? 0 : defaultSourceUserId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setDefaultSourceUserId(Long defaultSourceUserId) {
        this.defaultSourceUserId = defaultSourceUserId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
