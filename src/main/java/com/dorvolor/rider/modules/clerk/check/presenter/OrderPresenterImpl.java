/*
 * Connects the check screens to OrderApiImpl: each method passes its arguments to the API together
 * with a callback that receives either a Throwable or a result, and routes it to a view. An
 * instance holds one view, chosen by the constructor. loadOrderInfo reports to the OrderInfoView,
 * and checkOrder and checkOrderList report to the CheckResultView.
 */
package com.dorvolor.rider.modules.clerk.check.presenter;

import android.content.Context;

import com.dorvolor.rider.data.CheckOrderInfoBean;
import com.dorvolor.rider.modules.clerk.check.remote.OrderApi;
import com.dorvolor.rider.modules.clerk.check.remote.OrderApiImpl;
import com.dorvolor.rider.modules.clerk.check.view.CheckResultView;
import com.dorvolor.rider.modules.clerk.check.view.OrderInfoView;
import com.dorvolor.rider.net.BaseInterfaceObject;

import io.reactivex.disposables.CompositeDisposable;

public class OrderPresenterImpl implements OrderPresenter {
    private OrderApi api;
    private OrderInfoView view;
    private CheckResultView resultView;

    /**
     * Sets only view, so resultView stays null. The API receives the context and disposable set
     * that it uses for its loading dialog and subscriptions.
     */
    public OrderPresenterImpl(OrderInfoView view, Context context, CompositeDisposable subscriber) {
        api = new OrderApiImpl(context, subscriber);
        this.view = view;
    }

    /**
     * Sets only resultView, so view stays null.
     */
    public OrderPresenterImpl(CheckResultView resultView, Context context, CompositeDisposable subscriber) {
        api = new OrderApiImpl(context, subscriber);
        this.resultView = resultView;
    }

    @Override
    public void checkOrder(String orderNo) {
        api.requestCheckOrder(orderNo, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                // Errors arrive through the same returnData channel as results, so this instanceof
                // test is what separates them. Any non-Throwable value counts as success, and its
                // payload is not passed on.
                if (data instanceof Throwable) {
                    Throwable e = (Throwable) data;
                    resultView.showError(e);
                } else {
                    resultView.showSuccess();
                }
            }
        });
    }

    @Override
    public void loadOrderInfo(int type, String code) {
        api.requestCheckOrderInfo(type, code, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                if (data instanceof Throwable) {
                    Throwable e = (Throwable) data;
                    view.showError(e);
                } else {
                    // This cast holds because the API only forwards CheckOrderInfoBean items or
                    // Throwables to this callback.
                    CheckOrderInfoBean result = (CheckOrderInfoBean) data;
                    view.showOrderInfo(result);
                }
            }
        });
    }

    @Override
    public void checkOrderList(String startTime, String endTime) {
        api.requestCheckOrderList(startTime, endTime, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                // Reports like checkOrder: the list payload is dropped, and only success or the
                // error reaches the view.
                if (data instanceof Throwable) {
                    Throwable e = (Throwable) data;
                    resultView.showError(e);
                } else {
                    resultView.showSuccess();
                }
            }
        });
    }
}
