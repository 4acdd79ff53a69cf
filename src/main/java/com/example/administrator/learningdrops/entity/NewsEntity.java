/*
 * Holds one message read from JSON via Gson. title, status, msgType, msg, createTime and messageId
 * carry @Expose and keys equal to their names. hintContnt, isPaySuccess and text have no
 * annotations, so a Gson that requires @Expose skips them. No getter supplies a default, so any
 * unset field reads as null.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsEntity {
    @Expose @SerializedName("title") private String title;
    @Expose @SerializedName("status") private Integer status;
    @Expose @SerializedName("msgType") private Integer msgType;
    @Expose @SerializedName("msg") private String msg;
    /**
     * createTime is returned as it is, so a missing key gives null rather than the 0 default used
     * in BillListEntity.getTime.
     */
    @Expose @SerializedName("createTime") private Long createTime;
    @Expose @SerializedName("messageId") private Long messageId;
    private String hintContnt;
    /**
     * isPaySuccess is accessed through getPaySuccess and setPaySuccess, without the is prefix. As
     * a Boolean it reads null until set, so if (getPaySuccess()) throws before any value is
     * stored.
     */
    private Boolean isPaySuccess;
    private String text;

    public Long getCreateTime() {
        return createTime;
    }

    public String getHintContnt() {
        return hintContnt;
    }

    public Long getMessageId() {
        return messageId;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getMsgType() {
        return msgType;
    }

    public Boolean getPaySuccess() {
        return isPaySuccess;
    }

    public Integer getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setHintContnt(String hintContnt) {
        this.hintContnt = hintContnt;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgType(Integer msgType) {
        this.msgType = msgType;
    }

    public void setPaySuccess(Boolean paySuccess) {
        isPaySuccess = paySuccess;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
