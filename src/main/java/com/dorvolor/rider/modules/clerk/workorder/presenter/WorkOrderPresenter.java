/*
 * Actions a work-order screen can trigger; results come back through the view callback interfaces,
 * not return values.
 */
package com.dorvolor.rider.modules.clerk.workorder.presenter;

public interface WorkOrderPresenter {
    void loadHandleList(Integer page, int size, int pageSize);

    void searchHandling(Integer workOrderId, String type);

    void applyHandle(Integer workOrderTypeId, String workOrderId, String remark);

    void applyStorePhone(String phone);
}
