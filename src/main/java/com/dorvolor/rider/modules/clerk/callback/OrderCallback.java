/*
 * Receives an OrderBean through onOrder, and a completion signal with no payload through
 * onOrderDone.
 */
package com.dorvolor.rider.modules.clerk.callback;

import com.dorvolor.rider.data.OrderBean;

public interface OrderCallback {
    public void onOrder(OrderBean bean);
    public void onOrderDone();
}
