/*
 * Sales report response with one list of line chart points from the JSON key dataList; unlike the
 * paged lists, it has no page fields.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.LineChartSaleEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 销售报表返回
 */
public class RpSalesReportEntity extends BaseEntity {
    @Expose @SerializedName("dataList") private List<LineChartSaleEntity> dataList;

    public List<LineChartSaleEntity> getDataList() {
        return dataList;
    }
}
