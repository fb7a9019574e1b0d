/*
 * Holds summary figures for enrollment records, mixing string counts with double amounts; nothing
 * is computed here, and each value is stored and returned as set.
 */
package com.dorvolor.rider.data;

public class SolitaireRegistrationRecordInfoBean {

    /**
     * enrollOrderNum and realPickNum are strings and must be parsed before any arithmetic.
     */
    private String enrollOrderNum;
    /**
     * The amounts are doubles that default to 0.0 when unset.
     */
    private double expectSellerAmount;
    private double realPayAmount;
    private String realPickNum;

    public String getEnrollOrderNum() {
        return enrollOrderNum;
    }

    public double getExpectSellerAmount() {
        return expectSellerAmount;
    }

    public double getRealPayAmount() {
        return realPayAmount;
    }

    public String getRealPickNum() {
        return realPickNum;
    }

    public void setEnrollOrderNum(String enrollOrderNum) {
        this.enrollOrderNum = enrollOrderNum;
    }

    public void setExpectSellerAmount(double expectSellerAmount) {
        this.expectSellerAmount = expectSellerAmount;
    }

    public void setRealPayAmount(double realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public void setRealPickNum(String realPickNum) {
        this.realPickNum = realPickNum;
    }
}
