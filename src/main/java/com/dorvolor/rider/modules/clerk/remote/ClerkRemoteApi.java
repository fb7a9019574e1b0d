/*
 * Declares the network calls behind the clerk presenter. The callback-style methods return
 * nothing; ClerkRemoteApiImpl reports each non-null converted response through
 * BaseInterfaceObject.returnData. printOrder2 instead returns the converted Flowable and leaves
 * subscribing and lifecycle registration to the caller.
 */
package com.dorvolor.rider.modules.clerk.remote;

import com.dorvolor.rider.net.BaseInterfaceObject;

import io.reactivex.Flowable;

public interface ClerkRemoteApi {

	void loadToStoreOrderList(String orderStatusTypes, String beginTime, String endTime, Integer offset, Integer pageSize, int orderBy, int orderRule, BaseInterfaceObject dataCallback);


	void loadBusinessDailyCount(int displayType, Integer itemUserType, String startTime, String endTime, BaseInterfaceObject dataCallback);

	void loadBusinessDailyCountDetails(int type, Integer displayType, String startTime, String endTime, BaseInterfaceObject dataCallback);

	void loadGroupBuyList(String beginTime, Integer orderNo, Integer offset, String phone, int storeNo, int mergeStatus, BaseInterfaceObject dataCallback);

	void loadRefundDetails(String refundNo, BaseInterfaceObject dataCallback);

	void loadSharePic(BaseInterfaceObject dataCallback);

	void loadOrderCount(Integer userType, BaseInterfaceObject dataCallback);

	/**
	 * wholeRefund is a boxed Boolean here, while ClerkPresenter passes a primitive boolean that is
	 * autoboxed on the call.
	 */
	void applyRefund2(String orderNo, Boolean wholeRefund, String remark, String refundItems, BaseInterfaceObject dataCallback);

	void loadGrossDetails(Integer userType, int displayType, String itemDisplayId, String beginTime, String endTime, BaseInterfaceObject dataCallback);

	void loadCanRefundGoodList(String orderNo, BaseInterfaceObject dataCallback);

	void loadOrderDetails(String orderNo, BaseInterfaceObject dataCallback);

	void checkRefund2(String refundNo, Integer status, String remark, BaseInterfaceObject dataCallback);

	/**
	 * The caller must subscribe to the returned Flowable; ClerkPresenterImpl.printOrder also adds
	 * the observer to its CompositeDisposable.
	 */
	Flowable<Object> printOrder2(String content);
}
