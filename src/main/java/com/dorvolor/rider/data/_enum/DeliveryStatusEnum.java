package com.dorvolor.rider.data._enum;

/**
 * Delivery states of an order, as the numbers the server sends in deliveryStatus. The numbers
 * follow the rider task lists: 2 waits for a rider, 5 is picked and packed, 6 is taken by a rider,
 * 7 is on the way, 9 and 10 are cancelled, 12 is an exception.
 */
public enum DeliveryStatusEnum {
    ACCEPT(2),
    PICKED(5),
    ACCEPTED(6),
    PICKUP(7),
    HORSEMAN_CANCEL(9),
    SERVICE_CANCEL(10),
    REFUND_CANCEL(11),
    THIRD_EXCEPTION(12);

    private final int code;

    DeliveryStatusEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
