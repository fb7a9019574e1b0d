package com.dorvolor.rider.data;

import java.util.List;

/**
 * One page of goods waiting for arrival confirmation.
 */
public class ArrivalConfirmBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String productName;
        private String productImageUrl;
        private double price;
        /**
         * Set on the screen, not by the server.
         */
        private boolean select;
        /**
         * Marked on the screen once the goods are reported missing.
         */
        private boolean noArrival;

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImageUrl() {
            return productImageUrl;
        }

        public double getPrice() {
            return price;
        }

        public boolean isSelect() {
            return select;
        }

        public boolean isNoArrival() {
            return noArrival;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public void setNoArrival(boolean noArrival) {
            this.noArrival = noArrival;
        }
    }
}
