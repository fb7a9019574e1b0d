/*
 * Connects clerk screens to the remote layer. Each load or action method forwards its arguments to
 * a ClerkRemoteApiImpl together with an anonymous BaseInterfaceObject. That callback's returnData
 * casts the result to the expected bean and passes it to one view callback. Each constructor fills
 * only some callback fields, so a method works only on an instance built with the callback it
 * uses. One CompositeDisposable is shared with the remote layer and collects the subscriptions of
 * both layers. printOrder is the exception: it subscribes here and shows a toast on success.
 */
package com.dorvolor.rider.modules.clerk.presenter;

import android.content.Context;

import com.dorvolor.rider.data.BusinessDaliyCountBean;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.GrossDetailsBean;
import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.data.OrderCountInfoBean;
import com.dorvolor.rider.data.ToStoreGroupBuyQ;
import com.dorvolor.rider.data.ToStoreOrderDetailsBean;
import com.dorvolor.rider.data.ToStoreRefundDetailsBean;
import com.dorvolor.rider.modules.clerk.count.view.GrossDetailsView;
import com.dorvolor.rider.modules.clerk.callback.BusinessCountCallback;
import com.dorvolor.rider.modules.clerk.callback.EmptyCallback;
import com.dorvolor.rider.modules.clerk.callback.GroupBuyCallback;
import com.dorvolor.rider.modules.clerk.callback.OrderCallback;
import com.dorvolor.rider.modules.clerk.callback.RefundableGoodCallback;
import com.dorvolor.rider.modules.clerk.callback.StoreOrderCallback;
import com.dorvolor.rider.modules.clerk.remote.ClerkRemoteApi;
import com.dorvolor.rider.modules.clerk.remote.ClerkRemoteApiImpl;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.utils.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

public class ClerkPresenterImpl implements ClerkPresenter {

	/**
	 * Built in every constructor from the same context and lifecycle, so its subscriptions land in
	 * this presenter's CompositeDisposable.
	 */
	private ClerkRemoteApi remoteApi;

	/**
	 * Each callback field is set only by the constructors that take it and stays null otherwise; a
	 * method whose response reaches a null callback fails at that point, so callers must pick a
	 * matching constructor.
	 */
	private OrderCallback orderListView;
	private RefundableGoodCallback refundView;
	private StoreOrderCallback orderDetailView;
	private BusinessCountCallback businessView;
	private GroupBuyCallback groupView;
	private GrossDetailsView countView;
	/**
	 * Shared with remoteApi; printOrder adds its own observer here because it subscribes outside
	 * the remote layer.
	 */
	CompositeDisposable lifecycle;

	/**
	 * Sets only groupView, which supports loadSharePic and getGroupBuyList.
	 */
	public ClerkPresenterImpl(GroupBuyCallback groupView, Context context, CompositeDisposable lifecycle) {
		remoteApi = new ClerkRemoteApiImpl(context, lifecycle);
		this.groupView = groupView;
		this.lifecycle = lifecycle;
	}

	/**
	 * Sets businessView and countView, which support loadBusinessDailyCount, loadOrderCount,
	 * loadBusinessDailyCountDetails and loadGrossDetails.
	 */
	public ClerkPresenterImpl(EmptyCallback mergeView, BusinessCountCallback businessView,
	                          GrossDetailsView countView, Context context, CompositeDisposable lifecycle) {
		remoteApi = new ClerkRemoteApiImpl(context, lifecycle);
		this.businessView = businessView;
		this.countView = countView;
		this.lifecycle = lifecycle;
	}

	/**
	 * Sets businessView and groupView, which support the business count methods and the group-buy
	 * and share-picture loads.
	 */
	public ClerkPresenterImpl(BusinessCountCallback businessView, GroupBuyCallback groupView, Context context, CompositeDisposable lifecycle) {
		remoteApi = new ClerkRemoteApiImpl(context, lifecycle);
		this.businessView = businessView;
		this.groupView = groupView;
		this.lifecycle = lifecycle;
	}

