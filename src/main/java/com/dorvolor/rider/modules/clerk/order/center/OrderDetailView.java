/*
 * Callbacks the detail presenter drives: showing an order detail, a refund detail or the
 * refundable goods, and being told that printing succeeded.
 */
package com.dorvolor.rider.modules.clerk.order.center;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.base.ViewCallback;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.OrderCenterDetailsBean;
import com.dorvolor.rider.data.OrderCenterRefundDetailsBean;

public interface OrderDetailView extends DataCallback<ViewCallback> {
    void showOrderDetail(OrderCenterDetailsBean data);

    void showRefundDetail(OrderCenterRefundDetailsBean data);

    void showRefundGoods(CanRefundGoodBean data);

    void onPrinted();
}
