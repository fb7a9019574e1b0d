package com.dorvolor.rider.data;

/**
 * A rider at work in the store, who can take over a delivery.
 */
public class ChangeDeliveryRiderBean {
    private int id;
    private String userName;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }
}