	/**
	 * The only constructor that sets orderDetailView, so only instances built here can use
	 * loadOrderOrRefundDetails.
	 */
	public ClerkPresenterImpl(OrderCallback orderListView, RefundableGoodCallback refundView, StoreOrderCallback orderDetailView, Context context, CompositeDisposable lifecycle) {
		remoteApi = new ClerkRemoteApiImpl(context, lifecycle);
		this.orderListView = orderListView;
		this.orderDetailView = orderDetailView;
		this.refundView = refundView;
		this.lifecycle = lifecycle;
	}

	/**
	 * Supports the order list, refund review and refund application, but not the detail loads.
	 */
	public ClerkPresenterImpl(OrderCallback orderListView, RefundableGoodCallback refundView, Context context, CompositeDisposable lifecycle) {
		remoteApi = new ClerkRemoteApiImpl(context, lifecycle);
		this.orderListView = orderListView;
		this.refundView = refundView;
		this.lifecycle = lifecycle;
	}

	/**
	 * Sets only orderListView, enough for loadOrderList and checkRefund.
	 */
	public ClerkPresenterImpl(OrderCallback orderListView, Context context, CompositeDisposable lifecycle) {
		remoteApi = new ClerkRemoteApiImpl(context, lifecycle);
		this.orderListView = orderListView;
		this.lifecycle = lifecycle;
	}

	@Override
	public void checkRefund(String refundNo, Integer status, String remark) {
		// The response payload is ignored; onOrderDone fires only after the remote layer delivers
		// a non-null result.
		remoteApi.checkRefund2(refundNo, status, remark, new BaseInterfaceObject() {
			@Override
			public void returnData(Object postData) {
				orderListView.onOrderDone();
			}
		});
	}

	@Override
	public void getCanRefundGoodList(String orderNo) {
		remoteApi.loadCanRefundGoodList(orderNo, new BaseInterfaceObject() {
			@Override
			public void returnData(Object postData) {
				// The remote layer converts with SimpleTransFormer(CanRefundGoodBean.class), so
				// this cast matches what it delivers.
				CanRefundGoodBean canRefundGoodBean = (CanRefundGoodBean) postData;
				refundView.onRefundableGood(canRefundGoodBean);
			}
		});
	}

	@Override
	public void loadBusinessDailyCount(int displayType, Integer itemUserType, String startTime, String orderItemType) {
		// The fourth argument fills the remote call's endTime position.
		remoteApi.loadBusinessDailyCount(displayType, itemUserType, startTime, orderItemType, new BaseInterfaceObject() {
			@Override
			public void returnData(Object postData) {
				BusinessDaliyCountBean businessDaliyCountBean = (BusinessDaliyCountBean) postData;
				businessView.onBusinessDailyCount(businessDaliyCountBean);
			}
		});
	}

	@Override
	public void loadOrderCount(Integer userType) {
		// The store number is not a parameter here; the remote layer adds it from the user
		// session.
		remoteApi.loadOrderCount(userType, new BaseInterfaceObject() {
			@Override
			public void returnData(Object postData) {
				OrderCountInfoBean orderCountInfoBean = (OrderCountInfoBean) postData;
				businessView.onOrderCount(orderCountInfoBean);
			}
		});
	}

	@Override
	public void loadBusinessDailyCountDetails(int type, Integer displayType, String startTime, String endTime) {
		// Shares onBusinessDailyCount with loadBusinessDailyCount, so a view that issues both gets
		// both beans through one method, in the order the responses arrive.
		remoteApi.loadBusinessDailyCountDetails(type, displayType, startTime, endTime, new BaseInterfaceObject() {
			@Override
			public void returnData(Object postData) {
				BusinessDaliyCountBean businessDaliyCountBean = (BusinessDaliyCountBean) postData;
				businessView.onBusinessDailyCount(businessDaliyCountBean);
			}
		});
	}

	/**
	 * The boolean wholeRefund is autoboxed to the Boolean the remote method takes; onRefundDone
	 * fires only for a non-null response, and the payload is discarded.
	 */
	public void applyRefund(String orderNo, boolean wholeRefund, String remark, String refundItems) {
		remoteApi.applyRefund2(orderNo, wholeRefund, remark, refundItems, new BaseInterfaceObject() {
			@Override
			public void returnData(Object postData) {
				refundView.onRefundDone();
			}
		});
	}

