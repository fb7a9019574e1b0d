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

import d.a.d_2;
import d.a.p.a_2;
import d.a.p.b_2;

/**
 * Each request method shows a loading dialog on context and passes its observer to subscriber.
 */
public class OrderApiImpl implements OrderApi {
    private Context context;
    private a_2 subscriber;

    @Override
    public void requestCheckOrderInfo(int type, String code, BaseInterfaceObject inter) {
        // Type 1 queries by scanned QR code; any other value queries by a manually entered code.
        // Both branches send the current store number.
        if (type == 1) {
            a_2 disposables = subscriber;
            // type 1: code comes from a scanned QR code
            d_2 observable = RetrofitUtil.getApiService()
                    .getCheckOrderInfoQRCode(code, UserSession.getInstance().getUserInfo().getStoreNo())
                    .a(new SimpleTransFormer(CheckOrderInfoBean.class));
            DisposableWrapper<CheckOrderInfoBean> observer =
                    new DisposableWrapper<CheckOrderInfoBean>(LoadingDialog.show(context)) {
                        @Override
                        public void onNext(CheckOrderInfoBean o) {
                            // Null results are dropped, so inter never receives null on success.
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
            observable.c(observer);
            disposables.c((b_2) observer);
        } else {
            // Same flow as the QR branch; only the endpoint differs.
            a_2 disposables = subscriber;
            d_2 observable = RetrofitUtil.getApiService()
                    .getCheckOrderInfoInput(code, UserSession.getInstance().getUserInfo().getStoreNo())
                    .a(new SimpleTransFormer(CheckOrderInfoBean.class));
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
            observable.c(observer);
            disposables.c((b_2) observer);
        }
    }

    /**
     * Returns the request without subscribing, so there is no loading dialog and no registration
     * with subscriber. The caller must subscribe.
     */
    public d_2<Object> buildCheckOrderRequest(String orderNo) {
        return RetrofitUtil.getApiService()
                .checkOrder(orderNo)
                .a(new SimpleTransFormer<>(Object.class));
    }

    /**
     * Also left unsubscribed here. The lookup is scoped to the current store number.
     */
    public d_2<ElmOrderDetailsBean> getElmOrderDetails(String orderNo) {
        return RetrofitUtil.getApiService()
                .getElmOrderInfo(orderNo, UserSession.getInstance().getUserInfo().getStoreNo())
                .a(new SimpleTransFormer(Object.class));
    }

    /**
     * Leaves context and subscriber null. Use only the two builder methods on such an instance,
     * because the request methods call subscriber and need the other constructor.
     */
    public OrderApiImpl() {
    }

    public OrderApiImpl(Context context, a_2 subscriber) {
        this.context = context;
        this.subscriber = subscriber;
    }

    @Override
    public void requestCheckOrderList(String startTime, String endTime, BaseInterfaceObject inter) {
        a_2 disposables = subscriber;
        // The store number goes first, then the time range exactly as given.
        d_2 observable = RetrofitUtil.getApiService()
                .checkOrderList(UserSession.getInstance().getUserInfo().getStoreNo(), startTime, endTime)
                .a(new SimpleTransFormer(Object.class));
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
        observable.c(observer);
        disposables.c((b_2) observer);
    }

    @Override
    public void requestCheckOrder(String orderNo, BaseInterfaceObject inter) {
        a_2 disposables = subscriber;
        // Reuses buildCheckOrderRequest so both paths hit the same endpoint.
        d_2 observable = buildCheckOrderRequest(orderNo);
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
        observable.c(observer);
        disposables.c((b_2) observer);
    }
}
