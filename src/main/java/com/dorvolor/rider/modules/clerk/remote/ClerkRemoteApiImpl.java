/*
 * Turns each clerk request into a Retrofit call from RetrofitUtil.getApiService(). It converts the
 * response with SimpleTransFormer to the expected class and subscribes a DisposableWrapper whose
 * onNext passes non-null results to the caller's BaseInterfaceObject. Every observer is added to
 * the CompositeDisposable given at construction, so the owner can dispose all of them together.
 * Seven requests read the store number from UserSession at call time rather than taking it as a
 * parameter. All callback-style requests except loadBusinessDailyCount pass a LoadingDialog to
 * their wrapper, while printOrder2 only builds the Flowable.
 */
package com.dorvolor.rider.modules.clerk.remote;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.BusinessDaliyCountBean;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.GrossDetailsBean;
import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.data.OrderCountInfoBean;
import com.dorvolor.rider.data.ToStoreGroupBuyQ;
import com.dorvolor.rider.data.ToStoreOrderDetailsBean;
import com.dorvolor.rider.data.ToStoreRefundDetailsBean;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

public class ClerkRemoteApiImpl implements ClerkRemoteApi {

	/**
	 * Used only to create loading dialogs through LoadingDialog.show.
	 */
	private Context context;
	/**
	 * Shared with the presenter; each method adds its observer here right after subscribing.
	 */
	private CompositeDisposable rxLifecycle;

	public ClerkRemoteApiImpl(Context context, CompositeDisposable rxLifecycle) {
		this.context = context;
		this.rxLifecycle = rxLifecycle;
	}

	@Override
	public void loadToStoreOrderList(String orderStatusTypes, String beginTime, String endTime, Integer offset, Integer pageSize, int orderBy, int orderRule, final BaseInterfaceObject dataCallback) {
		// The store number is read from the session on every call and fills the fourth position of
		// the service call.
		Flowable observable = RetrofitUtil.getApiService().getToStoreOrderList(orderStatusTypes, beginTime, endTime, UserSession.getInstance().getUserInfo().getStoreNo(), offset, pageSize, orderBy, orderRule)
				.compose(new SimpleTransFormer(OrderBean.class));
		// LoadingDialog.show runs while the wrapper is built, before the subscription starts.
		DisposableWrapper<OrderBean> observer = new DisposableWrapper<OrderBean>(LoadingDialog.show(context)) {
			@Override
			public void onNext(OrderBean t) {
				// A null result is dropped, so the callback never receives null and the caller
				// gets no notification for it.
				if (t != null)
					dataCallback.returnData(t);
			}
		};
		// Subscribing before adding means the request has already started; adding then ties its
		// disposal to the shared composite.
		observable.subscribeWith(observer);
		rxLifecycle.add(observer);
	}

	@Override
	public void loadBusinessDailyCount(int displayType, Integer itemUserType, String startTime, String endTime, BaseInterfaceObject dataCallback) {
		// The store number goes second, between displayType and itemUserType.
		Flowable observable = RetrofitUtil.getApiService().getBusinessDaliyCount(displayType, UserSession.getInstance().getUserInfo().getStoreNo(), itemUserType, startTime, endTime)
				.compose(new SimpleTransFormer(BusinessDaliyCountBean.class));
		// This wrapper gets no LoadingDialog, so this request runs without a dialog, unlike
		// loadBusinessDailyCountDetails.
		DisposableWrapper<BusinessDaliyCountBean> observer = new DisposableWrapper<BusinessDaliyCountBean>() {
			@Override
			public void onNext(BusinessDaliyCountBean t) {
				if (t != null)
					dataCallback.returnData(t);
			}
		};
		observable.subscribeWith(observer);
		rxLifecycle.add(observer);
	}

