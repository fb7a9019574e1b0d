/*
 * Callbacks the list presenter drives: rendering the accumulated rows with a total, opening detail
 * screens, refreshing one order by number, and showing the refundable goods or the printable
 * count.
 */
package com.dorvolor.rider.modules.clerk.order.center;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.base.ViewCallback;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.data.OrderCenterSearchBean;

import java.util.List;

public interface OrderListView extends DataCallback<ViewCallback> {
    void showOrders(List<OrderCenterSearchBean> orderBean, int totalElements);

    void showOrderDetail(OrderBean.ContentBean data);

    void showOrderWithStatus(OrderBean.ContentBean data, String status);

    void refreshOrder(String orderNo);

    void showRefundGoods(CanRefundGoodBean data, int type);

    void showPrintableCount(int integer);
}
