/*
 * Connects the store selection screen to SelectStoreApiImpl. Each method starts one request and
 * passes a successful result to SelectStoreView. The CompositeDisposable given to the constructor
 * receives every request's subscriber, so the owner can cancel pending calls by disposing it.
 */
package com.dorvolor.rider.modules.clerk.store.presenter;

import android.content.Context;

import com.dorvolor.rider.data.StoreInfoBean;
import com.dorvolor.rider.modules.clerk.store.remote.SelectStoreApi;
import com.dorvolor.rider.modules.clerk.store.remote.SelectStoreApiImpl;
import com.dorvolor.rider.modules.clerk.store.view.SelectStoreView;
import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;

import java.util.List;

public class SelectStorePresenter implements StoreSelectPresenter {
    private SelectStoreApi api;
    private SelectStoreView view;

    /**
     * The api is built here from context and presenter, so every call this instance makes goes
     * through the same disposable set.
     */
    public SelectStorePresenter(Context context, SelectStoreView view, io.reactivex.disposables.CompositeDisposable presenter) {
        this.view = view;
        api = new SelectStoreApiImpl(context, presenter);
    }

    @Override
    public void loadStoreList(String str, int page, int pageSize) {
        // The raw List from the callback goes to showStoreList without a type check, so its
        // elements are expected to be StoreInfoBean.
        api.getStoreList(str, page, pageSize, new BaseInterfaceList() {
            @Override
            public void returnData(List dataList) {
                view.showStoreList(dataList);
            }
        });
    }

    @Override
    public void selectStore(final StoreInfoBean store) {
        // store must be non-null. The server's response is ignored, and the view gets back the
        // same store object that was passed in.
        api.selectStore(store.getStoreNo(), new BaseInterfaceObject() {
            @Override
            public void returnData(Object response) {
                view.onStoreSelected(store);
            }
        });
    }
}
