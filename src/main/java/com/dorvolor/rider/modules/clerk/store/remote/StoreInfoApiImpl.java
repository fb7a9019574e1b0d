/*
 * Sends the store info requests for the store number held in UserSession. Each request goes
 * through RetrofitUtil's api service and SimpleTransFormer, shows a loading dialog, and registers
 * its subscriber with the caller's CompositeDisposable. The store number is read each time a
 * method runs, so the session's user info must be loaded before any call, and a change of user is
 * picked up by the next request.
 */
package com.dorvolor.rider.modules.clerk.store.remote;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.StoreInfoBean;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

public class StoreInfoApiImpl implements StoreInfoApi {
    private Context context;
    /**
     * Disposing this set, which the caller owns, cancels every request this class has started that
     * is still in flight.
     */
    private io.reactivex.disposables.CompositeDisposable presenter;

    public StoreInfoApiImpl(Context context, io.reactivex.disposables.CompositeDisposable presenter) {
        this.context = context;
        this.presenter = presenter;
    }


    @Override
    public void getLastModifyInfo(final BaseInterfaceObject baseInterface) {
        // The chain getInstance().getUserInfo().getStoreNo() runs before the request is built, so
        // a missing user info throws here and no request is sent.
        io.reactivex.Flowable observable = RetrofitUtil.getApiService().searchLastModify(UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(StoreInfoBean.class));
        DisposableWrapper<StoreInfoBean> disposableWrapper = new DisposableWrapper<StoreInfoBean>(LoadingDialog.show(context)) {
            @Override
            public void onNext(StoreInfoBean response) {
                // The response is forwarded as is, without the null check the other two methods
                // apply.
                baseInterface.returnData(response);
            }
        };
        observable.subscribeWith(disposableWrapper);
        // Adding the wrapper lets the owner cancel this request by disposing the set. If the set
        // is already disposed, add disposes the wrapper straight away.
        presenter.add(disposableWrapper);
    }

    @Override
    public void getStoreInfo(final BaseInterfaceObject baseInterface) {
        io.reactivex.Flowable observable = RetrofitUtil.getApiService().getStoreInfo(UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(StoreInfoBean.class));
        DisposableWrapper<StoreInfoBean> disposableWrapper = new DisposableWrapper<StoreInfoBean>(LoadingDialog.show(context)) {
            @Override
            public void onNext(StoreInfoBean response) {
                // A null response is dropped, so showStoreInfo is not called for it.
                if (response != null) {
                    baseInterface.returnData(response);
                }
            }
        };
        observable.subscribeWith(disposableWrapper);
        presenter.add(disposableWrapper);
    }


    @Override
    public void updateLocation(double lng, double lat, final BaseInterfaceObject baseInterface) {
        // Sends longitude and then latitude, together with the session's store number, in one
        // modify request.
        io.reactivex.Flowable observable = RetrofitUtil.getApiService().modifyStoreInfo(UserSession.getInstance().getUserInfo().getStoreNo(),
                lng, lat).compose(new SimpleTransFormer(Object.class));
        DisposableWrapper<Object> disposableWrapper = new DisposableWrapper<Object>(LoadingDialog.show(context)) {
            @Override
            public void onNext(Object response) {
                if (response != null) {
                    baseInterface.returnData(response);
                }
            }
        };
        observable.subscribeWith(disposableWrapper);
        presenter.add(disposableWrapper);
    }
}