	@Override
	public void loadBusinessDailyCountDetails(int type, Integer displayType, String startTime, String endTime, BaseInterfaceObject dataCallback) {
		// It converts to the same BusinessDaliyCountBean as loadBusinessDailyCount, so both can
		// feed one view callback.
		Flowable observable = RetrofitUtil.getApiService().getBusinessDaliyCountDetails(type, UserSession.getInstance().getUserInfo().getStoreNo(), displayType, startTime, endTime)
				.compose(new SimpleTransFormer(BusinessDaliyCountBean.class));
		DisposableWrapper<BusinessDaliyCountBean> observer = new DisposableWrapper<BusinessDaliyCountBean>(LoadingDialog.show(context)) {
			@Override
			public void onNext(BusinessDaliyCountBean t) {
				if (t != null)
					dataCallback.returnData(t);
			}
		};
		observable.subscribeWith(observer);
		rxLifecycle.add(observer);
	}

	@Override
	public void loadGroupBuyList(String beginTime, Integer orderNo, Integer offset, String phone, int storeNo, int mergeStatus, BaseInterfaceObject dataCallback) {
		// Two store values are sent: the session store number fills the third position and the
		// storeNo argument follows offset. Phone comes before offset, unlike in this method's own
		// parameter order.
		Flowable observable = RetrofitUtil.getApiService().getToStoreGroupButList(beginTime, orderNo, UserSession.getInstance().getUserInfo().getStoreNo(), phone, offset, storeNo, mergeStatus)
				.compose(new SimpleTransFormer(ToStoreGroupBuyQ.class));
		DisposableWrapper<ToStoreGroupBuyQ> observer = new DisposableWrapper<ToStoreGroupBuyQ>(LoadingDialog.show(context)) {
			@Override
			public void onNext(ToStoreGroupBuyQ t) {
				if (t != null)
					dataCallback.returnData(t);
			}
		};
		observable.subscribeWith(observer);
		rxLifecycle.add(observer);
	}

	@Override
	public void loadRefundDetails(String refundNo, BaseInterfaceObject dataCallback) {
		// It uses only the refund number and adds no session store number.
		Flowable observable = RetrofitUtil.getApiService().refundDetails(refundNo)
				.compose(new SimpleTransFormer(ToStoreRefundDetailsBean.class));
		DisposableWrapper<ToStoreRefundDetailsBean> observer = new DisposableWrapper<ToStoreRefundDetailsBean>(LoadingDialog.show(context)) {
			@Override
			public void onNext(ToStoreRefundDetailsBean t) {
				if (t != null)
					dataCallback.returnData(t);
			}
		};
		observable.subscribeWith(observer);
		rxLifecycle.add(observer);
	}

	@Override
	public void loadSharePic(BaseInterfaceObject dataCallback) {
		// The result is converted to a String, which the presenter passes on to onSharePicLoaded.
		Flowable observable = RetrofitUtil.getApiService().getSharePic(UserSession.getInstance().getUserInfo().getStoreNo())
				.compose(new SimpleTransFormer(String.class));
		DisposableWrapper<String> observer = new DisposableWrapper<String>(LoadingDialog.show(context)) {
			@Override
			public void onNext(String t) {
				if (t != null)
					dataCallback.returnData(t);
			}
		};
		observable.subscribeWith(observer);
		rxLifecycle.add(observer);
	}

	@Override
	public void loadOrderCount(Integer userType, BaseInterfaceObject dataCallback) {
		// The session store number comes before userType in the service call.
		Flowable observable = RetrofitUtil.getApiService().getOrderCount(UserSession.getInstance().getUserInfo().getStoreNo(), userType)
				.compose(new SimpleTransFormer(OrderCountInfoBean.class));
		DisposableWrapper<OrderCountInfoBean> observer = new DisposableWrapper<OrderCountInfoBean>(LoadingDialog.show(context)) {
			@Override
			public void onNext(OrderCountInfoBean t) {
				if (t != null)
					dataCallback.returnData(t);
			}
		};
		observable.subscribeWith(observer);
		rxLifecycle.add(observer);
	}

