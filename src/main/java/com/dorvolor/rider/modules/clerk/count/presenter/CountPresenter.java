/*
 * Declares the three statistics loads a count screen can request: transactions, refunds and goods.
 */
package com.dorvolor.rider.modules.clerk.count.presenter;

public interface CountPresenter {

    void loadTransactionCount(Integer page, String startDate, String endDate);

    void loadTotalRefund(String date);

    void loadGoodsCount(String date);
}
