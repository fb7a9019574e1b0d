/*
 * Describes one booking activity: its id and name, a booked amount and count, booking and delivery
 * dates and times, a button type, a give count and a list of per-product rows in the nested
 * DetailVOSBean. The outer fields describe the activity as a whole, while each DetailVOSBean row
 * carries one product's number, name, price, stock and limits. Nothing here links the outer
 * bookNum or giveNum to the rows, so any totals must be computed by the caller.
 */
package com.dorvolor.rider.data;

import java.util.List;

public class SubscribePromotionBean {

    private int activityId;
    private String activityName;
    /**
     * bookAmount is a binary double, so sums of such amounts can drift; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double bookAmount;
    /**
     * Dates and times are held as raw strings, and nothing here parses them or checks that
     * bookStartTime comes before bookEndTime.
     */
    private String bookDate;
    private String bookEndTime;
    private int bookNum;
    private String bookStartTime;
    /**
     * buyBtnType is a raw int code, and this class defines no constants for it.
     */
    private int buyBtnType;
    private String deliveryDate;
    private int giveNum;
    /**
     * Null until set; the getter returns this same list object, so adding to or removing from the
     * returned list changes the bean itself.
     */
    private List<DetailVOSBean> detailVOS;

    public int getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public double getBookAmount() {
        return bookAmount;
    }

    public String getBookDate() {
        return bookDate;
    }

    public String getBookEndTime() {
        return bookEndTime;
    }

    public int getBookNum() {
        return bookNum;
    }

    public String getBookStartTime() {
        return bookStartTime;
    }

    public int getBuyBtnType() {
        return buyBtnType;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public List<DetailVOSBean> getDetailVOS() {
        return detailVOS;
    }

    public int getGiveNum() {
        return giveNum;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public void setBookAmount(double bookAmount) {
        this.bookAmount = bookAmount;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public void setBookEndTime(String bookEndTime) {
        this.bookEndTime = bookEndTime;
    }

    public void setBookNum(int bookNum) {
        this.bookNum = bookNum;
    }

    public void setBookStartTime(String bookStartTime) {
        this.bookStartTime = bookStartTime;
    }

    public void setBuyBtnType(int buyBtnType) {
        this.buyBtnType = buyBtnType;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public void setDetailVOS(List<DetailVOSBean> detailVOS) {
        this.detailVOS = detailVOS;
    }

    public void setGiveNum(int giveNum) {
        this.giveNum = giveNum;
    }

    /**
     * One product row of the activity; its fields are independent primitives and strings, with no
     * check that givenNum stays within giveNum or that bookNum stays within limitNum.
     */
    public static class DetailVOSBean {

        private int bookNum;
        private int buyFullNum;
        private int giveNum;
        private int givenNum;
        private String img;
        /**
         * isBuyGive and isDelete are ints, not booleans, so any int may be stored, and they read 0
         * if never set.
         */
        private int isBuyGive;
        private int isDelete;
        private int limitNum;
        /**
         * price is a double like the outer bookAmount, so multiplying price by bookNum may not
         * give an exact decimal total.
         */
        private double price;
        private String productName;
        private String productNo;
        private int surplusStock;

        public int getBookNum() {
            return bookNum;
        }

        public int getBuyFullNum() {
            return buyFullNum;
        }

        public int getGiveNum() {
            return giveNum;
        }

        public int getGivenNum() {
            return givenNum;
        }

        public String getImg() {
            return img;
        }

        public int getIsBuyGive() {
            return isBuyGive;
        }

        public int getIsDelete() {
            return isDelete;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public double getPrice() {
            return price;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductNo() {
            return productNo;
        }

        public int getSurplusStock() {
            return surplusStock;
        }

        public void setBookNum(int bookNum) {
            this.bookNum = bookNum;
        }

        public void setBuyFullNum(int buyFullNum) {
            this.buyFullNum = buyFullNum;
        }

        public void setGiveNum(int giveNum) {
            this.giveNum = giveNum;
        }

        public void setGivenNum(int givenNum) {
            this.givenNum = givenNum;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIsBuyGive(int isBuyGive) {
            this.isBuyGive = isBuyGive;
        }

        public void setIsDelete(int isDelete) {
            this.isDelete = isDelete;
        }

        public void setLimitNum(int limitNum) {
            this.limitNum = limitNum;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductNo(String productNo) {
            this.productNo = productNo;
        }

        public void setSurplusStock(int surplusStock) {
            this.surplusStock = surplusStock;
        }
    }
}
