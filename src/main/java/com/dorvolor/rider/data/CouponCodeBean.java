package com.dorvolor.rider.data;

/**
 * The QR code address of a coupon activity.
 */
public class CouponCodeBean {
    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}
