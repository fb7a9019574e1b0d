/*
 * Adds the single-order detail screen's accessors and its print and write-off actions to the
 * shared refund actions.
 */
package com.dorvolor.rider.modules.clerk.order.center;

import com.dorvolor.rider.data.OrderCenterDetailsBean;

public interface OrderDetailPresenter extends OrderActionPresenter {
    OrderCenterDetailsBean getOrderDetail();

    void printOrder();

    void writeOff();

    String getReceiverPhone();

    String getOrderNo();

    String getCourierPhone();

    String getRefundId();
}
