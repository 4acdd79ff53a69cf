/*
 * Holds one agency's statistics parsed from JSON: today's and yesterday's order counts and sales,
 * client totals with today's additions for the agency and for "my" clients, and today's and total
 * dividends. Each getter returns 0 or 0.0 in place of a field that is missing from the reply, so
 * callers can unbox or format the values without a null check.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 机构统计数据: order, sales, client and dividend figures of one agency.
 */
public class AgencyCensusEntity {
    /**
     * Counts are Integer and money figures are Double. A key that is absent from the JSON leaves
     * its field null, and the getter substitutes zero.
     */
    @Expose @SerializedName("todayOrderNum") private Integer todayOrderNum;
    @Expose @SerializedName("yesterdayOrderNum") private Integer yesterdayOrderNum;
    @Expose @SerializedName("todaySales") private Double todaySales;
    @Expose @SerializedName("yesterdaySales") private Double yesterdaySales;
    /**
     * Each client total is paired with the number of clients added today.
     */
    @Expose @SerializedName("agencyClient") private Integer agencyClient;
    @Expose @SerializedName("todayAddedAgencyClient") private Integer todayAddedAgencyClient;
    @Expose @SerializedName("myClient") private Integer myClient;
    @Expose @SerializedName("todayAddedMyClient") private Integer todayAddedMyClient;
    @Expose @SerializedName("todayDividends") private Double todayDividends;
    @Expose @SerializedName("totalDividends") private Double totalDividends;

    public Integer getTodayOrderNum() {
        return todayOrderNum == null ? 0 : todayOrderNum;
    }

    public Integer getYesterdayOrderNum() {
        return yesterdayOrderNum == null ? 0 : yesterdayOrderNum;
    }

    public Double getTodaySales() {
        return todaySales == null ? 0.0 : todaySales;
    }

    public Double getYesterdaySales() {
        return yesterdaySales == null ? 0.0 : yesterdaySales;
    }

    public Integer getAgencyClient() {
        return agencyClient == null ? 0 : agencyClient;
    }

    public Integer getTodayAddedAgencyClient() {
        return todayAddedAgencyClient == null ? 0 : todayAddedAgencyClient;
    }

    public Integer getMyClient() {
        return myClient == null ? 0 : myClient;
    }

    public Integer getTodayAddedMyClient() {
        return todayAddedMyClient == null ? 0 : todayAddedMyClient;
    }

    public Double getTodayDividends() {
        return todayDividends == null ? 0.0 : todayDividends;
    }

    public Double getTotalDividends() {
        return totalDividends == null ? 0.0 : totalDividends;
    }
}