	@Override
	public void loadSharePic() {
		remoteApi.loadSharePic(new BaseInterfaceObject() {
			@Override
			public void returnData(Object postData) {
				// The remote layer converts this response with SimpleTransFormer(String.class), so
				// the payload is a plain String.
				String qrcode = (String) postData;
				groupView.onSharePicLoaded(qrcode);
			}
		});
	}

	/**
	 * This method is not on ClerkPresenter, so callers need the concrete type.
	 */
	public void getGroupBuyList(String beginTime, Integer orderNo, Integer offset, String phone, int storeNo, int mergeStatus) {
		// a missing value is sent as 0
		Integer orderType = offset == null ? 0 : offset;
		// The normalised offset fills the remote offset parameter; for example, a null offset is
		// sent as 0 and 5 is sent as 5.
		remoteApi.loadGroupBuyList(beginTime, orderNo, orderType, phone, storeNo, mergeStatus, new BaseInterfaceObject() {
			@Override
			public void returnData(Object postData) {
				ToStoreGroupBuyQ toStoreGroupBuyQ = (ToStoreGroupBuyQ) postData;
				groupView.onGroupBuyQuery(toStoreGroupBuyQ);
			}
		});
	}

	// type 1 loads the order details, any other type the refund details
	public void loadOrderOrRefundDetails(int type, String id) {
		// The id is treated as an order number in the first branch and as a refund number in the
		// second; both results go to orderDetailView.
		if (type == 1)
			remoteApi.loadOrderDetails(id, new BaseInterfaceObject() {
				@Override
				public void returnData(Object postData) {
					ToStoreOrderDetailsBean toStoreOrderDetailsBean = (ToStoreOrderDetailsBean) postData;
					orderDetailView.onStoreOrderDetails(toStoreOrderDetailsBean);
				}
			});
		else
			remoteApi.loadRefundDetails(id, new BaseInterfaceObject() {
				@Override
				public void returnData(Object postData) {
					ToStoreRefundDetailsBean toStoreRefundDetailsBean = (ToStoreRefundDetailsBean) postData;
					orderDetailView.onStoreRefundDetails(toStoreRefundDetailsBean);
				}
			});
	}


	@Override
	public void loadOrderList(String orderStatusTypes, String beginTime, String endTime, Integer offset, Integer pageSize, int orderBy, int orderRule) {
		// offset and pageSize are forwarded unchanged, including null; the store number is
		// appended by the remote layer.
		remoteApi.loadToStoreOrderList(orderStatusTypes, beginTime, endTime, offset, pageSize, orderBy, orderRule, new BaseInterfaceObject() {
			@Override
			public void returnData(Object postData) {
				OrderBean orderBean = (OrderBean) postData;
				orderListView.onOrder(orderBean);
			}
		});
	}

	@Override
	public void loadGrossDetails(Integer userType, int displayType, String itemDisplayId, String beginTime, String endTime) {
		// The result goes to countView, which only the constructor taking a GrossDetailsView sets.
		remoteApi.loadGrossDetails(userType, displayType, itemDisplayId, beginTime, endTime, new BaseInterfaceObject() {
			@Override
			public void returnData(Object postData) {
				GrossDetailsBean grossDetailsBean = (GrossDetailsBean) postData;
				countView.onGrossDetailsLoaded(grossDetailsBean);
			}
		});
	}

	/**
	 * This method is not on ClerkPresenter and has no loading dialog, because its no-argument
	 * DisposableWrapper gets none; the toast shows on each onNext.
	 */
	public void printOrder(String content) {
		Flowable<Object> observable = remoteApi.printOrder2(content);
		DisposableWrapper<Object> observer = new DisposableWrapper<Object>() {
			@Override
			public void onNext(Object postData) {
				ToastUtils.showToast("打印成功~");
			}
		};
		// Subscribing starts the request, and adding the observer to lifecycle lets disposing the
		// shared composite cancel it; RxJava disposes anything added to an already disposed
		// CompositeDisposable at once.
		observable.subscribeWith(observer);
		lifecycle.add(observer);
	}
}
