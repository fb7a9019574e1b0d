/*
 * Runs the two store selection requests through RetrofitUtil's api service, applies
 * SimpleTransFormer to each, and delivers results to the caller's callback. A null response never
 * reaches the callback, so in that case the caller hears nothing.
 */
package com.dorvolor.rider.modules.clerk.store.remote;

import android.content.Context;

import com.dorvolor.rider.data.SelectStoreBean;
import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

/**
 * Each call shows a loading dialog at once and hands the subscriber to presenter.add as well as
 * subscribing it.
 */
public class SelectStoreApiImpl implements SelectStoreApi {

    /**
     * Used only to show the loading dialog, so it must be a context that can host one.
     */
    private Context context;
    /**
     * The caller's CompositeDisposable; disposing it cancels any request added here.
     */
    private io.reactivex.disposables.CompositeDisposable presenter;

    public SelectStoreApiImpl(Context context, io.reactivex.disposables.CompositeDisposable presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void getStoreList(final String str, int page, int pageSize, final BaseInterfaceList baseInterface) {
        // Because the Flowable is raw, the Object-typed transformer can feed a SelectStoreBean
        // subscriber. A payload of another type would fail with ClassCastException when onNext
        // runs.
        io.reactivex.Flowable observable = RetrofitUtil.getApiService().getDataToStoreName(str, page, pageSize, true)
                .compose(new SimpleTransFormer(Object.class));
        DisposableWrapper<SelectStoreBean> disposableWrapper = new DisposableWrapper<SelectStoreBean>(LoadingDialog.show(context)) {
            @Override
            public void onNext(SelectStoreBean response) {
                if (response != null) {
                    // Only the bean's inner list is passed on, not the bean itself.
                    baseInterface.returnData(response.getList());
                }
            }
        };
        observable.subscribeWith(disposableWrapper);
        // The wrapper is added after subscribing. If the set is already disposed, add disposes the
        // wrapper at once, which cancels the request.
        presenter.add(disposableWrapper);
    }

    @Override
    public void selectStore(String storeNo, final BaseInterfaceObject baseInterface) {
        io.reactivex.Flowable observable = RetrofitUtil.getApiService().selectStore(storeNo)
                .compose(new SimpleTransFormer(Object.class));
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
