/*
 * Implements the store contract over the network API. Each call shows a loading dialog, sends the
 * request through the shared API service, and converts the response with SimpleTransFormer to the
 * expected type. It then subscribes a DisposableWrapper that passes non-null results to the
 * caller's callback. Every subscription is added to the CompositeDisposable supplied by the owner,
 * so disposing that container cancels requests still running.
 */
package com.dorvolor.rider.modules._rider_leader.store.model;

import android.content.Context;

import com.dorvolor.rider.data.StoreInfoBean;
import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StoreRemoteDataSource implements StoreDataSource {
    //    数据源 用于网络请求
    private Context context;
    /**
     * Owned by the caller; this class only adds to it.
     */
    private CompositeDisposable disposables;

    public StoreRemoteDataSource(Context context, CompositeDisposable disposables) {
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public void getStoreList(String key, BaseInterfaceList modelListBaseInterface) {
        // The key may be null, which the activity sends when the search box is empty.
        Flowable observable = RetrofitUtil.getApiService().getRiderLeaderStore(key)
                .compose(new SimpleTransFormer(ArrayList.class));
        // A new dialog is created here and handed to the wrapper for each request.
        DisposableWrapper observer = new DisposableWrapper<List<StoreInfoBean>>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(List<StoreInfoBean> storeInfoBeans) {
                        // Null lists are dropped; an empty list is passed on so a search with no
                        // matches still produces a callback.
                        if (storeInfoBeans != null) {
                            modelListBaseInterface.returnData(storeInfoBeans);
                        }
                    }

                };
        observable.subscribeWith(observer);
        // Registered after subscribing, so the request can be cancelled together with the owner's
        // other work.
        disposables.add((Disposable) observer);
    }

    @Override
    public void selectStore2(String storeNo, BaseInterfaceObject modelObjectBaseInterface) {
        // The response is typed as plain Object, since only its arrival matters to the presenter.
        Flowable observable = RetrofitUtil.getApiService().selectStore(storeNo)
                .compose(new SimpleTransFormer(Object.class));
        DisposableWrapper observer = new DisposableWrapper<Object>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(Object object) {
                        // A null response means the callback never fires, so the selection is not
                        // applied locally.
                        if (object != null) {
                            modelObjectBaseInterface.returnData(object);
                        }
                    }

                };
        observable.subscribeWith(observer);
        disposables.add((Disposable) observer);
    }
}
