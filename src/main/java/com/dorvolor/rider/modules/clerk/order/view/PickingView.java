package com.dorvolor.rider.modules.clerk.order.view;

/**
 * Receives picking status changes and take confirmations from the order presenter.
 */
public interface PickingView {

    void onStatusChanged(String orderNo);

    void onTakeConfirmed();
}
