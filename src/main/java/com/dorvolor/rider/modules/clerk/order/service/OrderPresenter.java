/*
 * Runs each order request declared in OrderCallback. For each request it builds the Retrofit call
 * and subscribes a DisposableWrapper created with a loading dialog for the context. It passes each
 * non-null result to the caller's callback and registers the subscription in the caller's
 * CompositeDisposable. All requests made through one instance share the same context and
 * composite, so clearing or disposing the composite cancels every request still running. Null
 * results are dropped, and the callback is not called for them.
 */
package com.dorvolor.rider.modules.clerk.order.service;

import android.content.Context;

import com.dorvolor.rider.data.LookLogisticsBean;
import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.data.OrderGoodsBean;
import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import java.util.List;

public class OrderPresenter implements OrderCallback {

    /**
     * Used only to show the loading dialog, but this presenter keeps a reference to the context
     * for as long as it lives.
     */
    private Context context;
    /**
     * Caller-owned container for every subscription started here. Once it is disposed, RxJava
     * immediately disposes anything added to it later.
     */
    private io.reactivex.disposables.CompositeDisposable presenter;

    public OrderPresenter(Context context, io.reactivex.disposables.CompositeDisposable presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void getOrderList2(String storeNo, String deliveryType, int limit, int page, BaseInterfaceObject callback) {
        io.reactivex.Flowable retrofitObservable = RetrofitUtil.getApiService()
                .getOrderList(storeNo, null, null, null, null, null, null, deliveryType, null,limit, page)
                .compose(new SimpleTransFormer(OrderBean.class));
        // LoadingDialog.show runs when the wrapper is constructed, so the dialog appears before
        // the request is subscribed.
        DisposableWrapper<OrderBean> disposable = new DisposableWrapper<OrderBean>(LoadingDialog.show(context)) {
            @Override
            public void onNext(OrderBean obj) {
                if (obj != null) {
                    callback.returnData(obj);
                }
            }
        };
        // subscribeWith starts the request before it is added to presenter. Adding it afterwards
        // still lets a later clear cancel it.
        retrofitObservable.subscribeWith(disposable);
        // The cast requires DisposableWrapper to be a io.reactivex.disposables.Disposable; otherwise it throws
        // ClassCastException at run time.
        presenter.add((io.reactivex.disposables.Disposable) disposable);
    }

    @Override
    public void printOrder4(String orderNo, BaseInterfaceObject callback) {
        io.reactivex.Flowable retrofitObservable = RetrofitUtil.getApiService()
                .printOrder(orderNo).compose(new SimpleTransFormer(Object.class));
        DisposableWrapper<Object> disposable = new DisposableWrapper<Object>(LoadingDialog.show(context)) {
            @Override
            public void onNext(Object obj) {
                if (obj != null) {
                    callback.returnData(obj);
                }
            }
        };
        retrofitObservable.subscribeWith(disposable);
        presenter.add((io.reactivex.disposables.Disposable) disposable);
    }

    @Override
    public void getOrderDetails2(String orderNo, BaseInterfaceObject callback) {
        // Composed as OrderGoodsBean, so the callback receives that type for a details lookup.
        io.reactivex.Flowable retrofitObservable = RetrofitUtil.getApiService()
                .getOrderDetails(orderNo).compose(new SimpleTransFormer(OrderGoodsBean.class));
        DisposableWrapper<OrderGoodsBean> disposable = new DisposableWrapper<OrderGoodsBean>(LoadingDialog.show(context)) {
            @Override
            public void onNext(OrderGoodsBean obj) {
                if (obj != null) {
                    callback.returnData(obj);
                }
            }
        };
        retrofitObservable.subscribeWith(disposable);
        presenter.add((io.reactivex.disposables.Disposable) disposable);
    }

    @Override
    public void lackStock2(int storeNo, Integer goodsId, Integer isNeedStock, BaseInterfaceObject callback) {
        io.reactivex.Flowable retrofitObservable = RetrofitUtil.getApiService()
                .lackStock(storeNo, goodsId, isNeedStock).compose(new SimpleTransFormer(Object.class));
        DisposableWrapper<Object> disposable = new DisposableWrapper<Object>(LoadingDialog.show(context)) {
            @Override
            public void onNext(Object obj) {
                if (obj != null) {
                    callback.returnData(obj);
                }
            }
        };
        retrofitObservable.subscribeWith(disposable);
        presenter.add((io.reactivex.disposables.Disposable) disposable);
    }

    @Override
    public void getLookLogistics2(String merchantId, BaseInterfaceList callback) {
        io.reactivex.Flowable retrofitObservable = RetrofitUtil.getApiService()
                .getLookLogistics(merchantId).compose(new SimpleTransFormer(List.class));
        DisposableWrapper<List<LookLogisticsBean>> disposable = new DisposableWrapper<List<LookLogisticsBean>>(LoadingDialog.show(context)) {
            @Override
            public void onNext(List<LookLogisticsBean> obj) {
                if (obj != null) {
                    callback.returnData(obj);
                }
            }
        };
        retrofitObservable.subscribeWith(disposable);
        presenter.add((io.reactivex.disposables.Disposable) disposable);
    }

}
