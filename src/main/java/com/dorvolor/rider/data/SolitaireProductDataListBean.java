/*
 * Holds one page of a solitaire activity's goods as filled from a server answer: content lists the
 * goods, and each ContentBean carries one good's identity, picture, prices, sales count and stock.
 * Fields are read through getters; remainStock alone has a setter, so it is the one value a caller
 * can change after the page is filled.
 */
package com.dorvolor.rider.data;

import java.util.List;

/**
 * One page of the goods of a solitaire activity with their sales.
 */
public class SolitaireProductDataListBean {
    /**
     * Stays null until filled, and getContent hands back this same list.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String productNo;
        private String productName;
        private int productType;
        private String img;
        private double price;
        private double underlinePrice;
        private int sellerCount;
        /**
         * Stock left, as text.
         */
        private String remainStock;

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

        public int getSellerCount() {
            return sellerCount;
        }

        public String getRemainStock() {
            return remainStock;
        }

        public void setRemainStock(String remainStock) {
            this.remainStock = remainStock;
        }
    }
}
