/*
 * Describes one product line as Gson reads it from JSON: product, spec and store identity,
 * pricing, quantities, flags for activity type, group buying and physical goods, a score, and a
 * tlDeduction amount. Several getters replace a missing value with a default: -1 for activityType,
 * 0 for groupNum, num, quantity and both prices, and 5 for score, while the rest return the raw
 * field or null. Two fields take their values from differently named JSON keys, and upLoads is a
 * local list of RespUpLoad entries that starts empty and carries no Gson annotations.
 */
package com.example.administrator.learningdrops.entity.bean;

import com.example.administrator.learningdrops.entity.resp.RespUpLoad;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品基本信息实体类
 */
public class ProductBean {

    /**
     * 活动商品则活动类型:1预售商品 2秒杀商品 -1默认商品
     */
    @SerializedName("activityType")
    @Expose
    private Integer activityType;

    /**
     * 是否评价
     */
    @SerializedName("evaluate")
    @Expose
    private String evaluate;

    /**
     * 是否团购：0否 1是
     */
    @SerializedName("groupNum")
    @Expose
    private Integer groupNum;

    /**
     * num
     */
    @SerializedName("num")
    @Expose
    private Integer num;

    /**
     * 原价
     */
    @SerializedName("originalPrice")
    @Expose
    private Double originalPrice;

    /**
     * postage
     */
    @SerializedName("postage")
    @Expose
    private Double postage;

    /**
     * 售价
     */
    @SerializedName("price")
    @Expose
    private Double price;

    /**
     * 商品id
     */
    @SerializedName("productId")
    @Expose
    private Long productId;

    /**
     * productImg
     */
    @SerializedName("coverImg")
    @Expose
    private String productImg;

    /**
     * productIntro
     */
    @SerializedName("productIntro")
    @Expose
    private String productIntro;

    /**
     * productName
     */
    @SerializedName("productTitle")
    @Expose
    private String productName;

    /**
     * 商品编号
     */
    @SerializedName("productNumber")
    @Expose
    private String productNumber;

    /**
     * 购买数量
     */
    @SerializedName("quantity")
    @Expose
    private Integer quantity;

    /**
     * 是否是实物商品：0否 1是
     */
    @SerializedName("realThing")
    @Expose
    private Integer realThing;

    /**
     * score
     */
    @SerializedName("score")
    @Expose
    private Integer score;

    /**
     * specId
     */
    @SerializedName("specId")
    @Expose
    private Long specId;

    /**
     * specName
     */
    @SerializedName("specName")
    @Expose
    private String specName;

    /**
     * storeId
     */
    @SerializedName("storeId")
    @Expose
    private Long storeId;

    /**
     * storeLogo
     */
    @SerializedName("storeLogo")
    @Expose
    private String storeLogo;

    /**
     * storeName
     */
    @SerializedName("storeName")
    @Expose
    private String storeName;

    /**
     * 减免的咨询
     */
    @SerializedName("tlDeduction")
    @Expose
    private Double tlDeduction;

    private List<RespUpLoad> upLoads = new ArrayList<>();

    /**
     * 活动商品则活动类型:1预售商品 2秒杀商品 -1默认商品
     */
    public Integer getActivityType() {
        // A missing "activityType" reads as -1, the default-product code, so callers see 1 or 2
        // only when the key is present.
        return activityType == null ? -1 : activityType;
    }

    /**
     * 是否评价
     */
    public String getEvaluate() {
        // Stored as a String and returned as read, null when "evaluate" is absent.
        return evaluate;
    }

    /**
     * 是否团购：0否 1是
     */
    public Integer getGroupNum() {
        // A missing "groupNum" reads as 0, the not-group-buy value; this groupNum is an Integer
        // flag, unlike the Long groupNum of GroupMemberInfoBean.
        return groupNum == null ? 0 : groupNum;
    }

    /**
     * num
     */
    public Integer getNum() {
        // num and quantity are separate keys, each reading 0 when absent; nothing here ties one to
        // the other.
        return num == null ? 0 : num;
    }

