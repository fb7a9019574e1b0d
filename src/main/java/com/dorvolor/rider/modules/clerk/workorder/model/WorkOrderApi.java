/*
 * Contract for the clerk work-order network calls: each method starts one request and passes its
 * non-null result to the given callback instead of returning it.
 */
package com.dorvolor.rider.modules.clerk.workorder.model;

import com.dorvolor.rider.net.BaseInterfaceObject;

public interface WorkOrderApi {
    void getHandleList2(Integer page, int size, int pageSize, BaseInterfaceObject callback);

    void searchIsHandling2(Integer workOrderId, String type, BaseInterfaceObject callback);

    void applyWorkHandle2(Integer workOrderTypeId, String tabId, String remark, BaseInterfaceObject callback);

    void applyModifyStorePhone2(String phone, BaseInterfaceObject callback);
}
