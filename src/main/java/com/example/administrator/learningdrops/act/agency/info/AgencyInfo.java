package com.example.administrator.learningdrops.act.agency.info;

/**
 * 文件名：AgencyInfo
 * 描 述：机构基础数据
 */
public interface AgencyInfo {

    /**
     * Basic agency data: the order range's start and end dates and the agency id.
     */
    String getStartDate();
    String getEndDate();
    Long getAgencyId();
}