    /**
     * 原价
     */
    public Double getOriginalPrice() {
        // The int 0 promotes to 0.0, so a product without "originalPrice" reads as 0.0; getPrice
        // does the same, while getPostage and getTlDeduction can return null.
        return originalPrice == null ? 0 : originalPrice;
    }

    /**
     * postage
     */
    public Double getPostage() {
        return postage;
    }

    /**
     * 售价
     */
    public Double getPrice() {
        return price == null ? 0 : price;
    }

    /**
     * 商品id
     */
    public Long getProductId() {
        return productId;
    }

    /**
     * productImg
     */
    public String getProductImg() {
        // Read from the JSON key "coverImg", so renaming the field leaves parsing unchanged; only
        // the @SerializedName value has to match the JSON.
        return productImg;
    }

    /**
     * productIntro
     */
    public String getProductIntro() {
        return productIntro;
    }

    /**
     * productName
     */
    public String getProductName() {
        // Read from the JSON key "productTitle"; the name productName never appears in the JSON.
        return productName;
    }

    /**
     * 商品编号
     */
    public String getProductNumber() {
        return productNumber;
    }

    /**
     * 购买数量
     */
    public Integer getQuantity() {
        return quantity == null ? 0 : quantity;
    }

    /**
     * 是否是实物商品：0否 1是
     */
    public Integer getRealThing() {
        // Unlike the other flag getters there is no fallback, so a missing "realThing" returns
        // null and unboxing it to int throws NullPointerException.
        return realThing;
    }

    /**
     * score
     */
    public Integer getScore() {
        // A missing "score" reads as 5 rather than 0 or null, so a JSON object without "score"
        // still reports 5; EvaluateBean.getScore has no such fallback.
        return score == null ? 5 : score;
    }

    /**
     * specId
     */
    public Long getSpecId() {
        return specId;
    }

    /**
     * specName
     */
    public String getSpecName() {
        return specName;
    }

    /**
     * storeId
     */
    public Long getStoreId() {
        return storeId;
    }

    /**
     * storeLogo
     */
    public String getStoreLogo() {
        return storeLogo;
    }

    /**
     * storeName
     */
    public String getStoreName() {
        return storeName;
    }

    /**
     * 减免的咨询
     */
    public Double getTlDeduction() {
        return tlDeduction;
    }

    public List<RespUpLoad> getUpLoads() {
        // Returns the live list, not a copy, so adding to it changes this product's uploads
        // directly.
        return upLoads;
    }

    /**
     * 活动商品则活动类型:1预售商品 2秒杀商品 -1默认商品
     */
    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    /**
     * 是否评价
     */
    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * 是否团购：0否 1是
     */
    public void setGroupNum(Integer groupNum) {
        this.groupNum = groupNum;
    }

    /**
     * num
     */
    public void setNum(Integer num) {
        this.num = num;
    }

    /**
     * 原价
     */
    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * postage
     */
    public void setPostage(Double postage) {
        this.postage = postage;
    }

    /**
     * 售价
     */
    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * 商品id
     */
    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * productImg
     */
    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    /**
     * productIntro
     */
    public void setProductIntro(String productIntro) {
        this.productIntro = productIntro;
    }

    /**
     * productName
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * 商品编号
     */
    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    /**
     * 购买数量
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * 是否是实物商品：0否 1是
     */
    public void setRealThing(Integer realThing) {
        this.realThing = realThing;
    }

    /**
     * score
     */
    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * specId
     */
    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    /**
     * specName
     */
    public void setSpecName(String specName) {
        this.specName = specName;
    }

    /**
     * storeId
     */
    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * storeLogo
     */
    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    /**
     * storeName
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * 减免的咨询
     */
    public void setTlDeduction(Double tlDeduction) {
        this.tlDeduction = tlDeduction;
    }

    public void setUpLoads(List<RespUpLoad> upLoads) {
        // Replaces the list reference; passing null makes getUpLoads return null from then on.
        this.upLoads = upLoads;
    }
}
