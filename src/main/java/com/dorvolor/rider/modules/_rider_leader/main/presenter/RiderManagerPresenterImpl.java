/*
 * Links the rider manager view to its data source. It builds its own RiderManagerSourceImpl from
 * the given context and disposables. It passes a callback that forwards each result to the view.
 */
package com.dorvolor.rider.modules._rider_leader.main.presenter;

import android.content.Context;

import com.dorvolor.rider.data.RiderManagerBean;
import com.dorvolor.rider.modules._rider_leader.main.model.RiderManagerSource;
import com.dorvolor.rider.modules._rider_leader.main.model.RiderManagerSourceImpl;
import com.dorvolor.rider.modules._rider_leader.main.view.RiderManagerView;
import com.dorvolor.rider.net.BaseInterfaceObject;

import io.reactivex.disposables.CompositeDisposable;

public class RiderManagerPresenterImpl implements RiderManagerPresenter {

    private RiderManagerSource source;
    private RiderManagerView view;

    public RiderManagerPresenterImpl(Context context, RiderManagerView view, CompositeDisposable disposables) {
        this.view = view;
        // The disposables come from the caller, so their lifetime controls when a pending request
        // is dropped.
        this.source = new RiderManagerSourceImpl(context, disposables);
    }

    /**
     * 骑手管理
     */
    @Override
    public void loadRiderManager() {
        source.loadRiderManager(new BaseInterfaceObject() {
            @Override
            public void returnData(Object obj) {
                // The cast holds because RiderManagerSourceImpl only passes RiderManagerBean
                // objects to returnData.
                RiderManagerBean object = (RiderManagerBean) obj;
                view.showRiderManager(object);
            }
        });
    }
}