	@Override
	public void applyRefund2(String orderNo, Boolean wholeRefund, String remark, String refundItems, BaseInterfaceObject dataCallback) {
		// It converts to Object because the payload is not read; any non-null response counts as
		// success for the presenter.
		Flowable observable = RetrofitUtil.getApiService().applyRefund(orderNo, wholeRefund, remark, refundItems)
				.compose(new SimpleTransFormer(Object.class));
		DisposableWrapper<Object> observer = new DisposableWrapper<Object>(LoadingDialog.show(context)) {
			@Override
			public void onNext(Object t) {
				if (t != null)
					dataCallback.returnData(t);
			}
		};
		observable.subscribeWith(observer);
		rxLifecycle.add(observer);
	}

	@Override
	public void loadGrossDetails(Integer userType, int displayType, String itemDisplayId, String beginTime, String endTime, BaseInterfaceObject dataCallback) {
		// displayType and itemDisplayId go first, ahead of the session store number, userType and
		// the time range.
		Flowable observable = RetrofitUtil.getApiService().getGrossDetailsInfo(displayType, itemDisplayId, UserSession.getInstance().getUserInfo().getStoreNo(), userType, beginTime, endTime)
				.compose(new SimpleTransFormer(GrossDetailsBean.class));
		DisposableWrapper<GrossDetailsBean> observer = new DisposableWrapper<GrossDetailsBean>(LoadingDialog.show(context)) {
			@Override
			public void onNext(GrossDetailsBean t) {
				if (t != null)
					dataCallback.returnData(t);
			}
		};
		observable.subscribeWith(observer);
		rxLifecycle.add(observer);
	}

	@Override
	public void loadCanRefundGoodList(String orderNo, BaseInterfaceObject dataCallback) {
		// Keyed by order number alone, with no store number from the session.
		Flowable observable = RetrofitUtil.getApiService().getCanRefundGoodList(orderNo)
				.compose(new SimpleTransFormer(CanRefundGoodBean.class));
		DisposableWrapper<CanRefundGoodBean> observer = new DisposableWrapper<CanRefundGoodBean>(LoadingDialog.show(context)) {
			@Override
			public void onNext(CanRefundGoodBean t) {
				if (t != null)
					dataCallback.returnData(t);
			}
		};
		observable.subscribeWith(observer);
		rxLifecycle.add(observer);
	}

	@Override
	public void loadOrderDetails(String orderNo, BaseInterfaceObject dataCallback) {
		// Keyed by order number alone; the presenter reaches this through loadOrderOrRefundDetails
		// when type is 1.
		Flowable observable = RetrofitUtil.getApiService().orderDetails(orderNo)
				.compose(new SimpleTransFormer(ToStoreOrderDetailsBean.class));
		DisposableWrapper<ToStoreOrderDetailsBean> observer = new DisposableWrapper<ToStoreOrderDetailsBean>(LoadingDialog.show(context)) {
			@Override
			public void onNext(ToStoreOrderDetailsBean t) {
				if (t != null)
					dataCallback.returnData(t);
			}
		};
		observable.subscribeWith(observer);
		rxLifecycle.add(observer);
	}

	@Override
	public void checkRefund2(String refundNo, Integer status, String remark, BaseInterfaceObject dataCallback) {
		// Like applyRefund2, it converts to Object and uses only whether a non-null response
		// arrives.
		Flowable observable = RetrofitUtil.getApiService().checkRefund(refundNo, status, remark)
				.compose(new SimpleTransFormer(Object.class));
		DisposableWrapper<Object> observer = new DisposableWrapper<Object>(LoadingDialog.show(context)) {
			@Override
			public void onNext(Object t) {
				if (t != null)
					dataCallback.returnData(t);
			}
		};
		observable.subscribeWith(observer);
		rxLifecycle.add(observer);
	}

	@Override
	public Flowable<Object> printOrder2(String content) {
		// It returns without subscribing or registering with rxLifecycle, and without a loading
		// dialog.
		return RetrofitUtil.getApiService().printOrder(content).compose(new SimpleTransFormer(Object.class));
	}

}
