/*
 * Holds the current location selection for the process in one lazily created instance: city and
 * county codes and names, plus latitude and longitude. Callers can use differs to check a new city
 * and county pair against the stored one before writing it through the setters. getName picks the
 * display name from whichever level is set.
 */
package com.example.administrator.learningdrops.manager;

import android.app.Application;

import com.example.administrator.shawbeframe.util.Validator;

public class ConfigManager {
    private static ConfigManager instance;
    private Long cityCode;
    private Long countyCode;
    private String cityName;
    private String countyName;
    private Double latitude;
    private Double longitude;

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        // The lock is taken only while instance is still null, and the second check stops two
        // threads that both passed the first from each creating an instance.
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
    * 设置cityCode
    * */
    public void setCityCode(Long cityCode) {
        // Whether or not the branch runs, cityCode ends up equal to the argument, including null.
        // The same holds for the other guarded setters.
        if (this.cityCode == null || !this.cityCode.equals(cityCode))
            this.cityCode = cityCode;
    }
    /*
    * 设置cityName
    * */

    public void setCityName(String cityName) {
        if (this.cityName == null || !this.cityName.equals(cityName))
            this.cityName = cityName;

    }

    /**
     * cityName为空或cityCode、countyCode与当前记录不同时返回true
     *
     * @param cityCode
     * @param countyCode
     * @param cityName
     * @return boolean
     */
    public boolean differs(Long cityCode, Long countyCode, String cityName) {
        if (Validator.isEmpty(cityName))
            return true;
        // Codes are compared in both directions, so null against non-null counts as different
        // while two nulls count as equal. With stored city 5 and no county, (5, null) gives false
        // and (5, 7) gives true at the county check. The name is only checked for emptiness, never
        // compared.
        if (this.cityCode != null && !this.cityCode.equals(cityCode))
            return true;

        if (cityCode != null && !cityCode.equals(this.cityCode))
            return true;

        if (this.countyCode != null && !this.countyCode.equals(countyCode))
            return true;

        if (countyCode != null && !countyCode.equals(this.countyCode))
            return true;

        return false;
    }

    public String getCityName() {
        return cityName;
    }



    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /*
    * 设置countyCode
    * */

    public void setCountyCode(Long countyCode) {
        if (this.countyCode == null || !this.countyCode.equals(countyCode))
            this.countyCode = countyCode;
    }

    /*
    * 设置countyName
    * */

    public void setCountyName(String countyName) {
        if (this.countyName == null || !this.countyName.equals(countyName))
            this.countyName = countyName;
    }

    public Long getCityCode() {
        return cityCode;
    }

    public Long getCountyCode() {
        return countyCode;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    /*
    * 获取countyCode获取cityName或者countyName
    * */

    public String getName() {
        // A non-null countyCode selects countyName even when that name is null.
        return countyCode == null ? cityName : countyName;
    }
}
