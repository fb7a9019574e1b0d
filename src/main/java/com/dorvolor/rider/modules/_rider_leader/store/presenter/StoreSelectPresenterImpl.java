/*
 * Connects the store-selection view to the remote data source. loadStores forwards the search key
 * and passes the returned list to showStores. selectStore submits the store number and then
 * reports the same bean back through onStoreSelected.
 */
package com.dorvolor.rider.modules._rider_leader.store.presenter;

import android.content.Context;

import com.dorvolor.rider.data.StoreInfoBean;
import com.dorvolor.rider.modules._rider_leader.store.model.StoreDataSource;
import com.dorvolor.rider.modules._rider_leader.store.model.StoreRemoteDataSource;
import com.dorvolor.rider.modules._rider_leader.store.view.StoreSelectView;
import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class StoreSelectPresenterImpl implements StoreSelectPresenter {
    private StoreSelectView view;
    private StoreDataSource repository;

    /**
     * The data source is built here, so the context and disposable container go straight to it.
     */
    public StoreSelectPresenterImpl(Context context, StoreSelectView view, CompositeDisposable disposables) {
        this.view = view;
        repository = new StoreRemoteDataSource(context, disposables);
    }

    @Override
    public void loadStores(String key) {
        repository.getStoreList(key, new BaseInterfaceList() {
            @Override
            public void returnData(List stores) {
                // The raw list is forwarded unchecked. The data source delivers every non-null
                // list, an empty one included.
                view.showStores(stores);
            }
        });
    }

    @Override
    public void selectStore(StoreInfoBean bean) {
        // Only the store number is sent; the bean itself is kept for the callback.
        repository.selectStore2(bean.getStoreNo(), new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                // The server's response object is ignored, so success alone triggers the local
                // update.
                view.onStoreSelected(bean);
            }
        });
    }
}
