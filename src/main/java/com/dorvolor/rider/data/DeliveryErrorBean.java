package com.dorvolor.rider.data;

/**
 * An order whose delivery went wrong.
 */
public class DeliveryErrorBean {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
