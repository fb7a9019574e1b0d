/*
 * Holds the full record of one product as plain fields with getters and setters and no other
 * behaviour. Numeric fields mix boxed Integer, which stays null until set, with primitive int,
 * double and boolean, which fall back to 0, 0.0 or false; that split decides which getters can
 * return null. Text such as times, images and detail is stored as raw strings without parsing.
 */
package com.dorvolor.rider.data;

public class SolitaireGoodsDetailsBean {

    /**
     * Boxed Integer: a value that was never set is null, and unboxing it, for example by assigning
     * getCreateBy() to an int, throws NullPointerException.
     */
    private Integer createBy;
    private String createTime;
    private Integer deleted;
    private String detail;
    private Integer id;
    private String img;
    /**
     * imgs and shareImgs are single strings; this class neither splits nor checks them.
     */
    private String imgs;
    /**
     * The field isLimit is exposed as isLimit() and setLimit(), so bean-style tools see a property
     * named limit; it defaults to false.
     */
    private boolean isLimit;
    /**
     * limitCount is an Integer independent of isLimit; nothing ties a null or zero count to the
     * flag.
     */
    private Integer limitCount;
    /**
     * mallPrice and marketPrice are doubles that default to 0.0, so an unset price reads the same
     * as a price of zero.
     */
    private double mallPrice;
    private double marketPrice;
    private String productName;
    private String productNo;
    private Integer sellCount;
    private String shareImgs;
    /**
     * Like isLimit, the field isShareInfo maps to the property shareInfo through isShareInfo() and
     * setShareInfo().
     */
    private boolean isShareInfo;
    private String shareTitle;
    private String socialProductName;
    private Integer sort;
    private Integer status;
    private String storeNo;
    private String subTitle;
    private String unit;
    private Integer updateBy;
    private String updateTime;
    private String weight;
    /**
     * specType is a primitive int, unlike the boxed id and status, so it reads 0 rather than null
     * when never set.
     */
    private int specType;

    public Integer getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getDeleted() {
        return deleted;
    }

    public String getDetail() {
        return detail;
    }

    public Integer getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getImgs() {
        return imgs;
    }

    public boolean isLimit() {
        return isLimit;
    }

    public Integer getLimitCount() {
        return limitCount;
    }

    public double getMallPrice() {
        return mallPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public Integer getSellCount() {
        return sellCount;
    }

    public String getShareImgs() {
        return shareImgs;
    }

    public boolean isShareInfo() {
        return isShareInfo;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getSocialProductName() {
        return socialProductName;
    }

    public Integer getSort() {
        return sort;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getUnit() {
        return unit;
    }

    public Integer getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getWeight() {
        return weight;
    }
    public int getSpecType() {
        return specType;
    }

    public void setCreateBy(Integer createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(Integer deleted) {
        this.deleted = deleted;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setLimit(boolean limit) {
        // Assigns without this. because the parameter limit does not shadow the field isLimit.
        isLimit = limit;
    }

    public void setLimitCount(Integer limitCount) {
        this.limitCount = limitCount;
    }

    public void setMallPrice(double mallPrice) {
        this.mallPrice = mallPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setSellCount(Integer sellCount) {
        this.sellCount = sellCount;
    }

    public void setShareImgs(String shareImgs) {
        this.shareImgs = shareImgs;
    }

    public void setShareInfo(boolean shareInfo) {
        isShareInfo = shareInfo;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setSocialProductName(String socialProductName) {
        this.socialProductName = socialProductName;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdateBy(Integer updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
    public void setSpecType(int specType) {
        this.specType = specType;
    }
}
