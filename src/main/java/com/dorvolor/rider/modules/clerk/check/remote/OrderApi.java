/*
 * Network requests for the order check screens; implementations deliver results and errors alike
 * through the supplied BaseInterfaceObject callback.
 */
package com.dorvolor.rider.modules.clerk.check.remote;

import com.dorvolor.rider.net.BaseInterfaceObject;

public interface OrderApi {
    void requestCheckOrderInfo(int type, String code, BaseInterfaceObject inter);

    void requestCheckOrder(String mOrderCompleteNo, BaseInterfaceObject inter);

    void requestCheckOrderList(String startTime, String endTime, BaseInterfaceObject inter);
}
