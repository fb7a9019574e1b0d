/*
 * Callback-style contract for order requests: each method starts a request and hands the result to
 * the given BaseInterfaceObject or BaseInterfaceList instead of returning it.
 */
package com.dorvolor.rider.modules.clerk.order.service;

import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;

/**
 * Implemented in OrderPresenter, where each callback fires only for a non-null result.
 */
public interface OrderCallback {
    /**
     * 获取订单表
     */
    void getOrderList2(String storeNo, String deliveryType, int limit, int page, BaseInterfaceObject callback);

    /**
     * 打印小票
     */
    void printOrder4(String orderNo, BaseInterfaceObject callback);

    /**
     * 订单详情
     */
    void getOrderDetails2(String id, BaseInterfaceObject callback);

    /**
     * 商品缺货标识
     */
    void lackStock2(int storeNo, Integer goodsId, Integer isNeedStock, BaseInterfaceObject callback);

    /**
     * 查看物流信息
     */
    void getLookLogistics2(String merchantId, BaseInterfaceList callback);
}
