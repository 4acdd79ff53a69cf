/*
 * Holds a response body that Gson fills from the JSON keys named in each @SerializedName, with
 * @Expose marking every field for Gson setups that only handle annotated fields. The collect,
 * order, mall order and user objects map to their own nested types, and the problem URL and guest
 * phone are plain strings. Each getter except getBuyStatus returns the field as stored, which is
 * null when its key was missing from the JSON.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.CenterCollectInfoEntity;
import com.example.administrator.learningdrops.entity.CenterOrderInfoEntity;
import com.example.administrator.learningdrops.entity.CenterUserInfoEntity;
import com.example.administrator.learningdrops.entity.bean.CenterMallOrderInfoBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RpUserCenterInfoEntity extends BaseEntity {


    @SerializedName("buyStatus")
    @Expose
    private Integer buyStatus;

    @SerializedName("collect")
    @Expose
    private CenterCollectInfoEntity collect;

    @SerializedName("commonProblemUrl")
    @Expose
    private String commonProblemUrl;

    @SerializedName("guestPhone")
    @Expose
    private String guestPhone;

    @SerializedName("mallOrder")
    @Expose
    private CenterMallOrderInfoBean mallOrder;

    @SerializedName("order")
    @Expose
    private CenterOrderInfoEntity order;

    @SerializedName("user")
    @Expose
    private CenterUserInfoEntity user;

    /**
     * A missing or null buyStatus reads as 0, so callers can unbox or compare it without a null
     * check. setBuyStatus(null) still stores null, and this getter still returns 0.
     */
    public Integer getBuyStatus() {
        return buyStatus == null ? 0 : buyStatus;
    }

    public CenterCollectInfoEntity getCollect() {
        return collect;
    }

    public String getCommonProblemUrl() {
        return commonProblemUrl;
    }

    public String getGuestPhone() {
        return guestPhone;
    }

    public CenterMallOrderInfoBean getMallOrder() {
        return mallOrder;
    }

    public CenterOrderInfoEntity getOrder() {
        return order;
    }

    public CenterUserInfoEntity getUser() {
        return user;
    }

    public void setBuyStatus(Integer buyStatus) {
        this.buyStatus = buyStatus;
    }

    public void setCollect(CenterCollectInfoEntity collect) {
        this.collect = collect;
    }

    public void setCommonProblemUrl(String commonProblemUrl) {
        this.commonProblemUrl = commonProblemUrl;
    }

    public void setGuestPhone(String guestPhone) {
        this.guestPhone = guestPhone;
    }

    public void setMallOrder(CenterMallOrderInfoBean mallOrder) {
        this.mallOrder = mallOrder;
    }

    public void setOrder(CenterOrderInfoEntity order) {
        this.order = order;
    }

    public void setUser(CenterUserInfoEntity user) {
        this.user = user;
    }
}
