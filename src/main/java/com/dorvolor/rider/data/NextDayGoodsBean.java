/*
 * Holds a next-day goods page nested two levels deep: the outer bean's PageBean carries the
 * content list of ContentBean goods. Reading a good therefore goes getPage().getContent(), and
 * either step returns null if that part was never set. Prices are doubles and productType and
 * saleNum ints, defaulting to 0.
 */
package com.dorvolor.rider.data;

import java.util.List;

/**
 * One page of next-day goods.
 */
public class NextDayGoodsBean {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            /**
             * null for goods outside an activity.
             */
            private Integer activityId;
            private String productNo;
            private String productName;
            /**
             * 2 is a store solitaire good.
             */
            private int productType;
            private String img;
            /**
             * price and underlinePrice are separate doubles; nothing here relates them or checks
             * that one is above the other.
             */
            private double price;
            private double underlinePrice;
            private int saleNum;
            /**
             * shareTitle and shareImg are strings for sharing the good and stay null when absent.
             */
            private String shareTitle;
            private String shareImg;

            public Integer getActivityId() {
                return activityId;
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

            public int getSaleNum() {
                return saleNum;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareImg() {
                return shareImg;
            }
        }
    }
}
