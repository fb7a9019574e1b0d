/*
 * Declares the order operations used by the clerk screens: details, refundable goods, return
 * confirmation, printing, refund details, refund application and refund review. Each returns an
 * RxJava Flowable of the parsed result.
 */
package com.dorvolor.rider.modules.clerk.order.service;

import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.OrderCenterDetailsBean;
import com.dorvolor.rider.data.OrderCenterRefundDetailsBean;

public interface OrderApi {

    io.reactivex.Flowable<OrderCenterDetailsBean> getOrderDetails(String orderId);

    io.reactivex.Flowable<CanRefundGoodBean> getCanRefundGoodList2(String orderNo);

    io.reactivex.Flowable<Object> sureReturn(String orderNo);

    io.reactivex.Flowable<Object> printOrder3(String orderNo);

    io.reactivex.Flowable<OrderCenterRefundDetailsBean> getOrderCenterRefundDetails2(String refundNo);

    /**
     * refundType is passed as an Integer; OrderApiImpl forwards it as true only when it equals 1.
     */
    io.reactivex.Flowable<Object> applyRefund3(String orderId, Integer refundType, String reason, String otherReason);

    io.reactivex.Flowable<Object> checkRefund(String orderRefundNo, Integer status, String finalResult);
}
