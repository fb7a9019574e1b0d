/*
 * Carries two int totals, orderCount and productAmout, through plain accessors; a total that was
 * never set reads 0.
 */
package com.dorvolor.rider.data;

public class ClerkHomeCardBean {
    private int orderCount;
    private int productAmout;

    public int getOrderCount() {
        return orderCount;
    }

    public int getProductAmout() {
        return productAmout;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setProductAmout(int productAmout) {
        this.productAmout = productAmout;
    }
}
