/*
 * Contract for order lookup, single-order check and date-range check requests.
 */
package com.dorvolor.rider.modules.clerk.check.presenter;

public interface OrderPresenter {
    void loadOrderInfo(int type, String code);
    void checkOrderList(String startTime, String endTime);
    void checkOrder(String orderNo);
}
