/*
 * Groups the figures into one summary block and three per-channel blocks, each a nested class read
 * only through getters. No setters exist, so a block missing when the object was built stays null
 * and its getter returns null; reading an amount from it then throws NullPointerException. Amounts
 * are doubles, so sums of them carry binary rounding, while counts are ints.
 */
package com.dorvolor.rider.data;

/**
 * Business figures for a date range: amounts are yuan, counts are orders.
 */
public class BusinessDaliyCountBean {
    /**
     * The block fields are objects and stay null if absent, unlike the primitive figures inside
     * each block, which default to 0.
     */
    private SummaryBean summary;
    private RetailersBean retailers;
    private HomeBean home;
    private StoreBean store;

    public SummaryBean getSummary() {
        return summary;
    }

    public RetailersBean getRetailers() {
        return retailers;
    }

    public HomeBean getHome() {
        return home;
    }

    public StoreBean getStore() {
        return store;
    }

    /**
     * All channels together.
     */
    public static class SummaryBean {
        /**
         * totalAmount and orderCount are read as given; nothing in this class adds up the channel
         * blocks to check them against this summary.
         */
        private double totalAmount;
        private int orderCount;
        private double discountAmount;
        /**
         * refundCount is a number of orders and refundAmount a sum in yuan; both read 0 when not
         * given.
         */
        private int refundCount;
        private double refundAmount;
        /**
         * averageAmount is its own stored value, not derived here from totalAmount divided by
         * orderCount, so no division by zero can happen in this class.
         */
        private double averageAmount;

        public double getTotalAmount() {
            return totalAmount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public double getRefundAmount() {
            return refundAmount;
        }

        public double getAverageAmount() {
            return averageAmount;
        }
    }

    /**
     * E-commerce sales.
     */
    public static class RetailersBean {
        private double totalAmount;
        private int orderCount;
        private double discountAmount;
        /**
         * storeServiceCharge appears only in the e-commerce and store blocks.
         */
        private double storeServiceCharge;

        public double getTotalAmount() {
            return totalAmount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public double getStoreServiceCharge() {
            return storeServiceCharge;
        }
    }

    /**
     * Home delivery sales.
     */
    public static class HomeBean {
        /**
         * The home block has only total, order count and discount, with no service charge field.
         */
        private double totalAmount;
        private int orderCount;
        private double discountAmount;

        public double getTotalAmount() {
            return totalAmount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }
    }

    /**
     * Store (solitaire) sales.
     */
    public static class StoreBean {
        private double totalAmount;
        private int orderCount;
        private double discountAmount;
        private double storeServiceCharge;

        public double getTotalAmount() {
            return totalAmount;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public double getDiscountAmount() {
            return discountAmount;
        }

        public double getStoreServiceCharge() {
            return storeServiceCharge;
        }
    }
}
