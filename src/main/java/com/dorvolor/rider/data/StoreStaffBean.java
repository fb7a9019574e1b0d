/*
 * Carries one staff account's record: identity and contact strings, store and order numbers,
 * several int flags and codes, audit fields, and a device number and access token. Every member is
 * a bare field with a getter and setter, so the class keeps no invariants and stores any value as
 * given, including null strings.
 */
package com.dorvolor.rider.data;

public class StoreStaffBean {

    /**
     * Unset int fields such as id, type and status read as 0, which cannot be told apart from an
     * explicit 0.
     */
    private int id;
    private String userName;
    private String telPhone;
    private String password;
    private int type;
    private String accountNo;
    private String storeNo;
    private String orderNo;
    /**
     * roleType is a String while type is an int; they are separate fields and nothing here ties
     * one to the other.
     */
    private String roleType;
    private String storeName;
    /**
     * solitaireAble, refundAble and writeOffClerk are raw ints with no range check, so any int is
     * accepted.
     */
    private int solitaireAble;
    private int refundAble;
    private int writeOffClerk;
    private int status;
    /**
     * storeList and deleted are typed Object, so readers must cast them to the concrete type they
     * hold, and a wrong cast throws ClassCastException.
     */
    private Object storeList;
    private int workStatus;
    /**
     * createTime and updateTime are kept as text, not parsed times, so ordering them compares
     * strings unless the caller parses them first.
     */
    private String createTime;
    private String updateTime;
    private int createBy;
    private int updateBy;
    private Object deleted;
    private String deviceNum;
    /**
     * accessToken, like every field here, is a plain String reference that the setter stores
     * exactly as received, including null.
     */
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public int getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored Object as is, so a null result may mean either never set or set to null.
     */
    public Object getDeleted() {
        return deleted;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPassword() {
        return password;
    }

    public int getRefundAble() {
        return refundAble;
    }

    public String getRoleType() {
        return roleType;
    }

    public int getSolitaireAble() {
        return solitaireAble;
    }

    public int getStatus() {
        return status;
    }

    public Object getStoreList() {
        return storeList;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public int getType() {
        return type;
    }

    public int getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserName() {
        return userName;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public int getWriteOffClerk() {
        return writeOffClerk;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(Object deleted) {
        this.deleted = deleted;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRefundAble(int refundAble) {
        this.refundAble = refundAble;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    public void setSolitaireAble(int solitaireAble) {
        this.solitaireAble = solitaireAble;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreList(Object storeList) {
        this.storeList = storeList;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setWorkStatus(int workStatus) {
        this.workStatus = workStatus;
    }

    public void setWriteOffClerk(int writeOffClerk) {
        this.writeOffClerk = writeOffClerk;
    }
}
