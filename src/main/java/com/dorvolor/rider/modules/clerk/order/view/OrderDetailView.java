package com.dorvolor.rider.modules.clerk.order.view;

import com.dorvolor.rider.data.OrderGoodsBean;

/**
 * Receives goods details and status-change notices for an order number from the order presenter.
 */
public interface OrderDetailView {

    void showGoodsDetail(OrderGoodsBean orderGoodsBean);

    void onStatusChanged(String orderNo);
}
