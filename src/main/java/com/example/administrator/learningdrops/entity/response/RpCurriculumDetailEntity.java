/*
 * Holds a course-detail reply read by Gson: a nested CurriculumDetailEntity, group-buy info, a
 * collect flag and a trial flag. getCollect returns the raw flag, while isCollect reduces it to a
 * null-safe yes or no. The JSON key "try" is a Java keyword, so @SerializedName maps it onto the
 * field tryl.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.bean.GroupListBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 课程详情返回
 */
public class RpCurriculumDetailEntity extends BaseEntity {


    @Expose
    @SerializedName("collect")
    private Integer collect;
    /**
     * Holds the course itself. Its own getters supply the per-field defaults.
     */
    @Expose
    @SerializedName("details")
    private CurriculumDetailEntity details;
    @Expose
    @SerializedName("group")
    private GroupListBean group;
    /**
     * 立即试听标识，对应字段 try
     */
    @Expose
    @SerializedName("try")
    private Integer tryl;


    /**
     * 是否收藏
     *
     * @return
     */
    public Integer getCollect() {
        // Unlike isCollect, returns the raw Integer, which can be null.
        return collect;
    }


    /**
     * 课程详情
     *
     * @return
     */
    public CurriculumDetailEntity getDetails() {
        return details;
    }

    /**
     * 获取团购信息
     *
     * @return
     */
    public GroupListBean getGroup() {
        return group;
    }

    /**
     * 获取立即试听标识
     *
     * @return
     */
    public Integer getTryl() {
        // Returns the raw flag with no default, so it can be null.
        return tryl;
    }


    /**
     * 是否收藏
     *
     * @param collect
     */
    public void setCollect(Integer collect) {
        this.collect = collect;
    }


    /**
     * 设置课程详情
     *
     * @param details
     */
    public void setDetails(CurriculumDetailEntity details) {
        this.details = details;
    }

    /**
     * 设置团购信息
     *
     * @param group
     */
    public void setGroup(GroupListBean group) {
        this.group = group;
    }

    /**
     * 设置立即试听标识
     *
     * @param tryl
     */
    public void setTryl(Integer tryl) {
        this.tryl = tryl;
    }

    /**
     * 获取收藏标识
     * @return 已收藏为 true
     */
    public Boolean isCollect(){
        // The null check runs first, so a missing flag gives false. collect==1 unboxes and
        // compares as int, so only exactly 1 counts as collected. The result is autoboxed to
        // Boolean.
        return collect!=null&&collect==1;
    }
}
