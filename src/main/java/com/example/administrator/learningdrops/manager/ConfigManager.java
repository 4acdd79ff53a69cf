package com.example.administrator.learningdrops.manager;

import android.app.Application;

import com.example.administrator.shawbeframe.util.Validator;

public class ConfigManager {
    private static ConfigManager instance;
    private Long userId;
    private Long classId;
    private String alias;
    private String className;
    private Double latitude;
    private Double longitude;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null)
                    instance = new ConfigManager();
            }
        }
        return instance;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /*
    * 设置userId
    * */
    public void setUserId(Long userId) {
        if (this.userId == null || !this.userId.equals(userId))
            this.userId = userId;
    }
    /*
    * 设置alias
    * */

    public void setAlias(String alias) {
        if (this.alias == null || !this.alias.equals(alias))
            this.alias = alias;

    }

    /**
     * 别名为空或userId、classId与当前记录不同时返回true
     *
     * @param userId
     * @param classId
     * @param alias
     * @return boolean
     */
    public boolean differs(Long userId, Long classId, String alias) {
        if (Validator.isEmpty(alias))
            return true;
        if (this.userId != null && !this.userId.equals(userId))
            return true;

        if (userId != null && !userId.equals(this.userId))
            return true;

        if (this.classId != null && !this.classId.equals(classId))
            return true;

        if (classId != null && !classId.equals(this.classId))
            return true;

        return false;
    }

    public String getAlias() {
        return alias;
    }



    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /*
    * 设置classId
    * */

    public void setClassId(Long classId) {
        if (this.classId == null || !this.classId.equals(classId))
            this.classId = classId;
    }

    /*
    * 设置ClassName
    * */

    public void setClassName(String className) {
        if (this.className == null || !this.className.equals(className))
            this.className = className;
    }

    public Long getUserId() {
        return userId;
    }

    public Long getClassId() {
        return classId;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /*
    * 获取ClassId获取别名或者班级名
    * */

    public String getName() {
        return classId == null ? alias : className;
    }
}
