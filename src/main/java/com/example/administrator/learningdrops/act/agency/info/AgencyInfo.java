package com.example.administrator.learningdrops.act.agency.info;

/**
 * 文件名：AgencyInfo
 * 描 述：机构基础数据
 */
public interface AgencyInfo {

    /**
     * Basic agency data: name, image address and id.
     */
    String getAgencyName();
    String getAgencyImage();
    Long getAgencyId();
}
