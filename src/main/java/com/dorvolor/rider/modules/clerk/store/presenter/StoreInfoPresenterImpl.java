/*
 * Drives StoreInfoView from StoreInfoApiImpl. Each method starts one request, and when a response
 * arrives it calls the matching view method. Nothing is stored between calls, so results reach the
 * view in whatever order the requests finish.
 */
package com.dorvolor.rider.modules.clerk.store.presenter;

import android.content.Context;

import com.dorvolor.rider.data.StoreInfoBean;
import com.dorvolor.rider.modules.clerk.store.remote.StoreInfoApi;
import com.dorvolor.rider.modules.clerk.store.remote.StoreInfoApiImpl;
import com.dorvolor.rider.modules.clerk.store.view.StoreInfoView;
import com.dorvolor.rider.net.BaseInterfaceObject;

public class StoreInfoPresenterImpl implements StoreInfoPresenter {
    private StoreInfoApi api;
    private StoreInfoView view;

    public StoreInfoPresenterImpl(Context context, StoreInfoView view, io.reactivex.disposables.CompositeDisposable presenter) {
        api = new StoreInfoApiImpl(context, presenter);
        this.view = view;
    }

    @Override
    public void loadLastModifyInfo() {
        api.getLastModifyInfo(new BaseInterfaceObject() {
            @Override
            public void returnData(Object response) {
                // The cast throws ClassCastException if the api delivers anything other than a
                // StoreInfoBean.
                StoreInfoBean bean = (StoreInfoBean) response;
                view.showLastModifyInfo(bean);
            }
        });
    }

    @Override
    public void loadStoreInfo() {
        api.getStoreInfo(new BaseInterfaceObject() {
            @Override
            public void returnData(Object response) {
                StoreInfoBean bean = (StoreInfoBean) response;
                view.showStoreInfo(bean);
            }
        });
    }

    @Override
    public void updateLocation(double lng, double lat) {
        // Longitude comes before latitude here and in the api, so swapping the arguments would
        // send the wrong position.
        api.updateLocation(lng, lat, new BaseInterfaceObject() {
            @Override
            public void returnData(Object response) {
                // The response body is not passed on; the view is only told that an update
                // response arrived.
                view.onLocationUpdated();
            }
        });
    }
}
