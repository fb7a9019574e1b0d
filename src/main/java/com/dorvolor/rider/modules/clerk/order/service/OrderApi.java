package com.dorvolor.rider.modules.clerk.order.service;

import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.OrderCenterDetailsBean;
import com.dorvolor.rider.data.OrderCenterRefundDetailsBean;

/**
 * Order requests for the clerk screens. Object is used where no response type is mapped.
 */
public interface OrderApi {

    d.a.d_2<OrderCenterDetailsBean> getOrderDetails(String orderId);

    d.a.d_2<CanRefundGoodBean> getCanRefundGoodList2(String orderNo);

    d.a.d_2<Object> sureReturn(String orderNo);

    d.a.d_2<Object> printOrder3(String orderNo);

    d.a.d_2<OrderCenterRefundDetailsBean> getOrderCenterRefundDetails2(String refundNo);

    /**
     * OrderApiImpl sends refundType 1 as true and any other value as false.
     */
    d.a.d_2<Object> applyRefund3(String orderId, Integer refundType, String reason, String otherReason);

    d.a.d_2<Object> checkRefund(String orderRefundNo, Integer status, String finalResult);
}
