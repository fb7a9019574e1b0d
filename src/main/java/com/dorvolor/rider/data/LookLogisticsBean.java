/*
 * Holds one delivery log entry as a plain data object. It records who acted (user id, user name,
 * role name), when the entry was created (as text), which order it concerns, and the resulting
 * status as both a numeric code and a display name. Every member is a field accessor with no logic
 * or checks, so values are exactly what a caller or deserializer set.
 */
package com.dorvolor.rider.data;

public class LookLogisticsBean {
    private String abbreviation;
    private String createTime;
    private String orderNo;
    private String roleName;
    /**
     * status and statusName are set separately and never derived from each other, so an entry can
     * carry a code whose name disagrees with it.
     */
    private int status;
    private String statusName;
    private int userId;
    private String userName;

    /**
     * Kept as a single String rather than a Java enum, so no set of allowed values is enforced.
     */
    private String deliveryStatusLogEnums;
    private boolean isArrival;

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDeliveryStatusLogEnums() {
        return deliveryStatusLogEnums;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Under JavaBeans naming, isIsArrival together with setIsArrival forms a boolean property
     * called isArrival. The value is false until it is set.
     */
    public boolean isIsArrival() {
        return isArrival;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeliveryStatusLogEnums(String deliveryStatusLogEnums) {
        this.deliveryStatusLogEnums = deliveryStatusLogEnums;
    }

    public void setIsArrival(boolean isArrival) {
        this.isArrival = isArrival;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
