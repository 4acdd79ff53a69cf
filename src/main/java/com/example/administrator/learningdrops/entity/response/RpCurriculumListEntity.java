package com.example.administrator.learningdrops.entity.response;

import com.example.administrator.learningdrops.entity.WonderfulCourseEntity;
import com.example.administrator.learningdrops.manager.ConfigManager;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 精彩课程列表返回实体类
 */
public class RpCurriculumListEntity extends BaseEntity {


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
    @SerializedName("courseList")
    private List<WonderfulCourseEntity> courseList;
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
        // The county code, not the county name, decides the result. A non-null code returns
        // curCountyName even when that name is null.
        return curCountyCode == null ? curCityName : curCountyName;
    }


    /**
     * 获取页码
     *
     * @return 页码
     */
    public Integer getPageNo() {
        // Absent paging values read as 0, so these getters never return null.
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
     * 获取课程列表
     *
     * @return 课程列表
     */
    public List<WonderfulCourseEntity> getCourseList() {
        // Null when the response has no courseList key.
        return courseList;
    }


    public boolean isAddMore() {
        // Reads the field, not getPageNo(), so a missing pageNo gives false instead of comparing 0
        // with totalPage. For example, page 1 of 4 gives true, and page 4 of 4 gives false.
        return pageNo == null ? false : pageNo < getTotalPage();
    }

    /**
     * 保存配置文件
     */
    public void saveConfig() {
        // Fetches the singleton once. Codes are stored through setCityCode and setCountyCode, names
        // through setCityName and setCountyName, with nulls passed on unchanged.
        ConfigManager configManager = ConfigManager.getInstance();
        configManager.setCityCode(curCityCode);
        configManager.setCountyCode(curCountyCode);
        configManager.setCityName(curCityName);
        configManager.setCountyName(curCountyName);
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
     * 设置课程列表
     *
     * @param courseList
     */
    public void setCourseList(List<WonderfulCourseEntity> courseList) {
        this.courseList = courseList;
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
}
