/*
 * Carries two counts as strings, buyNum and visitNum, which are set and read back unchanged; being
 * strings, they need parsing before any arithmetic.
 */
package com.dorvolor.rider.data;

public class SolitaireBrowseRecordInfoBean {

    private String buyNum;
    private String visitNum;

    public String getBuyNum() {
        return buyNum;
    }

    public String getVisitNum() {
        return visitNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public void setVisitNum(String visitNum) {
        this.visitNum = visitNum;
    }
}
