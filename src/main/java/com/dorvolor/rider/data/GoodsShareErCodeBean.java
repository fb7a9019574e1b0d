package com.dorvolor.rider.data;

/**
 * The address of a goods sharing QR code image.
 */
public class GoodsShareErCodeBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
