package com.dorvolor.rider.modules.clerk.order.view;

import com.dorvolor.rider.data.OrderBean;

/**
 * Receives a page of orders and status-change notices for one order number.
 */
public interface OrderView {
    void showOrder(OrderBean orderBean);

    void onStatusChanged(String orderNo);
}
