/*
 * Implements OrderApi and adds further order calls. Each method is a thin wrapper: it gets the
 * Retrofit service from RetrofitUtil, calls one endpoint and composes the result with a
 * SimpleTransFormer built from the expected result class. No state is kept here; for store-wide
 * queries the store number is read from UserSession each time a method runs. Methods without
 * @Override are not part of the interface, so callers can reach them only through an OrderApiImpl
 * reference.
 */
package com.dorvolor.rider.modules.clerk.order.service;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.data.OrderCenterDetailsBean;
import com.dorvolor.rider.data.OrderCenterRefundDetailsBean;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

public class OrderApiImpl implements OrderApi {

    /**
     * Lists orders for the current store. queryType selects the delivery filter and must not be
     * null, because comparing it with 0 unboxes it.
     */
    public io.reactivex.Flowable<OrderBean> getOrderCenterList(Integer appType, String orderId, String mobile, String createOrderStartDate, String createOrderEndDate,
                                                    Integer type, Integer queryType, int pageNo, int pageSize, int orderModel) {
        String storeNo = UserSession.getInstance().getUserInfo().getStoreNo();
        // deliveryType stays null for queryType 0, which means no delivery filter. A queryType of
        // 1 gives TOHOME, and any other value, such as 2, gives TOSTORE.
        String deliveryType = null;
        if (queryType != 0) {
            deliveryType = queryType == 1 ? "TOHOME" : "TOSTORE";
        }
        return RetrofitUtil.getApiService().getOderCenterList(storeNo, appType, orderId, mobile, createOrderStartDate, createOrderEndDate, type, deliveryType, pageNo, pageSize, orderModel).compose(new SimpleTransFormer(OrderBean.class));
    }

    @Override
    public io.reactivex.Flowable<OrderCenterRefundDetailsBean> getOrderCenterRefundDetails2(String orderRefundNo) {
        // Composed into OrderCenterRefundDetailsBean. The Object-typed calls below, such as
        // checkRefund, give the caller no typed payload.
        return RetrofitUtil.getApiService().getOrderCenterRefundDetails(orderRefundNo).compose(new SimpleTransFormer(OrderCenterRefundDetailsBean.class));
    }

    @Override
    public io.reactivex.Flowable<CanRefundGoodBean> getCanRefundGoodList2(String orderNo) {
        return RetrofitUtil.getApiService().getCanRefundGoodList(orderNo).compose(new SimpleTransFormer(CanRefundGoodBean.class));
    }

    @Override
    public io.reactivex.Flowable<Object> checkRefund(String orderRefundNo, Integer status, String finalResult) {
        return RetrofitUtil.getApiService().checkRefund(orderRefundNo, status, finalResult).compose(new SimpleTransFormer(Object.class));
    }

    public io.reactivex.Flowable<Object> cancelSending2(String orderId) {
        return RetrofitUtil.getApiService().cancelSending(orderId).compose(new SimpleTransFormer(Object.class));
    }

    public io.reactivex.Flowable<Object> checkOrder2(String orderId) {
        return RetrofitUtil.getApiService().checkOrder(orderId).compose(new SimpleTransFormer(Object.class));
    }

    public io.reactivex.Flowable<Object> pickingCheck2(String orderNo) {
        return RetrofitUtil.getApiService().pickingCheck(orderNo).compose(new SimpleTransFormer(Object.class));
    }

    public io.reactivex.Flowable<Object> startPicking3(String orderId) {
        return RetrofitUtil.getApiService().startPicking(orderId).compose(new SimpleTransFormer(Object.class));
    }

    @Override
    public io.reactivex.Flowable<OrderCenterDetailsBean> getOrderDetails(String orderNo) {
        return RetrofitUtil.getApiService().getOrderCenterDetails(orderNo).compose(new SimpleTransFormer(OrderCenterDetailsBean.class));
    }

    public io.reactivex.Flowable<Object> sureTake2(String orderNo) {
        return RetrofitUtil.getApiService().sureTake(orderNo).compose(new SimpleTransFormer(Object.class));
    }

    @Override
    public io.reactivex.Flowable<Object> sureReturn(String orderNo) {
        return RetrofitUtil.getApiService().sureReturn(orderNo).compose(new SimpleTransFormer(Object.class));
    }

    public io.reactivex.Flowable<Integer> getUnPickupOrderNum2() {
        // The store number comes from the session, so the count is for whichever store is logged
        // in when this runs.
        String storeNo = UserSession.getInstance().getUserInfo().getStoreNo();
        return RetrofitUtil.getApiService().getUnPickupOrderNum(storeNo).compose(new SimpleTransFormer(Integer.class));
    }

    @Override
    public io.reactivex.Flowable<Object> applyRefund3(String orderId, Integer type, String reason, String otherReason) {
        // type == 1 unboxes type, so a null type throws NullPointerException. A type of 1 becomes
        // true; 0 or any other value becomes false.
        return RetrofitUtil.getApiService().applyRefund(orderId, type == 1, reason, otherReason).compose(new SimpleTransFormer(Object.class));
    }

    @Override
    public io.reactivex.Flowable<Object> printOrder3(String orderId) {
        return RetrofitUtil.getApiService().printOrder(orderId).compose(new SimpleTransFormer(Object.class));
    }

    public io.reactivex.Flowable<Object> batchPrintOrder2() {
        // Prints for the whole current store, using the store number taken from the session at
        // call time.
        return RetrofitUtil.getApiService().batchPrintOrder(UserSession.getInstance().getUserInfo().getStoreNo()).compose(new SimpleTransFormer(Object.class));
    }
}
