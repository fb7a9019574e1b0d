/*
 * Holds one store's record as plain fields with getters and setters and no logic. Location is kept
 * three ways: as address text, as latitude and longitude doubles and as a geohash string. Nothing
 * here derives one from another or keeps them consistent. Opening hours appear in two pairs of
 * string fields that are likewise stored independently. Primitive fields fall back to 0 when
 * unset, while areaId is a boxed Integer that stays null.
 */
package com.dorvolor.rider.data;

public class StoreInfoBean {

    private String address;
    private String addressDetail;
    /**
     * Boxed, so an unset area reads null and unboxing it to int throws NullPointerException; id
     * below is a primitive and reads 0 instead.
     */
    private Integer areaId;
    private String areaName;
    private String createTime;
    /**
     * delete is a String, not a flag, and its getter is getDelete; this class gives no meaning to
     * its values.
     */
    private String delete;
    /**
     * Stored as given rather than computed from latitude and longitude, so setting those leaves it
     * unchanged.
     */
    private String geohash;
    private int id;
    private int initStock;
    /**
     * Both default to 0.0, which is also a real coordinate, so these fields alone cannot tell an
     * unset location from one at 0,0.
     */
    private double latitude;
    private double longitude;
    /**
     * onlineChannel and its name, like storeType and storeTypeName, are set separately, and
     * nothing keeps code and name in step.
     */
    private int onlineChannel;
    private String onlineChannelName;
    /**
     * openStartTime/openEndTime and openTimeStart/openTimeEnd are separate pairs; writing one pair
     * never updates the other.
     */
    private String openEndTime;
    private String openStartTime;
    private String openTimeEnd;
    private String openTimeStart;
    /**
     * The out-prefixed fields are strings kept apart from storeNo and storeName.
     */
    private String outMerchantNo;
    private String outStoreName;
    private String outStoreNo;
    private String phoneNumber;
    /**
     * safeStock is a double while initStock is an int; comparing them promotes the int, so
     * initStock 5 against safeStock 5.5 compares as 5.0 < 5.5.
     */
    private double safeStock;
    private int status;
    private String storeName;
    private String storeNo;
    private int storeType;
    private String storeTypeName;

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public Integer getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDelete() {
        return delete;
    }

    public String getGeohash() {
        return geohash;
    }

    public int getId() {
        return id;
    }

    public int getInitStock() {
        return initStock;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getOnlineChannel() {
        return onlineChannel;
    }

    public String getOnlineChannelName() {
        return onlineChannelName;
    }

    public String getOpenEndTime() {
        return openEndTime;
    }

    public String getOpenStartTime() {
        return openStartTime;
    }

    public String getOpenTimeEnd() {
        return openTimeEnd;
    }

    public String getOpenTimeStart() {
        return openTimeStart;
    }

    public String getOutMerchantNo() {
        return outMerchantNo;
    }

    public String getOutStoreName() {
        return outStoreName;
    }

    public String getOutStoreNo() {
        return outStoreNo;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public double getSafeStock() {
        return safeStock;
    }

    public int getStatus() {
        return status;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public int getStoreType() {
        return storeType;
    }

    public String getStoreTypeName() {
        return storeTypeName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAreaId(Integer areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInitStock(int initStock) {
        this.initStock = initStock;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOnlineChannel(int onlineChannel) {
        this.onlineChannel = onlineChannel;
    }

    public void setOnlineChannelName(String onlineChannelName) {
        this.onlineChannelName = onlineChannelName;
    }

    public void setOpenEndTime(String openEndTime) {
        this.openEndTime = openEndTime;
    }

    public void setOpenStartTime(String openStartTime) {
        this.openStartTime = openStartTime;
    }

    public void setOpenTimeEnd(String openTimeEnd) {
        this.openTimeEnd = openTimeEnd;
    }

    public void setOpenTimeStart(String openTimeStart) {
        this.openTimeStart = openTimeStart;
    }

    public void setOutMerchantNo(String outMerchantNo) {
        this.outMerchantNo = outMerchantNo;
    }

    public void setOutStoreName(String outStoreName) {
        this.outStoreName = outStoreName;
    }

    public void setOutStoreNo(String outStoreNo) {
        this.outStoreNo = outStoreNo;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSafeStock(double safeStock) {
        this.safeStock = safeStock;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public void setStoreTypeName(String storeTypeName) {
        this.storeTypeName = storeTypeName;
    }
}
