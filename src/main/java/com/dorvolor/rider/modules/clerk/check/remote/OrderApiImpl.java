/*
 * Builds each check request from RetrofitUtil's service and shapes it with SimpleTransFormer. It
 * then subscribes a DisposableWrapper that forwards non-null items and any error to the caller's
 * callback. Every subscription is added to the CompositeDisposable given at construction, so
 * disposing that set cancels pending requests. Store-scoped requests read the store number from
 * UserSession at call time. Two methods return the Flowable unsubscribed, so that callers can
 * subscribe to it themselves.
 */
package com.dorvolor.rider.modules.clerk.check.remote;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.CheckOrderInfoBean;
import com.dorvolor.rider.data.ElmOrderDetailsBean;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class OrderApiImpl implements OrderApi {
    /**
     * Handed to LoadingDialog.show once for every request.
     */
    private Context context;
    /**
     * Owned by the caller; every subscription made here is added to it.
     */
    private CompositeDisposable subscriber;

    @Override
    public void requestCheckOrderInfo(int type, String code, BaseInterfaceObject inter) {
        // The two branches differ only in the endpoint. Type 1 uses the QR code lookup, and any
        // other value, such as 0, 2 or -1, uses the typed-input lookup with the same code and
        // store number.
        if (type == 1) {
            CompositeDisposable disposables = subscriber;
            // type 1: code comes from a scanned QR code
            Flowable observable = RetrofitUtil.getApiService()
                    .getCheckOrderInfoQRCode(code, UserSession.getInstance().getUserInfo().getStoreNo())
                    .compose(new SimpleTransFormer(CheckOrderInfoBean.class));
            // Each call creates a new wrapper and dialog, so repeated calls each get their own
            // subscription.
            DisposableWrapper<CheckOrderInfoBean> observer =
                    new DisposableWrapper<CheckOrderInfoBean>(LoadingDialog.show(context)) {
                        @Override
                        public void onNext(CheckOrderInfoBean o) {
                            // A null item produces no callback, so the caller hears nothing for
                            // it.
                            if (o != null) {
                                inter.returnData(o);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            inter.returnData(e);
                            // onFinish runs after the callback, so the view already has the error
                            // before the wrapper's finish step.
                            onFinish();
                        }
                    };
            // subscribeWith starts the request and returns this same wrapper. The wrapper is then
            // added to the shared set so that disposing the set cancels it, and RxJava disposes it
            // at once if the set is already disposed.
            observable.subscribeWith(observer);
            disposables.add((Disposable) observer);
        } else {
            CompositeDisposable disposables = subscriber;
            Flowable observable = RetrofitUtil.getApiService()
                    .getCheckOrderInfoInput(code, UserSession.getInstance().getUserInfo().getStoreNo())
                    .compose(new SimpleTransFormer(CheckOrderInfoBean.class));
            DisposableWrapper<CheckOrderInfoBean> observer =
                    new DisposableWrapper<CheckOrderInfoBean>(LoadingDialog.show(context)) {
                        @Override
                        public void onNext(CheckOrderInfoBean o) {
                            if (o != null) {
                                inter.returnData(o);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            inter.returnData(e);
                            onFinish();
                        }
                    };
            observable.subscribeWith(observer);
            disposables.add((Disposable) observer);
        }
    }

    /**
     * Returns the check request without subscribing. requestCheckOrder subscribes it, and any
     * other caller must subscribe to it and dispose it.
     */
    public Flowable<Object> buildCheckOrderRequest(String orderNo) {
        return RetrofitUtil.getApiService()
                .checkOrder(orderNo)
                .compose(new SimpleTransFormer<>(Object.class));
    }

    /**
     * Like buildCheckOrderRequest, this returns an unsubscribed Flowable; the store number is read
     * when the Flowable is built.
     */
    public Flowable<ElmOrderDetailsBean> getElmOrderDetails(String orderNo) {
        return RetrofitUtil.getApiService()
                .getElmOrderInfo(orderNo, UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(ElmOrderDetailsBean.class));
    }

    /**
     * Leaves context and subscriber null, so only the two Flowable-returning methods can be used
     * on such an instance.
     */
    public OrderApiImpl() {
    }

    public OrderApiImpl(Context context, CompositeDisposable subscriber) {
        this.context = context;
        this.subscriber = subscriber;
    }

    @Override
    public void requestCheckOrderList(String startTime, String endTime, BaseInterfaceObject inter) {
        // Sends the store number first and then the time range to the list endpoint; the mapped
        // payload is forwarded as a plain Object.
        CompositeDisposable disposables = subscriber;
        Flowable observable = RetrofitUtil.getApiService()
                .checkOrderList(UserSession.getInstance().getUserInfo().getStoreNo(), startTime, endTime)
                .compose(new SimpleTransFormer(Object.class));
        DisposableWrapper<Object> observer = new DisposableWrapper<Object>(LoadingDialog.show(context)) {
            @Override
            public void onError(Throwable e) {
                inter.returnData(e);
                onFinish();
            }

            @Override
            public void onNext(Object o) {
                if (o != null) {
                    inter.returnData(o);
                }
            }
        };
        observable.subscribeWith(observer);
        disposables.add((Disposable) observer);
    }

    @Override
    public void requestCheckOrder(String orderNo, BaseInterfaceObject inter) {
        CompositeDisposable disposables = subscriber;
        Flowable observable = buildCheckOrderRequest(orderNo);
        // Same subscribe-and-register flow as the other requests, except that the Flowable comes
        // from buildCheckOrderRequest.
        DisposableWrapper<Object> observer = new DisposableWrapper<Object>(LoadingDialog.show(context)) {
            @Override
            public void onNext(Object o) {
                if (o != null) {
                    inter.returnData(o);
                }
            }

            @Override
            public void onError(Throwable e) {
                inter.returnData(e);
                onFinish();
            }
        };
        observable.subscribeWith(observer);
        disposables.add((Disposable) observer);
    }
}
