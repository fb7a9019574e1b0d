/*
 * Holds one page of group-buy goods sold, nested as page then content. Each ContentBean carries a
 * good's type, name, picture, price, sold count, delivery time and refund state, with its refund
 * lines; its setters let other screens build the same item by hand from order lines and flip
 * showRefundItem while the refund lines are on display.
 */
package com.dorvolor.rider.data;

import java.util.List;

/**
 * One page of group-buy goods sold, by delivery date.
 */
public class ToStoreGroupBuyQ {
    /**
     * Null until filled; getPage returns it unchanged, so callers reach the list as
     * getPage().getContent() and must allow for either being null.
     */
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
         * A group-buy good; the order screens also fill it from order lines.
         */
        public static class ContentBean {
            /**
             * 2 store solitaire, 0 e-commerce group buy, others next-day.
             */
            private int productType;
            private String productName;
            private String img;
            /**
             * Unlike the solitaire goods' double prices, this price is a float, so setPrice takes
             * a float too.
             */
            private float price;
            private int saleNum;
            private String deliverTime;
            /**
             * 0 when not refunded.
             */
            private int refundStatus;
            private String refundStatusName;
            /**
             * Refund lines for this good; the setter stores the reference it is given, so the list
             * is shared with the caller that set it.
             */
            private List<OrderRefundDetailList> orderRefundDetailList;
            /**
             * Set on the screen while the refund lines are shown.
             */
            private boolean showRefundItem;

            public int getProductType() {
                return productType;
            }

            public String getProductName() {
                return productName;
            }

            public String getImg() {
                return img;
            }

            public float getPrice() {
                return price;
            }

            public int getSaleNum() {
                return saleNum;
            }

            public String getDeliverTime() {
                return deliverTime;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public String getRefundStatusName() {
                return refundStatusName;
            }

            public List<OrderRefundDetailList> getOrderRefundDetailList() {
                return orderRefundDetailList;
            }

            public boolean isShowRefundItem() {
                return showRefundItem;
            }

            /**
             * There is no setter for productType or deliverTime, so items built by hand keep
             * productType 0, which the field's own comment reads as e-commerce group buy, and a
             * null deliverTime.
             */
            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public void setSaleNum(int saleNum) {
                this.saleNum = saleNum;
            }

            public void setRefundStatus(int refundStatus) {
                this.refundStatus = refundStatus;
            }

            public void setRefundStatusName(String refundStatusName) {
                this.refundStatusName = refundStatusName;
            }

            public void setOrderRefundDetailList(List<OrderRefundDetailList> orderRefundDetailList) {
                this.orderRefundDetailList = orderRefundDetailList;
            }

            public void setShowRefundItem(boolean showRefundItem) {
                this.showRefundItem = showRefundItem;
            }
        }
    }
}
