/*
 * Holds a rider account profile: identity and contact data, store link, role and enable state with
 * their display text, task and delivery counters, audit fields, an expiry time and an access
 * token. Each field has one getter and one setter with no logic, so codes and their descriptions
 * are set separately and never checked against each other. The class does not implement
 * Serializable, so writing it with ObjectOutputStream throws NotSerializableException.
 */
package com.dorvolor.rider.data;

/**
 * 描述：骑手个人信息
 */
public class RiderInfoBean {
    /**
     * Primitive int, so an absent id reads 0 rather than null.
     */
    private int id;
    private String userName;
    private String password;
    private String telPhone;
    private String accountNo;
    private String storeNo;
    private String email;
    /**
     * Only 4, 5 and 6 are listed; the int takes any number without a check and reads 0 when never
     * set.
     */
    private int role;//角色 4-骑手 5-骑手长 6-调度
    private String roleDesc;
    /**
     * Integer, so null stands apart from 0 and 1; unboxing it while null throws
     * NullPointerException.
     */
    private Integer isStop;//0-不是 1-是
    private String registrationId;
    /**
     * An unset status reads 0, the same as the documented not-enabled code, since int has no
     * separate unset state.
     */
    private int status;//是否启用 0-未启动 1-启用
    private String statusDesc;
    /**
     * taskNum and taskNumHis are separate counters; neither is updated from the other or from the
     * order counts below.
     */
    private int taskNum;//正在进行中的任务数量
    private int taskNumHis;
    private int todayOrderNum;//今日配送
    private int historyOrderNum;//历史配送
    /**
     * Kept as text; nothing here compares it with the clock.
     */
    private String expireTime;
    /**
     * Typed Object, so callers must cast it to whatever type was stored; the class imposes none.
     */
    private Object menuList;
    private String createTime;
    private int createBy;
    private String updateTime;
    private int updateBy;
    private int deleted;
    private String storeName;
    /**
     * Returned and replaced as is by its getter and setter; nothing here ties it to expireTime.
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

    public int getDeleted() {
        return deleted;
    }

    public String getEmail() {
        return email;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public int getHistoryOrderNum() {
        return historyOrderNum;
    }

    public int getId() {
        return id;
    }

    public Integer getIsStop() {
        return isStop;
    }

    public Object getMenuList() {
        return menuList;
    }

    public String getPassword() {
        return password;
    }

    public String getRegistrationId() {
        return registrationId;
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

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreNo() {
        return storeNo;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public int getTaskNumHis() {
        return taskNumHis;
    }

    public String getTelPhone() {
        return telPhone;
    }

    /**
     * Plain int counts like this one read 0 both for a real zero and when never set.
     */
    public int getTodayOrderNum() {
        return todayOrderNum;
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

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setHistoryOrderNum(int historyOrderNum) {
        this.historyOrderNum = historyOrderNum;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsStop(Integer isStop) {
        this.isStop = isStop;
    }

    public void setMenuList(Object menuList) {
        this.menuList = menuList;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoleDesc(String roleDesc) {
        this.roleDesc = roleDesc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public void setTaskNumHis(int taskNumHis) {
        this.taskNumHis = taskNumHis;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public void setTodayOrderNum(int todayOrderNum) {
        this.todayOrderNum = todayOrderNum;
    }

    public void setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Stores the name with no length or null check.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

}
