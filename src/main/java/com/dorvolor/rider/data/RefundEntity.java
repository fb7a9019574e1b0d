/*
 * Holds one refund request line; getNum and setNum read and write refundCount, and
 * getOrderDetailNo and setOrderDetailNo read and write detailNo, so callers see names that differ
 * from the fields.
 */
package com.dorvolor.rider.data;

public class RefundEntity {
    private String detailNo;
    private double refundAmount;
    private Integer refundCount;
    private boolean inRefund;

    /**
     * Returns null when no count was set; unboxing it into an int then throws
     * NullPointerException.
     */
    public Integer getNum() {
        return refundCount;
    }

    public String getOrderDetailNo() {
        return detailNo;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    public boolean isInRefund() {
        return inRefund;
    }

    public void setInRefund(boolean inRefund) {
        this.inRefund = inRefund;
    }

    public void setNum(Integer refundCount) {
        this.refundCount = refundCount;
    }

    public void setOrderDetailNo(String detailNo) {
        this.detailNo = detailNo;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }
}
