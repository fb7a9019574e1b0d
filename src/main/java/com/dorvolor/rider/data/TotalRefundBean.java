/*
 * Holds a refund summary split into two periods, each with its own list of per-order refund rows
 * and an amount, plus an overall total. All members are plain fields with getters and setters.
 * Nothing computes totalRefund from the two period amounts, or a period amount from its rows, so
 * every figure is exactly what was stored. The two periods use separate row classes of the same
 * shape.
 */
package com.dorvolor.rider.data;

import java.util.List;

public class TotalRefundBean {

    /**
     * history : {"list":[],"refund":0}
     * today : {"list":[],"refund":0}
     * totalRefund : 0
     */

    private HistoryBean history;
    private TodayBean today;
    /**
     * Stored independently of history.refund and today.refund. For example, those could be 5.0 and
     * 3.0 while this stays 0.0 until its setter is called.
     */
    private double totalRefund;

    public HistoryBean getHistory() {
        return history;
    }

    public TodayBean getToday() {
        return today;
    }

    public double getTotalRefund() {
        return totalRefund;
    }

    public void setHistory(HistoryBean history) {
        this.history = history;
    }

    public void setToday(TodayBean today) {
        this.today = today;
    }

    public void setTotalRefund(double totalRefund) {
        this.totalRefund = totalRefund;
    }

    public static class HistoryBean {
        /**
         * list : []
         * refund : 0
         */

        private List<ListBeanX> list;
        /**
         * Not derived from the list: a period with rows of 2.0 and 1.5 still reports 0.0 here
         * unless setRefund is called.
         */
        private double refund;

        public List<ListBeanX> getList() {
            return list;
        }

        public double getRefund() {
            return refund;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public void setRefund(double refund) {
            this.refund = refund;
        }

        /**
         * Has the same four fields as TodayBean.ListBean but is a distinct type, so a list of one
         * cannot be assigned where a list of the other is expected.
         */
        public static class ListBeanX {

            private String orderNo;
            private String orderTime;
            /**
             * A double, so a sum of several refund amounts can carry binary rounding error; for
             * example, 0.1 plus 0.2 gives 0.30000000000000004.
             */
            private double refundAmount;
            private String storeNo;

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public double getRefundAmount() {
                return refundAmount;
            }

            public String getStoreNo() {
                return storeNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public void setRefundAmount(double refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setStoreNo(String storeNo) {
                this.storeNo = storeNo;
            }
        }
    }

    /**
     * Same shape as HistoryBean, but its rows are TodayBean.ListBean values.
     */
    public static class TodayBean {
        /**
         * list : []
         * refund : 0
         */

        private List<ListBean> list;
        private double refund;

        public List<ListBean> getList() {
            return list;
        }

        public double getRefund() {
            return refund;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setRefund(double refund) {
            this.refund = refund;
        }

        public static class ListBean {

            private String orderNo;
            private String orderTime;
            private double refundAmount;
            private String storeNo;

            public String getOrderNo() {
                return orderNo;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public double getRefundAmount() {
                return refundAmount;
            }

            public String getStoreNo() {
                return storeNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public void setRefundAmount(double refundAmount) {
                this.refundAmount = refundAmount;
            }

            public void setStoreNo(String storeNo) {
                this.storeNo = storeNo;
            }
        }
    }
}
