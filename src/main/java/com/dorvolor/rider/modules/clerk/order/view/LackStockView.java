package com.dorvolor.rider.modules.clerk.order.view;

/**
 * Callback the order presenter calls after a stock-shortage report succeeds.
 */
public interface LackStockView {

    void onStockLacked();
}
