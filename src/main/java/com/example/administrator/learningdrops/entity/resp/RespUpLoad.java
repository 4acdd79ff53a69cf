/*
 * Upload response that gives the stored file's path prefix and path as separate strings, read from
 * "fileHttp" and "src". getCompleteSrc joins them into one usable address.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 文件上传
 *
 */

public class RespUpLoad extends BaseEntity {

    /**
     * 文件路径前缀
     */
    @Expose
    @SerializedName("fileHttp")
    private String fileHttp;

    /**
     * 文件路径
     */
    @Expose
    @SerializedName("src")
    private String src;

    public String getFileHttp() {
        return fileHttp;
    }

    /**
     * Plain string concatenation with nothing inserted between the parts, so the prefix must carry
     * any separator itself. For example, "p/" and "a.png" give "p/a.png". A null part is written
     * as the text "null".
     */
    public String getCompleteSrc(){
        return fileHttp + src;
    }

    public String getSrc() {
        return src;
    }

    public void setFileHttp(String fileHttp) {
        this.fileHttp = fileHttp;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
