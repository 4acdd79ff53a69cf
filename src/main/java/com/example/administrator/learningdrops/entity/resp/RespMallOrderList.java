/*
 * One page of mall orders, carrying the order list with the page number, page size, total count
 * and total page count the server sent. Each value is read by Gson from the JSON key of the same
 * name. The paging getters give no defaults, so any may be null. isMore combines pageNo and
 * totalPage to decide whether another page can be requested.
 */
package com.example.administrator.learningdrops.entity.resp;

import com.example.administrator.learningdrops.entity.bean.MallOrderListBean;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取商城订单列表
 *
 */
public class RespMallOrderList extends BaseEntity {

    /**
     * 商城订单列表
     */
    @Expose
    @SerializedName("list")
    private List<MallOrderListBean> list;

    /**
     * 第几页
     */
    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;

    /**
     * 每页显示多少
     */
    @Expose
    @SerializedName("pageSize")
    private Integer pageSize;

    /**
     * 总条数
     */
    @Expose
    @SerializedName("totalNum")
    private Integer totalNum;

    /**
     * 总页数
     */
    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;

    public List<MallOrderListBean> getList() {
        return list;
    }

    /**
     * May be null if the reply lacked pageNo; isMore is the null-guarded way to use it.
     */
    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    /**
     * True only when both values are present and the current page is below the total. For example,
     * pageNo 2 with totalPage 3 gives true; 3 with 3 gives false; a null in either gives false,
     * with no unboxing error.
     */
    public boolean isMore(){
        return pageNo != null && getTotalPage() != null && pageNo < getTotalPage();
    }

    public void setList(List<MallOrderListBean> list) {
        this.list = list;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
