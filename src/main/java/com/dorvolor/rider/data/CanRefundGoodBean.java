package com.dorvolor.rider.data;

import java.util.List;

/**
 * The goods of an order that can be refunded.
 */
public class CanRefundGoodBean {
    private List<ListBean> list;
    private boolean selectRefundFreight;

    public List<ListBean> getList() {
        return list;
    }

    public void setSelectRefundFreight(boolean selectRefundFreight) {
        this.selectRefundFreight = selectRefundFreight;
    }

    public static class ListBean {
        private String detailNo;
        private String productName;
        private String img;
        /**
         * Most pieces that can still be refunded.
         */
        private int limitCount;
        /**
         * Most money that can still be refunded for this line.
         */
        private double limitRefundFee;
        /**
         * Paid price of one piece.
         */
        private double realPaymentPrice;
        private boolean inRefund;
        private boolean fullRefunded;
        /**
         * Pieces chosen for the refund; set on the screen.
         */
        private int putNum;
        /**
         * Refund amount typed on the screen, as text.
         */
        private String edPrice;
        private boolean select;

        public String getDetailNo() {
            return detailNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getImg() {
            return img;
        }

        public int getLimitCount() {
            return limitCount;
        }

        public double getLimitRefundFee() {
            return limitRefundFee;
        }

        public double getRealPaymentPrice() {
            return realPaymentPrice;
        }

        public boolean isInRefund() {
            return inRefund;
        }

        public boolean isFullRefunded() {
            return fullRefunded;
        }

        public int getPutNum() {
            return putNum;
        }

        public String getEdPrice() {
            return edPrice;
        }

        public boolean isSelect() {
            return select;
        }

        public void setPutNum(int putNum) {
            this.putNum = putNum;
        }

        public void setEdPrice(String edPrice) {
            this.edPrice = edPrice;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
