/*
 * Lists order operations, most keyed by order number: fetching details, picking, printing,
 * logistics lookup and status updates. The presenters shown here do not implement it.
 */
package com.dorvolor.rider.modules.clerk.order.center;

public interface OrderActionService {
    void getOrderDetails(String orderId);

    void completePicking(String orderNo);

    void selfCtstore(String orderNo);

    void getLookLogistics(String orderNo);

    void lackStock(int position,Integer id,Integer num);

    void pickingCheck(String orderNo);

    void startPicking(String orderNo);

    void printOrder(String orderNo);

    void sureTake(String orderNo);

    void updateStatus(String orderNo,String openId,int platform,int status);
}
