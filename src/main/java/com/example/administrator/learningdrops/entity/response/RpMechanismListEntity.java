package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.NearbyMechanismEntity;
import com.example.administrator.learningdrops.manager.ConfigManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 附近机构返回实体类
 */
public class RpMechanismListEntity extends BaseEntity {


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
    @Expose
    @SerializedName("agencyList")
    private List<NearbyMechanismEntity> agencyList;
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
     * 获取当前搜索城市编码
     *
     * @return 当前搜索城市编码
     */
    public Long getCurCityCode() {
        return curCityCode;
    }

    /**
     * 获取当前搜索城市名称
     *
     * @return 当前搜索城市名称
     */
    public String getCurCityName() {
        return curCityName;
    }

    /**
     * 获取当前搜索行政区编码
     *
     * @return 当前搜索行政区编码
     */
    public Long getCurCountyCode() {
        return curCountyCode;
    }

    /**
     * 获取当前搜索行政区名称
     *
     * @return 当前搜索行政区名称
     */
    public String getCurCountyName() {
        return curCountyName;
    }

    /**
     * 获取当前搜索纬度
     *
     * @return 当前搜索纬度
     */
    public Double getCurLat() {
        return curLat;
    }

    /**
     * 获取当前搜索经度
     *
     * @return 当前搜索经度
     */
    public Double getCurLng() {
        return curLng;
    }

    /**
     * 得到当前定位值
     */
    public String getCurShowCityName() {
        // The county code alone decides: when it is non-null, curCountyName is returned even if
        // that name is null; otherwise curCityName.
        return curCountyCode == null ? curCityName : curCountyName;
    }

    /**
     * 获取机构列表
     *
     * @return 机构列表
     */
    public List<NearbyMechanismEntity> getAgencyList() {
        // Null when the response has no agencyList key.
        return agencyList;
    }

    /**
     * 获取页码
     *
     * @return 页码
     */
    public Integer getPageNo() {
        // Missing paging values read as 0, so callers can unbox without a null check.
        return pageNo == null ? 0 : pageNo;
    }

    /**
     * 获取每页条数
     *
     * @return 每页条数
     */
    public Integer getPageSize() {
        return pageSize == null ? 0 : pageSize;
    }

    /**
     * 获取总页数
     *
     * @return 总页数
     */
    public Integer getTotalPage() {
        return totalPage == null ? 0 : totalPage;
    }


    /**
     * 设置当前搜索城市编码
     *
     * @param curCityCode 当前搜索城市编码
     */
    public void setCurCityCode(Long curCityCode) {
        this.curCityCode = curCityCode;
    }

    /**
     * 设置当前搜索城市名称
     *
     * @param curCityName 当前搜索城市名称
     */
    public void setCurCityName(String curCityName) {
        this.curCityName = curCityName;
    }

    /**
     * 设置当前搜索行政区编码
     *
     * @param curCountyCode 当前搜索行政区编码
     */
    public void setCurCountyCode(Long curCountyCode) {
        this.curCountyCode = curCountyCode;
    }

    /**
     * 设置当前搜索行政区名称
     *
     * @param curCountyName 当前搜索行政区名称
     */
    public void setCurCountyName(String curCountyName) {
        this.curCountyName = curCountyName;
    }

    /**
     * 设置当前搜索纬度
     *
     * @param curLat 当前搜索纬度
     */
    public void setCurLat(Double curLat) {
        this.curLat = curLat;
    }

    /**
     * 设置当前搜索经度
     *
     * @param curLng 当前搜索经度
     */
    public void setCurLng(Double curLng) {
        this.curLng = curLng;
    }

    /**
     * 设置机构列表
     *
     * @param agencyList
     */
    public void setAgencyList(List<NearbyMechanismEntity> agencyList) {
        this.agencyList = agencyList;
    }

    /**
     * 设置页码
     *
     * @param pageNo 页码
     */
    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * 设置每页条数
     *
     * @param pageSize 每页条数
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


    public boolean isAddMore() {
        // Uses the raw pageNo, so a missing page gives false. Otherwise page 2 of 5 gives true,
        // and page 5 of 5 gives false because the comparison is strict.
        return pageNo == null ? false : pageNo < getTotalPage();
    }

    /**
     * 保存配置文件
     */
    public void saveConfig() {
        // City code goes to setCityCode, county code to setCountyCode, city name to setCityName and county
        // name to setCountyName. Nulls are passed on unchanged.
        ConfigManager.getInstance().setCityCode(curCityCode);
        ConfigManager.getInstance().setCountyCode(curCountyCode);
        ConfigManager.getInstance().setCityName(curCityName);
        ConfigManager.getInstance().setCountyName(curCountyName);
    }
}
