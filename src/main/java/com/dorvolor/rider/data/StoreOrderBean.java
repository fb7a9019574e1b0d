/*
 * Holds six order totals, three named as amounts and three as counts, each a BigDecimal with a
 * plain getter and setter and no checks or logic.
 */
package com.dorvolor.rider.data;

import java.math.BigDecimal;

public class StoreOrderBean {

    /**
     * Every field is null until its setter runs, so check for null before any arithmetic; compare
     * values with compareTo, because BigDecimal.equals also compares scale and treats 1.0 and 1.00
     * as unequal.
     */
    private BigDecimal discountAmount;
    private BigDecimal payAmount;
    private BigDecimal refundAmount;
    private BigDecimal refundingCount;
    private BigDecimal saleAmount;
    private BigDecimal waitSendCount;

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public BigDecimal getRefundingCount() {
        return refundingCount;
    }

    public BigDecimal getSaleAmount() {
        return saleAmount;
    }

    public BigDecimal getWaitSendCount() {
        return waitSendCount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRefundingCount(BigDecimal refundingCount) {
        this.refundingCount = refundingCount;
    }

    public void setSaleAmount(BigDecimal saleAmount) {
        this.saleAmount = saleAmount;
    }

    public void setWaitSendCount(BigDecimal waitSendCount) {
        this.waitSendCount = waitSendCount;
    }
}
