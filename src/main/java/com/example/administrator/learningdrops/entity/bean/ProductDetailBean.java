/*
 * Holds one product's detail record as Gson binds it to and from JSON, each field tied to the key
 * in its @SerializedName. The spec list nests ProductFormatBean entries and the type field nests a
 * MallClassifyBean. Getters for buyStatus, collect, referrerStatus and every Double field
 * substitute zero when the value is null, so callers can do arithmetic on them without a null
 * check. The other getters return the stored value, which may be null. Setters store what they are
 * given with no checks.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailBean {
    @SerializedName("activityEndTime")
    @Expose
    private Long activityEndTime;
    @SerializedName("activityStartTime")
    @Expose
    private Long activityStartTime;
    @SerializedName("activityType")
    @Expose
    private Integer activityType;
    @SerializedName("buyStatus")
    @Expose
    private Integer buyStatus;
    @SerializedName("carProductNum")
    @Expose
    private Integer carProductNum;
    @SerializedName("collect")
    @Expose
    private Integer collect;
    /**
     * Holds the parsed array of strings, or null when the key is missing; the getter does not
     * substitute an empty list.
     */
    @SerializedName("contentDetails")
    @Expose
    private List<String> contentDetails;
    @SerializedName("coverImg")
    @Expose
    private String coverImg;
    @SerializedName("curSpecId")
    @Expose
    private Long curSpecId;
    @SerializedName("curSpecName")
    @Expose
    private String curSpecName;
    @SerializedName("groupPrice")
    @Expose
    private Double groupPrice;
    @SerializedName("originalPrice")
    @Expose
    private Double originalPrice;
    @SerializedName("postage")
    @Expose
    private Double postage;
    @SerializedName("price")
    @Expose
    private Double price;
    @SerializedName("productActivityId")
    @Expose
    private Long productActivityId;
    @SerializedName("productId")
    @Expose
    private Long productId;
    @SerializedName("productNumber")
    @Expose
    private String productNumber;
    @SerializedName("productTitle")
    @Expose
    private String productTitle;
    @SerializedName("productViceTitle")
    @Expose
    private String productViceTitle;
    @SerializedName("realThing")
    @Expose
    private Integer realThing;
    @SerializedName("referrerStatus")
    @Expose
    private Integer referrerStatus;
    @SerializedName("revealImg")
    @Expose
    private List<String> revealImg;
    /**
     * Each element carries one spec's own prices, stock and sales. curSpecId and curSpecName are
     * separate fields, and nothing in this class checks that they match an entry of this list.
     */
    @SerializedName("specList")
    @Expose
    private List<ProductFormatBean> specList;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("tlDeduction")
    @Expose
    private Double tlDeduction;
    /**
     * Parsed into a MallClassifyBean; null when the JSON lacks the key.
     */
    @SerializedName("type")
    @Expose
    private MallClassifyBean type;

    /**
     * Returned as stored, so unboxing a missing time into a long throws NullPointerException.
     */
    public Long getActivityEndTime() {
        return activityEndTime;
    }

    public Long getActivityStartTime() {
        return activityStartTime;
    }

    public Integer getActivityType() {
        return activityType;
    }

    /**
     * The int branch makes the ternary an int expression, so a missing buyStatus reads as 0 and a
     * present one passes through unchanged.
     */
    public Integer getBuyStatus() {
        return buyStatus==null? 0:buyStatus;
    }

    public Integer getCarProductNum() {
        return carProductNum;
    }

    /**
     * A missing collect is reported as 0, the same as an explicit 0.
     */
    public Integer getCollect() {
        return collect==null? 0:collect;
    }

    public List<String> getContentDetails() {
        return contentDetails;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public Long getCurSpecId() {
        return curSpecId;
    }

    public String getCurSpecName() {
        return curSpecName;
    }

    /**
     * The int literal 0 is widened to double before boxing, so a null groupPrice comes back as
     * 0.0; a stored 19.9 is returned as 19.9.
     */
    public Double getGroupPrice() {
        return groupPrice==null? 0:groupPrice;
    }

    /**
     * Defaults to 0.0 like groupPrice, so a missing originalPrice cannot be told apart from a zero
     * one.
     */
    public Double getOriginalPrice() {
        return originalPrice==null? 0:originalPrice;
    }

    /**
     * A null postage reads as 0.0, so adding it to getPrice() is safe from unboxing errors.
     */
    public Double getPostage() {
        return postage==null? 0:postage;
    }

    /**
     * Price falls back to 0.0; for example, a null price and a postage of 5.0 sum to 5.0.
     */
    public Double getPrice() {
        return price==null? 0:price;
    }

    public Long getProductActivityId() {
        return productActivityId;
    }

    public Long getProductId() {
        return productId;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public String getProductViceTitle() {
        return productViceTitle;
    }

    /**
     * Unlike buyStatus, this flag is returned raw and may be null.
     */
    public Integer getRealThing() {
        return realThing;
    }

    /**
     * A null referrerStatus reads as 0.
     */
    public Integer getReferrerStatus() {
        return referrerStatus == null? 0:referrerStatus;
    }

    /**
     * Returns the list reference itself, so changes made by a caller show up in this bean.
     */
    public List<String> getRevealImg() {
        return revealImg;
    }

    public List<ProductFormatBean> getSpecList() {
        return specList;
    }

    public Integer getStatus() {
        return status;
    }

    /**
     * A null tlDeduction reads as 0.0.
     */
    public Double getTlDeduction() {
        return tlDeduction==null? 0:tlDeduction;
    }

    public MallClassifyBean getType() {
        return type;
    }

    public void setActivityEndTime(Long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public void setActivityStartTime(Long activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public void setBuyStatus(Integer buyStatus) {
        this.buyStatus = buyStatus;
    }

    public void setCarProductNum(Integer carProductNum) {
        this.carProductNum = carProductNum;
    }

    public void setCollect(Integer collect) {
        this.collect = collect;
    }

    public void setContentDetails(List<String> contentDetails) {
        this.contentDetails = contentDetails;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public void setCurSpecId(Long curSpecId) {
        this.curSpecId = curSpecId;
    }

    public void setCurSpecName(String curSpecName) {
        this.curSpecName = curSpecName;
    }

    public void setGroupPrice(Double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPostage(Double postage) {
        this.postage = postage;
    }

    /**
     * Null is accepted here, and getPrice then reports 0.0 again.
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    public void setProductActivityId(Long productActivityId) {
        this.productActivityId = productActivityId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setProductViceTitle(String productViceTitle) {
        this.productViceTitle = productViceTitle;
    }

    public void setRealThing(Integer realThing) {
        this.realThing = realThing;
    }

    public void setReferrerStatus(Integer referrerStatus) {
        this.referrerStatus = referrerStatus;
    }

    public void setRevealImg(List<String> revealImg) {
        this.revealImg = revealImg;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setSpecList(List<ProductFormatBean> specList) {
        this.specList = specList;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTlDeduction(Double tlDeduction) {
        this.tlDeduction = tlDeduction;
    }

    public void setType(MallClassifyBean type) {
        this.type = type;
    }
}
