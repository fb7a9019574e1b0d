package com.dorvolor.rider.data._enum;

/**
 * Sales channels of an order. type is the number the server sends in an order's platform; the
 * constant's name is what list filters send as platform.
 */
public enum OrderPlatForm {
    MINPRO(1),
    WECHAT(2),
    ALIPAY(3),
    YOUZAN(4),
    YOUZAN_PRE_SALE(5),
    MEITUAN(6),
    JINGDONG(7),
    ELEME(8);

    public final int type;

    OrderPlatForm(int type) {
        this.type = type;
    }
}
