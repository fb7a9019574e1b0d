/*
 * Holds a group-buy goods page behind two levels, PageBean then its content list of ContentBean
 * goods. Only productType has a setter, so it is the single field callers can change after the
 * object is built; the rest are read through getters alone. Optional values use wrapper types,
 * activityId and amtNewGift, so null can mean absent, while primitive fields read 0 when absent.
 */
package com.dorvolor.rider.data;

import java.util.List;

/**
 * One page of group-buy goods.
 */
public class ShoppingGroupGoodsBean {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * Also passed between the share screens as JSON.
         */
        public static class ContentBean {
            /**
             * null for goods outside an activity.
             */
            private Integer activityId;
            /**
             * activityType is a plain int, so a missing value and 0 cannot be told apart.
             */
            private int activityType;
            private String productNo;
            private String productName;
            /**
             * 0 e-commerce group buy, 3 group deal, others next-day.
             */
            private int productType;
            private String img;
            private double price;
            private double underlinePrice;
            /**
             * Price for new buyers; null when none.
             */
            private Double amtNewGift;
            /**
             * saleNum is an int count that reads 0 when absent.
             */
            private int saleNum;
            private String popularizeMessage;
            /**
             * Image addresses joined by commas.
             */
            private String popularizeImgs;

            public Integer getActivityId() {
                return activityId;
            }

            public int getActivityType() {
                return activityType;
            }

            public String getProductNo() {
                return productNo;
            }

            public String getProductName() {
                return productName;
            }

            public int getProductType() {
                return productType;
            }

            public String getImg() {
                return img;
            }

            public double getPrice() {
                return price;
            }

            public double getUnderlinePrice() {
                return underlinePrice;
            }

            public Double getAmtNewGift() {
                return amtNewGift;
            }

            public int getSaleNum() {
                return saleNum;
            }

            public String getPopularizeMessage() {
                return popularizeMessage;
            }

            /**
             * Returns the raw comma-joined text; splitting it into separate addresses is left to
             * callers.
             */
            public String getPopularizeImgs() {
                return popularizeImgs;
            }

            /**
             * productType is the only field with a setter; changing it, say from 0 to 3, moves the
             * good from the e-commerce group buy code to the group deal code.
             */
            public void setProductType(int productType) {
                this.productType = productType;
            }
        }
    }
}
