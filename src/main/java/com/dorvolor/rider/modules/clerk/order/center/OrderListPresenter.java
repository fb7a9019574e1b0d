/*
 * Adds list paging, filter and sort setters, and per-row actions and accessors to the shared
 * refund actions; each row is addressed by its position in the loaded list.
 */
package com.dorvolor.rider.modules.clerk.order.center;

public interface OrderListPresenter extends OrderActionPresenter {
    void reload();

    void loadNextPage();

    void confirmDelivery(int i);

    void verifyWriteOff(int position);

    void setStatusFilter(int i);

    void setOrderNoFilter(String s);

    void setPhoneFilter(String phone);

    void setDateFilter(String s,boolean refresh);

    void setSort(int sort);

    String getOrderNo(int position);

    int getPlatform(int position);

    void markWriteOffApplied(int position);

    void printOrder(int i);

    void showDetail(int i);

    void showDetailWithStatus(int position);

    void claimOrder(int position);

    void completeOrder(int i);

    String getReceiverPhone(int position);
}
