/*
 * Represents one bill log line read from JSON via Gson. time, over and amount fall back to 0 when
 * missing, and getLogTypeStr turns the numeric logType into a sign string.
 */
package com.example.administrator.learningdrops.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BillListEntity {
    @Expose @SerializedName("time") private Long time;
    @Expose @SerializedName("over") private Double over;
    @Expose @SerializedName("amount") private Double amount;
    @Expose @SerializedName("logId") private Integer logId;
    @Expose @SerializedName("logType") private Integer logType;
    @Expose @SerializedName("logDesc") private String logDesc;

    public Double getAmount() {
        // The int literal 0 is promoted to double, so a null amount returns 0.0 instead of
        // throwing on unboxing; getOver and getTime follow the same pattern, with getTime giving
        // 0L.
        return amount == null ? 0 : amount;
    }

    public String getLogDesc() {
        return logDesc;
    }

    public Integer getLogId() {
        return logId;
    }

    public Integer getLogType() {
        return logType;
    }

    /**
     * Maps logType 0 to "-" and 1 to "+". Null or any other value, for example 2, falls through to
     * an empty string.
     */
    public String getLogTypeStr() {
        if (null != logType) {
            if (logType == 0) {
                return "-";
            } else if (logType == 1){
                return "+";
            }
        }
        return "";
    }

    public Double getOver() {
        return over == null ? 0 : over;
    }

    public Long getTime() {
        return time == null ? 0 : time;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setLogDesc(String logDesc) {
        this.logDesc = logDesc;
    }

    public void setLogId(Integer logId) {
        this.logId = logId;
    }

    public void setLogType(Integer logType) {
        this.logType = logType;
    }

    public void setOver(Double over) {
        this.over = over;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
