/*
 * Declares the clerk-side requests a screen can start: order lists and counts, business and gross
 * statistics, refund review and application, and the share picture. Every method is void, so
 * results come back later; in ClerkPresenterImpl they reach view callbacks supplied at
 * construction.
 */
package com.dorvolor.rider.modules.clerk.presenter;

public interface ClerkPresenter {

	void loadBusinessDailyCount(int type, Integer userId, String startTime, String orderItemType);

	void loadOrderCount(Integer userId);

	void loadGrossDetails(Integer userId, int displayType, String itemDisplayId, String beginTime, String endTime);

	void loadOrderList(String orderStatusTypes, String beginTime, String endTime, Integer offset, Integer pageSize, int orderBy, int orderRule);

	void loadBusinessDailyCountDetails(int type, Integer displayType, String startTime, String endTime);

	void checkRefund(String refundNo, Integer status, String remark);

	void getCanRefundGoodList(String orderNo);

	void applyRefund(String orderNo, boolean wholeRefund, String remark, String refundItems);

	void loadSharePic();

}
