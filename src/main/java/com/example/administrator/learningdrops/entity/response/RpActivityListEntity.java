/*
 * Holds one page of activities, plus the area the response reports for the search, read by Gson on
 * top of BaseEntity. getCurShowCityName picks the county name or the city name, depending on
 * whether a county code is present. isAddMore compares pageNo with totalPage to tell whether
 * another page follows. saveConfig copies the four area values into the ConfigManager singleton.
 * Fields are null when absent; only getTotalPage turns null into 0.
 */
package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.WonderfulActivityEntity;
import com.example.administrator.learningdrops.manager.ConfigManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 精彩活动列表返回
 */
public class RpActivityListEntity extends BaseEntity {


    /**
     * The city and county codes and names are the values saveConfig hands to ConfigManager.
     */
    @Expose
    @SerializedName("curCityCode")
    private Long curCityCode;
    @Expose
    @SerializedName("curCityName")
    private String curCityName;
    @Expose
    @SerializedName("curCountyCode")
    private Long curCountyCode;
    @Expose
    @SerializedName("curCountyName")
    private String curCountyName;
    @Expose
    @SerializedName("curLat")
    private Double curLat;
    @Expose
    @SerializedName("curLng")
    private Double curLng;
    /**
     * Holds the activities on this page. It is null when the key is absent.
     */
    @Expose
    @SerializedName("dataList")
    private List<WonderfulActivityEntity> dataList;
    /**
     * getPageNo returns this raw and can give null. isAddMore treats a null pageNo as no more
     * pages.
     */
    @Expose
    @SerializedName("pageNo")
    private Integer pageNo;
    @Expose
    @SerializedName("pageSize")
    private Integer pageSize;
    @Expose
    @SerializedName("totalPage")
    private Integer totalPage;

    /**
     * 获得当前城市编码
     *
     * @return
     */
    public Long getCurCityCode() {
        return curCityCode;
    }

    /**
     * 获取当前城市名称
     *
     * @return
     */
    public String getCurCityName() {
        return curCityName;
    }

    /**
     * 获取当前行政区编码
     *
     * @return
     */
    public Long getCurCountyCode() {
        return curCountyCode;
    }

    /**
     * 获取当前行政区名称
     *
     * @return
     */
    public String getCurCountyName() {
        return curCountyName;
    }

    /**
     * 获得当前纬度
     *
     * @return
     */
    public Double getCurLat() {
        return curLat;
    }

    /**
     * 获取当前经度
     *
     * @return
     */
    public Double getCurLng() {
        return curLng;
    }


    /**
     * 得到当前定位值
     */
    public String getCurShowCityName() {
        // The choice depends only on curCountyCode. A non-null code returns curCountyName, even if
        // that name is null. A null code returns curCityName.
        return curCountyCode == null ? curCityName : curCountyName;
    }

    /**
     * 获取活动列表
     *
     * @return
     */
    public List<WonderfulActivityEntity> getDataList() {
        return dataList;
    }

    /**
     * 获得页码
     *
     * @return
     */
    public Integer getPageNo() {
        return pageNo;
    }

    /**
     * 获取每页条数
     *
     * @return
     */
    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * 获取总页数
     *
     * @return
     */
    public Integer getTotalPage() {
        // A missing totalPage counts as 0 pages, which makes isAddMore false for any positive
        // pageNo.
        return totalPage == null ? 0 : totalPage;
    }

    /**
     * 设置当前城市编码
     *
     * @param curCityCode
     */
    public void setCurCityCode(Long curCityCode) {
        this.curCityCode = curCityCode;
    }

    /**
     * 设置当前城市名称
     *
     * @param curCityName
     */
    public void setCurCityName(String curCityName) {
        this.curCityName = curCityName;
    }

    /**
     * 设置当前行政区编码
     *
     * @param curCountyCode
     */
    public void setCurCountyCode(Long curCountyCode) {
        this.curCountyCode = curCountyCode;
    }

    /**
     * 设置当前行政区名称
     *
     * @param curCountyName
     */
    public void setCurCountyName(String curCountyName) {
        this.curCountyName = curCountyName;
    }

    /**
     * 设置当前纬度
     *
     * @param curLat
     */
    public void setCurLat(Double curLat) {
        this.curLat = curLat;
    }

    /**
     * 设置当前经度
     *
     * @param curLng
     */
    public void setCurLng(Double curLng) {
        this.curLng = curLng;
    }


    /**
     * 设置活动列表
     *
     * @param dataList
     */
    public void setDataList(List<WonderfulActivityEntity> dataList) {
        this.dataList = dataList;
    }

    /**
     * 设置页码
     *
     * @param pageNo
     */
    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * 设置每页条数
     *
     * @param pageSize
     */
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }


    /**
     * 设置总页数
     *
     * @param totalPage
     */
    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns true only when pageNo is set and is below the total. For example, pageNo 2 with
     * totalPage 5 gives true, and pageNo 5 gives false. A null pageNo returns false before any
     * unboxing.
     */
    public boolean isAddMore() {
        return pageNo == null ? false : pageNo < getTotalPage();
    }

    /**
     * 保存配置文件
     */
    public void saveConfig() {
        // Stores the city code through setCityCode, the county code through setCountyCode, the city
        // name through setCityName and the county name through setCountyName. Null values are passed
        // on unchanged.
        ConfigManager.getInstance().setCityCode(curCityCode);
        // Each call fetches the singleton again, and the county code is stored even when it is
        // null.
        ConfigManager.getInstance().setCountyCode(curCountyCode);
        ConfigManager.getInstance().setCityName(curCityName);
        ConfigManager.getInstance().setCountyName(curCountyName);
    }
}
