/*
 * Holds one store's delivery settings: audit fields, a storeNo, five option flags, and two more
 * flags for range and third-party priority. Every flag is a primitive boolean with an isX getter,
 * so an instance whose flags were never set reports all seven as false.
 */
package com.dorvolor.rider.data;

public class DeliVeryTypeBean {
    private int createBy;
    private String createTime;
    /**
     * deleted is an int, not a boolean, and reads 0 when unset.
     */
    private int deleted;
    private int id;
    private String storeNo;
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

    public String getStoreNo() {
        return storeNo;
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

    public void setStoreNo(String storeNo) {
        this.storeNo = storeNo;
    }

    public void setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * These five flags are independent: nothing here makes them mutually exclusive or requires at
     * least one of them to be true.
     */
    private boolean dd;
    private boolean dwd;
    private boolean fn;
    private boolean mt;
    private boolean self;
    private boolean overRange ;//是否超范围

    public boolean isOverRange() {
        return overRange;
    }

    public void setOverRange(boolean overRange) {
        this.overRange = overRange;
    }

    public boolean isThirdPartyPriority() {
        return thirdPartyPriority;
    }

    public void setThirdPartyPriority(boolean thirdPartyPriority) {
        this.thirdPartyPriority = thirdPartyPriority;
    }

    /**
     * Declared after its accessors. Java allows this because the order of fields in a class body
     * does not affect whether methods can use them.
     */
    private boolean thirdPartyPriority;//是否第三方配送优先


    public boolean isDd() {
        return dd;
    }

    public boolean isDwd() {
        return dwd;
    }

    public boolean isFn() {
        return fn;
    }

    public boolean isMt() {
        return mt;
    }

    public boolean isSelf() {
        return self;
    }

    public void setDd(boolean dd) {
        this.dd = dd;
    }

    public void setDwd(boolean dwd) {
        this.dwd = dwd;
    }

    public void setFn(boolean fn) {
        this.fn = fn;
    }

    public void setMt(boolean mt) {
        this.mt = mt;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }
}
