/*
 * Models a page of coupon activities: the page holds ContentBean activities, and each activity
 * holds its CouponListBean coupons with service type, discount, threshold, stock and validity.
 * Status, threshold and stock arrive as strings, so callers compare or parse text rather than
 * numbers. The class assigns no fields itself, so an absent list or text stays null.
 */
package com.dorvolor.rider.data;

import java.util.List;

/**
 * One page of coupon activities.
 */
public class CouponBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * A coupon activity and its coupons.
     */
    public static class ContentBean {
        private int id;
        private String activityName;
        /**
         * NOT_STARTED, ONGOING or COMPLETE.
         */
        private String activityStatus;
        /**
         * Activity start and end times are kept as text; no parsing or ordering check happens
         * here.
         */
        private String startTime;
        private String endTime;
        private List<CouponListBean> couponList;

        public int getId() {
            return id;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getActivityStatus() {
            return activityStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public static class CouponListBean {
            /**
             * Each coupon carries its own activityName, separate from the parent ContentBean field
             * of the same name.
             */
            private String activityName;
            /**
             * For example HOME or NEXT_DAY.
             */
            private String serviceType;
            /**
             * discountValue is a double and reads 0 when not given.
             */
            private double discountValue;
            /**
             * Least order amount, as text; "", "0" or "0.0" when none.
             */
            private String threshold;
            /**
             * Coupons left, as text.
             */
            private String remainingStock;
            /**
             * Days a coupon stays valid when it has no dates.
             */
            private int validInterval;
            /**
             * These dates and validInterval are independent fields; nothing here ensures that
             * exactly one way of giving validity is set.
             */
            private String startTime;
            private String endTime;

            public String getActivityName() {
                return activityName;
            }

            public String getServiceType() {
                return serviceType;
            }

            public double getDiscountValue() {
                return discountValue;
            }

            public String getThreshold() {
                return threshold;
            }

            public String getRemainingStock() {
                return remainingStock;
            }

            /**
             * validInterval is an int, so a missing value reads 0 rather than null.
             */
            public int getValidInterval() {
                return validInterval;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
