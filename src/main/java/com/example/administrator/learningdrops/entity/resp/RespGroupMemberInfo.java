/*
 * Response wrapper whose JSON "data" key is read into the GroupMemberInfoBean imported from the
 * entity.bean package, added to the fields of BaseEntity.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.GroupMemberInfoBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RespGroupMemberInfo extends BaseEntity {

    @Expose
    @SerializedName("data")
    private GroupMemberInfoBean data;

    /**
     * Null when the reply carried no "data" key.
     */
    public GroupMemberInfoBean getData() {
        return data;
    }

    public void setData(GroupMemberInfoBean data) {
        this.data = data;
    }
}
