/*
 * Connects RiderView to the data repository: each load call starts a fetch, and when data arrives
 * it is passed straight to the matching view method.
 */
package com.dorvolor.rider.modules._rider.manage.presenter;

import android.content.Context;

import com.dorvolor.rider.data.RiderManagerBean;
import com.dorvolor.rider.modules._rider.manage.model.RiderDataCallback;
import com.dorvolor.rider.modules._rider.manage.model.RiderDataRepository;
import com.dorvolor.rider.modules._rider.manage.view.RiderView;
import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class RiderPresenterImpl implements RiderPresenter {

    private RiderDataCallback dataSource;
    private RiderView view;

    public RiderPresenterImpl(Context context, RiderView view, CompositeDisposable disposables) {
        // The repository is built here rather than supplied from outside, and it shares the
        // caller's CompositeDisposable, so the caller's dispose also cancels these fetches.
        dataSource = new RiderDataRepository(context, disposables);
        this.view = view;
    }

    @Override
    public void loadManager() {
        dataSource.fetchManager(new BaseInterfaceObject() {

            @Override
            public void returnData(Object o) {
                // The cast holds because fetchManager only delivers RiderManagerBean instances.
                RiderManagerBean riderManagerBean = (RiderManagerBean) o;
                view.showManager(riderManagerBean);
            }
        });
    }

    @Override
    public void loadMessages() {
        dataSource.fetchMessages(new BaseInterfaceList() {
            @Override
            public void returnData(List data) {
                // The raw List goes to showMessages unchecked; it holds RiderMessagerBean items
                // because fetchMessages subscribes for that element type.
                view.showMessages(data);
            }
        });
    }
}
