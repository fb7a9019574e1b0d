/*
 * Describes one item on a refund order: identifiers, quantity, prices, refund and item status, and
 * timestamps, all as plain fields with getters and setters and no logic. The field names match
 * TaskDetailsBean.DetailsBean, except that there is no lackStockStatus here and itemId is a long
 * rather than an int.
 */
package com.dorvolor.rider.data;

public class TaskRefundOrderBean {

    /**
     * createBy : 0
     * createTime : 2018-01-12 10:11:17
     * deleted : 0
     * id : 1186
     * itemId : 63901916568
     * num : 2
     * oid : 372540913754612723
     * outerItemId :
     * outerProductName :
     * outerSkuId : 3044613207607368-1a5etg2t3zss73
     * payment : 0.10
     * price : 0.10
     * propertiesName :
     * refundStatus : 1
     * status : 0
     * tid : 372540913754612723
     * title : 特价！测试
     * totalFee : 0
     * updateBy : 0
     * updateTime :
     */

    private int createBy;
    private String createTime;
    private int deleted;
    private int id;
    /**
     * itemId is long because values can exceed the int range: the sample 63901916568 is larger
     * than 2,147,483,647, the most an int can hold.
     */
    private long itemId;
    private int num;
    /**
     * oid and tid are text, so their 18-digit values keep every digit and have no numeric range to
     * respect.
     */
    private String oid;
    private String outerItemId;
    private String outerProductName;
    private String outerSkuId;
    /**
     * payment, price and totalFee are independent doubles. The sample shows payment 0.10 and price
     * 0.10 with num 2 and totalFee 0, so no fixed formula ties them together, and none is computed
     * here.
     */
    private double payment;
    /**
     * picPath is absent from the sample above and reads null until set.
     */
    private String picPath;
    private double price;
    private String propertiesName;
    /**
     * refundStatus is an int and status is a String, so when unset they default differently, to 0
     * and to null.
     */
    private int refundStatus;
    private String status;
    private String tid;
    private String title;
    private double totalFee;
    private int updateBy;
    /**
     * Times are stored as strings with no format check, and an unset one reads null.
     */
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

    public long getItemId() {
        return itemId;
    }

    public int getNum() {
        return num;
    }

    public String getOid() {
        return oid;
    }

    public String getOuterItemId() {
        return outerItemId;
    }

    public String getOuterProductName() {
        return outerProductName;
    }

    public String getOuterSkuId() {
        return outerSkuId;
    }

    public double getPayment() {
        return payment;
    }

    public String getPicPath() {
        return picPath;
    }

    public double getPrice() {
        return price;
    }

    public String getPropertiesName() {
        return propertiesName;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getTid() {
        return tid;
    }

    public String getTitle() {
        return title;
    }

    public double getTotalFee() {
        return totalFee;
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

    /**
     * Accepts any long, including 0 or negative values, without checks.
     */
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOuterItemId(String outerItemId) {
        this.outerItemId = outerItemId;
    }

    public void setOuterProductName(String outerProductName) {
        this.outerProductName = outerProductName;
    }

    public void setOuterSkuId(String outerSkuId) {
        this.outerSkuId = outerSkuId;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPropertiesName(String propertiesName) {
        this.propertiesName = propertiesName;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public void setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
