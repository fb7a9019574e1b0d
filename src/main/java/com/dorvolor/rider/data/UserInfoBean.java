package com.dorvolor.rider.data;

/**
 * The logged-in user, from login and horseman/get; kept in UserSession and stored with SpUtil.
 */
public class UserInfoBean {
    private int id;
    private String userName;
    private String telPhone;
    private String storeNo;
    private String storeName;
    /**
     * 4 rider, 8 rider leader, 14 store manager; 2 and 3 are other store roles.
     */
    private int role;
    private String roleDesc;
    /**
     * 1 at work, any other value resting.
     */
    private int status;
    /**
     * Sent with every request once logged in.
     */
    private String accessToken;
    /**
     * 1 when the user may write off orders.
     */
    private int writeOffClerk;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getRole() {
        return role;
    }

    public String getRoleDesc() {
        return roleDesc;
    }

    public int getStatus() {
        return status;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getWriteOffClerk() {
        return writeOffClerk;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
