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
 * Each call shows a loading dialog at once and hands the subscriber to presenter.c as well as
 * subscribing it.
 */
public class SelectStoreApiImpl implements SelectStoreApi {

    private Context context;
    private d.a.p.a_2 presenter;

    public SelectStoreApiImpl(Context context, d.a.p.a_2 presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void getStoreList(final String str, int page, int pageSize, final BaseInterfaceList baseInterface) {
        // The fourth argument is always true here. Callers cannot change it.
        d.a.d_2 observable = RetrofitUtil.getApiService().getDataToStoreName(str, page, pageSize, true)
                .a(new SimpleTransFormer(Object.class));
        DisposableWrapper<SelectStoreBean> disposableWrapper = new DisposableWrapper<SelectStoreBean>(LoadingDialog.show(context)) {
            @Override
            public void onNext(SelectStoreBean response) {
                // A null response never reaches the callback, so the caller gets no result for it.
                if (response != null) {
                    baseInterface.returnData(response.getList());
                }
            }
        };
        observable.c(disposableWrapper);
        presenter.c(disposableWrapper);
    }

    @Override
    public void selectStore(String storeNo, final BaseInterfaceObject baseInterface) {
        d.a.d_2 observable = RetrofitUtil.getApiService().selectStore(storeNo)
                .a(new SimpleTransFormer(Object.class));
        DisposableWrapper<Object> disposableWrapper = new DisposableWrapper<Object>(LoadingDialog.show(context)) {
            @Override
            public void onNext(Object response) {
                // The callback gets the raw server response. Callers should not rely on its type.
                if (response != null) {
                    baseInterface.returnData(response);
                }
            }
        };
        observable.c(disposableWrapper);
        presenter.c(disposableWrapper);
    }
}
