/*
 * Holds nine figures as independent fields: four double amounts and five int counts. Each is set
 * and read through plain accessors, with no cross-checks and no values derived from one another.
 */
package com.dorvolor.rider.data;

public class ClerkHomeOrderBean {
    /**
     * The amounts are doubles, so adding them can show binary rounding; for example, 0.1 + 0.2
     * gives 0.30000000000000004, so round or format the result before showing it.
     */
    private double customPrice;
    private double dailySale;
    private double orderAmout;
    private double refundOrderAmout;
    /**
     * Counts are ints that read 0 when unset, so a missing count cannot be told apart from a real
     * zero. None is computed from the others; for example, validOrderCount is not derived from the
     * wait counts.
     */
    private int refundOrderCount;
    private int validOrderCount;
    private int waitPickOrderCount;
    private int waitRefundOrderCount;
    private int waitSortOrderCount;

    public double getCustomPrice() {
        return customPrice;
    }

    public double getDailySale() {
        return dailySale;
    }

    public double getOrderAmout() {
        return orderAmout;
    }

    public double getRefundOrderAmout() {
        return refundOrderAmout;
    }

    public int getRefundOrderCount() {
        return refundOrderCount;
    }

    public int getValidOrderCount() {
        return validOrderCount;
    }

    public int getWaitPickOrderCount() {
        return waitPickOrderCount;
    }

    public int getWaitRefundOrderCount() {
        return waitRefundOrderCount;
    }

    public int getWaitSortOrderCount() {
        return waitSortOrderCount;
    }

    public void setCustomPrice(double customPrice) {
        this.customPrice = customPrice;
    }

    public void setDailySale(double dailySale) {
        this.dailySale = dailySale;
    }

    public void setOrderAmout(double orderAmout) {
        this.orderAmout = orderAmout;
    }

    public void setRefundOrderAmout(double refundOrderAmout) {
        this.refundOrderAmout = refundOrderAmout;
    }

    public void setRefundOrderCount(int refundOrderCount) {
        this.refundOrderCount = refundOrderCount;
    }

    public void setValidOrderCount(int validOrderCount) {
        this.validOrderCount = validOrderCount;
    }

    public void setWaitPickOrderCount(int waitPickOrderCount) {
        this.waitPickOrderCount = waitPickOrderCount;
    }

    public void setWaitRefundOrderCount(int waitRefundOrderCount) {
        this.waitRefundOrderCount = waitRefundOrderCount;
    }

    public void setWaitSortOrderCount(int waitSortOrderCount) {
        this.waitSortOrderCount = waitSortOrderCount;
    }
}
