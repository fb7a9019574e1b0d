/*
 * Holds one refund record for an order: its id, the quantity returned, how the refund was made,
 * its status code with display text, and the amount refunded, each with a plain getter and setter
 * and no checks.
 */
package com.dorvolor.rider.data;

public class OrderRefundDetailList {
    /**
     * 退货id
     */
    private String refundId;
    /**
     * 退货数量
     */
    private int num;
    /**
     * 1-自动退货 2-手动退货
     */
    private String refundType;
    /**
     * 1-待退货 2-已退货 3-拒退货
     */
    private int refundStatus;
    private String refundStatusName;
    private double refundFee;

    public int getNum() {
        return num;
    }

    public double getRefundFee() {
        return refundFee;
    }

    public String getRefundId() {
        return refundId;
    }

    /**
     * Primitive int, so an unset status reads 0, which is not one of the codes 1 to 3.
     */
    public int getRefundStatus() {
        return refundStatus;
    }

    public String getRefundStatusName() {
        return refundStatusName;
    }

    /**
     * Returns the type as text, so the documented codes compare as the strings "1" and "2", not as
     * numbers.
     */
    public String getRefundType() {
        return refundType;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRefundFee(double refundFee) {
        this.refundFee = refundFee;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setRefundStatusName(String refundStatusName) {
        this.refundStatusName = refundStatusName;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }
}
