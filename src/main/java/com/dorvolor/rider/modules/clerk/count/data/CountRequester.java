/*
 * Declares the three statistics requests: sales by type and date range, goods by bgentNo, and
 * refund totals by agentNo. Each one answers through a callback.
 */
package com.dorvolor.rider.modules.clerk.count.data;

import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;

public interface CountRequester {

    void getSalesCount2(Integer type, String startDate, String endDate, BaseInterfaceObject baseInterfaceRequester);

    void getGoodsCount2(String bgentNo, BaseInterfaceList baseInterfaceRequester);

    void getTotalRefundCount2(String agentNo, BaseInterfaceObject baseInterfaceRequester);
}
