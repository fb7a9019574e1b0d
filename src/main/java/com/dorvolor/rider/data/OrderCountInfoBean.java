/*
 * Holds a set of order statistics, counts, amounts and rates, as int fields with a getter and a
 * setter each. No value is computed or checked: each setter stores what it is given and each
 * getter returns it unchanged. Amounts and rates are whole numbers, so any fractional part must be
 * dropped or rounded before a setter is called.
 */
package com.dorvolor.rider.data;

public class OrderCountInfoBean {

    /**
     * Any int field left unset reads as 0, the same as a real zero count.
     */
    private int deliveryCount;
    private int discountAmount;
    /**
     * Not derived from discountAmount or totalAmount. For example, discountAmount 50 with
     * totalAmount 1000 does not give 5 here unless a caller sets 5.
     */
    private int discountRate;
    /**
     * expectTotalAmount, onlineTotalAmount and totalAmount are three independent values. Nothing
     * here makes one the sum of the others.
     */
    private int expectTotalAmount;
    private int onlineTotalAmount;
    private int orderCount;
    private int payAmount;
    /**
     * Like the other rate fields, stored as set with no link to payAmount or orderCount.
     */
    private int payRate;
    private int refundAmount;
    private int refundCount;
    private int refundRate;
    /**
     * Kept apart from refundCount. Changing either one does not adjust the other.
     */
    private int refundingCount;
    private int saleRate;
    private int totalAmount;//销售总额
    private int waitWorkorder;//待处理工单

    public int getDeliveryCount() {
        return deliveryCount;
    }

    public int getDiscountAmount() {
        return discountAmount;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public int getExpectTotalAmount() {
        return expectTotalAmount;
    }

    public int getOnlineTotalAmount() {
        return onlineTotalAmount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public int getPayRate() {
        return payRate;
    }

    public int getRefundAmount() {
        return refundAmount;
    }

    public int getRefundCount() {
        return refundCount;
    }

    public int getRefundRate() {
        return refundRate;
    }

    public int getRefundingCount() {
        return refundingCount;
    }

    public int getSaleRate() {
        return saleRate;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public int getWaitWorkorder() {
        return waitWorkorder;
    }

    public void setDeliveryCount(int deliveryCount) {
        this.deliveryCount = deliveryCount;
    }

    public void setDiscountAmount(int discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public void setExpectTotalAmount(int expectTotalAmount) {
        this.expectTotalAmount = expectTotalAmount;
    }

    public void setOnlineTotalAmount(int onlineTotalAmount) {
        this.onlineTotalAmount = onlineTotalAmount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayRate(int payRate) {
        this.payRate = payRate;
    }

    public void setRefundAmount(int refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundCount(int refundCount) {
        this.refundCount = refundCount;
    }

    public void setRefundRate(int refundRate) {
        this.refundRate = refundRate;
    }

    public void setRefundingCount(int refundingCount) {
        this.refundingCount = refundingCount;
    }

    public void setSaleRate(int saleRate) {
        this.saleRate = saleRate;
    }

    /**
     * The parameter is an int, so totals above 2147483647 cannot be held. A caller holding a long
     * or double must convert it first.
     */
    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setWaitWorkorder(int waitWorkorder) {
        this.waitWorkorder = waitWorkorder;
    }
}
