/*
 * Home page response that bundles a list of NewsBean items, a list of CourseOptionBean types and
 * an unread message count. Each is read by Gson from the JSON key of the same name, on top of the
 * fields of BaseEntity. Only the count is given a default when absent.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.CourseOptionBean;
import com.example.administrator.learningdrops.entity.bean.NewsBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页
 *
 *
 */

public class RespIndexMainInfo extends BaseEntity {

    /**
     * 头条列表
     */
    @Expose
    @SerializedName("newsList")
    private List<NewsBean> newsList;

    /**
     * 类型列表
     */
    @Expose
    @SerializedName("typeList")
    private List<CourseOptionBean> typeList;

    /**
     * 未读消息数量
     */
    @Expose
    @SerializedName("unreadMessageNum")
    private Integer unreadMessageNum;

    public List<NewsBean> getNewsList() {
        return newsList;
    }

    public List<CourseOptionBean> getTypeList() {
        return typeList;
    }

    /**
     * Returns 0 when unreadMessageNum was absent or null, so a badge check such as count greater
     * than 0 never unboxes null. The two list getters return null instead of an empty list.
     */
    public Integer getUnreadMessageNum() {
        return unreadMessageNum == null ? 0 : unreadMessageNum;
    }

    public void setNewsList(List<NewsBean> newsList) {
        this.newsList = newsList;
    }

    public void setTypeList(List<CourseOptionBean> typeList) {
        this.typeList = typeList;
    }

    public void setUnreadMessageNum(Integer unreadMessageNum) {
        this.unreadMessageNum = unreadMessageNum;
    }
}
