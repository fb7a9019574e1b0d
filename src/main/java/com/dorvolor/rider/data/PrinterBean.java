/*
 * Holds one printer record tied to a store: identifiers, audit fields for who created and last
 * updated it and when, flag-like int fields, the paper width and the printer name. All fields are
 * private with one getter and one setter each and no logic, so values are kept exactly as
 * supplied.
 */
package com.dorvolor.rider.data;

public class PrinterBean {

    /**
     * createBy : 1
     * createTime : 2021-06-21 17:48:35
     * deleted : 0
     * flowCard : FLOW_CARD_PLACEHOLDER
     * id : 11
     * isBreak : 1
     * pKey : PRINTER_KEY_PLACEHOLDER
     * pSn : PRINTER_SN_PLACEHOLDER
     * paperWidth : 58
     * printerName : PRINTER_NAME_PLACEHOLDER
     * storeName : null
     * storeNo : 002
     * updateBy : 1
     * updateTime : 2021-06-21 17:48:43
     */

    private int createBy;
    /**
     * Times are text with no parsing, so their format is whatever the setter received.
     */
    private String createTime;
    private int deleted;
    private String flowCard;
    private int id;
    private int isBreak;
    /**
     * Accessors are named getPKey and setPKey; under JavaBeans rules a name starting with two
     * capitals is not decapitalized, so reflective tools see the property as PKey rather than
     * pKey, and the same holds for pSn and getPSn.
     */
    private String pKey;
    private String pSn;
    /**
     * Plain int with no range check; it reads 0 when never set.
     */
    private int paperWidth;
    private String printerName;
    /**
     * Typed Object, so any value is accepted as is and callers must cast or call toString; null is
     * stored like any other value.
     */
    private Object storeName;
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

    public String getFlowCard() {
        return flowCard;
    }

    public int getId() {
        return id;
    }

    public int getIsBreak() {
        return isBreak;
    }

    public String getPKey() {
        return pKey;
    }

    public String getPSn() {
        return pSn;
    }

    public int getPaperWidth() {
        return paperWidth;
    }

    public String getPrinterName() {
        return printerName;
    }

    public Object getStoreName() {
        return storeName;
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

    public void setFlowCard(String flowCard) {
        this.flowCard = flowCard;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsBreak(int isBreak) {
        this.isBreak = isBreak;
    }

    public void setPKey(String pKey) {
        this.pKey = pKey;
    }

    public void setPSn(String pSn) {
        this.pSn = pSn;
    }

    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public void setStoreName(Object storeName) {
        this.storeName = storeName;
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
}
