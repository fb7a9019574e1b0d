/*
 * Holds one message record with creator and updater ids and times, a deleted marker, ids, title
 * and content text, the push user, and an order number with its int type. All fields are plain
 * values set and read through accessors, with no parsing or validation.
 */
package com.dorvolor.rider.data;

public class ClerkMessageBean {
    private int createBy;
    /**
     * Times are kept as raw strings, and nothing here parses them, so sorting messages by time
     * needs parsing or text comparison in the caller.
     */
    private String createTime;
    /**
     * deleted is an int, not a boolean, and reads 0 when unset. What its values mean is decided by
     * the code that sets it.
     */
    private int deleted;
    /**
     * These ids, like every int field here, read 0 until set, so a 0 cannot be told apart from a
     * missing value.
     */
    private int id;
    private int jpushId;
    private String msgContent;
    private String msgTitle;
    private String orderNo;
    private int orderType;
    private String pushUser;
    private int pushUserId;
    private int updateBy;
    private String updateTime;

    public int getCreateBy() {
        return createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDeleted() {
        return deleted;
    }

    public int getId() {
        return id;
    }

    public int getJpushId() {
        return jpushId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPushUser() {
        return pushUser;
    }

    public int getPushUserId() {
        return pushUserId;
    }

    public int getUpdateBy() {
        return updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setJpushId(int jpushId) {
        this.jpushId = jpushId;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPushUser(String pushUser) {
        this.pushUser = pushUser;
    }

    public void setPushUserId(int pushUserId) {
        this.pushUserId = pushUserId;
    }

    public void setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
