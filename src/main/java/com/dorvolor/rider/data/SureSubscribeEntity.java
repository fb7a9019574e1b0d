/*
 * Holds one product's booked count, give count and product number, the same three field names as
 * in SubscribePromotionBean.DetailVOSBean; counts that are never set read 0.
 */
package com.dorvolor.rider.data;

public class SureSubscribeEntity {

    private int bookNum;
    private int giveNum;
    private String productNo;

    public int getBookNum() {
        return bookNum;
    }

    public int getGiveNum() {
        return giveNum;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setBookNum(int bookNum) {
        this.bookNum = bookNum;
    }

    public void setGiveNum(int giveNum) {
        this.giveNum = giveNum;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }
}
