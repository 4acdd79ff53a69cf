/*
 * Holds transport data bound from JSON by Gson: a name, a single number, a search URL and a list
 * of LogisticsBean entries. getCurtransportPrompt joins the name and number into one display
 * string. It falls back to a fixed text when Validator reports the name empty.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.example.administrator.shawbeframe.util.Validator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransportBean {

    @SerializedName("searchUrl")
    @Expose
    private String searchUrl;
    @SerializedName("singleNumber")
    @Expose
    private String singleNumber;
    @SerializedName("transportMsgList")
    @Expose
    private List<LogisticsBean> transportMsgList;
    @SerializedName("transportName")
    @Expose
    private String transportName;

    //当前物流提示
    public String getCurtransportPrompt(){
        // Only transportName is tested. With name "X" and number "42" the result is "X: 42", and a
        // null singleNumber is appended by StringBuffer as the text "null".
        if(Validator.isEmpty(transportName))
            return "未发货";
        else return new StringBuffer().append(transportName).append(": ").append(singleNumber).toString();

    }



    public String getSearchUrl() {
        return searchUrl;
    }

    public String getSingleNumber() {
        return singleNumber;
    }

    /**
     * Returns the stored list reference, or null when the key was missing.
     */
    public List<LogisticsBean> getTransportMsgList() {
        return transportMsgList;
    }

    public String getTransportName() {
        return transportName;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    public void setSingleNumber(String singleNumber) {
        this.singleNumber = singleNumber;
    }

    public void setTransportMsgList(List<LogisticsBean> transportMsgList) {
        this.transportMsgList = transportMsgList;
    }

    public void setTransportName(String transportName) {
        this.transportName = transportName;
    }
}
