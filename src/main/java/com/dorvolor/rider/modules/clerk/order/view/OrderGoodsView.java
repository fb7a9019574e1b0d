package com.dorvolor.rider.modules.clerk.order.view;

import com.dorvolor.rider.data.OrderGoodsBean;

/**
 * Receives goods details and a notice once a print request for an order succeeds.
 */
public interface OrderGoodsView {
    void showGoods(OrderGoodsBean orderGoodsBean);

    void onPrinted();
}
