/*
 * Describes one spec of a product, the element type of ProductDetailBean's spec list, bound to
 * JSON keys by Gson. Only groupPrice and stockNum fall back to zero when absent. Here
 * originalPrice, price and tlDeduction return null for a missing key, unlike in ProductDetailBean.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductFormatBean {
    @SerializedName("groupPrice")
    @Expose
    private Double groupPrice;
    @SerializedName("originalPrice")
    @Expose
    private Double originalPrice;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("salesNum")
    @Expose
    private Integer salesNum;
    @SerializedName("specId")
    @Expose
    private Long specId;
    @SerializedName("specName")
    @Expose
    private String specName;
    @SerializedName("stockNum")
    @Expose
    private Integer stockNum;
    @SerializedName("tlDeduction")
    @Expose
    private Double tlDeduction;

    /**
     * A null groupPrice yields 0.0 because the int 0 is widened to double before boxing.
     */
    public Double getGroupPrice() {
        return groupPrice==null? 0:groupPrice;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    /**
     * May return null; unboxing it for arithmetic throws NullPointerException.
     */
    public Double getPrice() {
        return price;
    }

    public Integer getSalesNum() {
        return salesNum;
    }

    public Long getSpecId() {
        return specId;
    }

    public String getSpecName() {
        return specName;
    }

    /**
     * A missing stockNum reads as 0 and cannot be distinguished from an explicit 0.
     */
    public Integer getStockNum() {
        return stockNum==null? 0:stockNum;
    }

    public Double getTlDeduction() {
        return tlDeduction;
    }

    public void setGroupPrice(Double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setSalesNum(Integer salesNum) {
        this.salesNum = salesNum;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setStockNum(Integer stockNum) {
        this.stockNum = stockNum;
    }

    public void setTlDeduction(Double tlDeduction) {
        this.tlDeduction = tlDeduction;
    }
}
