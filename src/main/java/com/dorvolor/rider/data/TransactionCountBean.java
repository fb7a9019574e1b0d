/*
 * Holds transaction statistics: one overall summary plus a list of detail rows, both carrying the
 * same counts, amounts and rates. Everything is a plain field with a getter and setter. No method
 * sums the detail rows into the summary or computes any rate from counts or amounts, so each
 * figure is exactly what was stored. The summary adds a nullable pending count, and each detail
 * row adds a numeric platform field beside its name.
 */
package com.dorvolor.rider.data;

import java.util.List;

public class TransactionCountBean {

    /**
     * detail : []
     * summary : {"deliveryCount":0,"discountAmount":0,"discountRate":0,"expectTotalAmount":0,"orderCount":0,"payAmount":0,"payRate":0,"platformName":"","refundAmount":0,"refundCount":0,"refundRate":0,"refundingCount":0,"totalAmount":0,"waitWorkorder":0}
     */

    private SummaryBean summary;
    /**
     * Null until setDetail runs, and an empty list when there are no rows. It is returned by
     * reference, so edits made through the getter's list change this bean.
     */
    private List<DetailBean> detail;

    public SummaryBean getSummary() {
        return summary;
    }

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setSummary(SummaryBean summary) {
        this.summary = summary;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Aggregate figures: counts are ints, amounts and rates are doubles, and all of them default
     * to 0 except waitWorkorder.
     */
    public static class SummaryBean {
        /**
         * deliveryCount : 0
         * discountAmount : 0.0
         * discountRate : 0.0
         * expectTotalAmount : 0.0
         * orderCount : 0
         * payAmount : 0.0
         * payRate : 0.0
         * platformName :
         * refundAmount : 0.0
         * refundCount : 0
         * refundRate : 0.0
         * refundingCount : 0
         * totalAmount : 0.0
         * waitWorkorder : 0 待处理的工单数
         */

        private int deliveryCount;
        private double discountAmount;
        private double discountRate;
        /**
         * expectTotalAmount is kept alongside totalAmount with no rule between them, so either one
         * can be the larger.
         */
        private double expectTotalAmount;
        /**
         * Nothing links orderCount, refundCount and refundingCount. For example, a refundCount of
         * 2 with an orderCount of 10 does not make refundRate 0.2 unless a setter stores that
         * value.
         */
        private int orderCount;
        private double payAmount;
        /**
         * payRate, discountRate and refundRate are stored as given, and no scale such as fraction
         * or percent is enforced.
         */
        private double payRate;
        /**
         * Null until set. The summary has this name field but, unlike DetailBean, no numeric
         * platform field.
         */
        private String platformName;
        private double refundAmount;
        private int refundCount;
        private double refundRate;
        private int refundingCount;
        private double totalAmount;
        /**
         * A boxed Integer, so it is null when never set, and unboxing it to int at that point
         * throws NullPointerException. The other counts are primitives and default to 0 instead.
         */
        private Integer waitWorkorder;

        public int getDeliveryCount() {
            return deliveryCount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public double getDiscountRate() {
            return discountRate;
        }

        public double getExpectTotalAmount() {
            return expectTotalAmount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public double getPayRate() {
            return payRate;
        }

        public String getPlatformName() {
            return platformName;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public double getRefundRate() {
            return refundRate;
        }

        public int getRefundingCount() {
            return refundingCount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        /**
         * May return null, so compare the result against null before treating it as a number.
         */
        public Integer getWaitWorkorder() {
            return waitWorkorder;
        }

        public void setDeliveryCount(int deliveryCount) {
            this.deliveryCount = deliveryCount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setDiscountRate(double discountRate) {
            this.discountRate = discountRate;
        }

        public void setExpectTotalAmount(double expectTotalAmount) {
            this.expectTotalAmount = expectTotalAmount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayRate(double payRate) {
            this.payRate = payRate;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public void setRefundAmount(double refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }

        public void setRefundRate(double refundRate) {
            this.refundRate = refundRate;
        }

        public void setRefundingCount(int refundingCount) {
            this.refundingCount = refundingCount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Accepts null as well as any int, so an absent value stays distinguishable from 0.
         */
        public void setWaitWorkorder(Integer waitWorkorder) {
            this.waitWorkorder = waitWorkorder;
        }
    }

    /**
     * One row of the detail list, with the same metrics as SummaryBean minus waitWorkorder, plus a
     * numeric platform value.
     */
    public static class DetailBean {

        private int deliveryCount;
        private double discountAmount;
        private double discountRate;
        private double expectTotalAmount;
        private int orderCount;
        private double payAmount;
        private double payRate;
        /**
         * A double, while platformName is a String set separately, and nothing keeps the two
         * consistent. Casting platform to int drops any fraction, so 2.9 becomes 2.
         */
        private double platform;
        private String platformName;
        private double refundAmount;
        private int refundCount;
        private double refundRate;
        private int refundingCount;
        /**
         * totalAmount, expectTotalAmount, payAmount, discountAmount and refundAmount are
         * independent. For example, a totalAmount of 100.0 and a payAmount of 80.0 do not set
         * discountAmount to 20.0.
         */
        private double totalAmount;

        public int getDeliveryCount() {
            return deliveryCount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public double getDiscountRate() {
            return discountRate;
        }

        public double getExpectTotalAmount() {
            return expectTotalAmount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public double getPayRate() {
            return payRate;
        }

        /**
         * Returns the raw double, so comparing it with an int code widens the int, and 3.0 matches
         * 3.
         */
        public double getPlatform() {
            return platform;
        }

        public String getPlatformName() {
            return platformName;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public double getRefundRate() {
            return refundRate;
        }

        public int getRefundingCount() {
            return refundingCount;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public void setDeliveryCount(int deliveryCount) {
            this.deliveryCount = deliveryCount;
        }

        public void setDiscountAmount(double discountAmount) {
            this.discountAmount = discountAmount;
        }

        public void setDiscountRate(double discountRate) {
            this.discountRate = discountRate;
        }

        public void setExpectTotalAmount(double expectTotalAmount) {
            this.expectTotalAmount = expectTotalAmount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public void setPayAmount(double payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayRate(double payRate) {
            this.payRate = payRate;
        }

        public void setPlatform(double platform) {
            this.platform = platform;
        }

        public void setPlatformName(String platformName) {
            this.platformName = platformName;
        }

        public void setRefundAmount(double refundAmount) {
            this.refundAmount = refundAmount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }

        public void setRefundRate(double refundRate) {
            this.refundRate = refundRate;
        }

        public void setRefundingCount(int refundingCount) {
            this.refundingCount = refundingCount;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}
