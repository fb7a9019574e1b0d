/*
 * Holds order figures as given: counts are ints and amounts doubles, each reading 0 when absent.
 * Nothing here derives one figure from another, such as buyers from orders.
 */
package com.dorvolor.rider.data;

/**
 * Order figures of one solitaire activity.
 */
public class SolitaireActionCountBean {
    private int orderCount;
    private int buyerCount;
    private double payment;
    private int refundOrderCount;
    private double refundOrderAmout;

    public int getOrderCount() {
        return orderCount;
    }

    public int getBuyerCount() {
        return buyerCount;
    }

    public double getPayment() {
        return payment;
    }

    public int getRefundOrderCount() {
        return refundOrderCount;
    }

    public double getRefundOrderAmout() {
        return refundOrderAmout;
    }
}
