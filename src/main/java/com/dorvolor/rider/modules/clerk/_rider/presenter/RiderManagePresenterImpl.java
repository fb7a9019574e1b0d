/*
 * Turns RiderDataSource listener callbacks into view calls. List results go to a RiderListView,
 * while detail results are cast to RiderManagerBean and go to a RiderSelectListener. Each
 * constructor creates its own RiderDataSourceImpl over the caller's CompositeDisposable and sets
 * only one of the two views, so the methods an instance can serve depend on the constructor used.
 */
package com.dorvolor.rider.modules.clerk._rider.presenter;

import android.content.Context;

import com.dorvolor.rider.data.RiderManagerBean;
import com.dorvolor.rider.modules.clerk._rider.model.RiderDataSource;
import com.dorvolor.rider.modules.clerk._rider.model.RiderDataSourceImpl;
import com.dorvolor.rider.modules.clerk._rider.contract.RiderListView;
import com.dorvolor.rider.modules.clerk._rider.contract.RiderSelectListener;
import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

public class RiderManagePresenterImpl implements RiderManagePresenter {

    private RiderDataSource dataSource;
    private RiderSelectListener view;
    private RiderListView listView;

    /**
     * Sets only the selection view, which getRiderDetails and getRiderLeaderRiderDetails use.
     */
    public RiderManagePresenterImpl(Context context, RiderSelectListener view, CompositeDisposable disposable) {
        dataSource = new RiderDataSourceImpl(context, disposable);
        this.view = view;
    }

    /**
     * Sets only the list view, which getRiderLeaderRider, loadRiderList and changeRiderStatus use.
     */
    public RiderManagePresenterImpl(Context context, RiderListView view, CompositeDisposable disposable) {
        dataSource = new RiderDataSourceImpl(context, disposable);
        this.listView = view;
    }

    @Override
    public void getRiderDetails(int id) {
        dataSource.loadRiderDetail(id, new BaseInterfaceObject() {
            @Override
            public void returnData(Object obj) {
                // The cast relies on loadRiderDetail emitting a RiderManagerBean.
                RiderManagerBean riderManagerBean = (RiderManagerBean) obj;
                view.onRiderSelected(riderManagerBean);
            }
        });
    }

    @Override
    public void getRiderLeaderRider(Integer status, String keywords) {
        dataSource.loadLeaderRiders(status, keywords, new BaseInterfaceList() {
            @Override
            public void returnData(List obj) {
                listView.showRiders(obj);
            }
        });
    }

    @Override
    public void getRiderLeaderRiderDetails(Integer id, Integer status) {
        dataSource.loadLeaderRiderDetails(id, status, new BaseInterfaceObject() {
            @Override
            public void returnData(Object obj) {
                view.onRiderSelected((RiderManagerBean) obj);
            }
        });
    }

    @Override
    public void changeRiderStatus(int riderId, Integer status,Integer leave, String rejectReason) {
        dataSource.changeRiderStatus(riderId, status,leave, rejectReason, new BaseInterfaceObject() {
            @Override
            public void returnData(Object obj) {
                // A successful status change asks the list view to show its empty state and
                // ignores the returned object.
                listView.showEmpty();
            }
        });
    }

    @Override
    public void loadRiderList(String keywords) {

        dataSource.loadRiderList(keywords, new BaseInterfaceList() {
            @Override
            public void returnData(List obj) {
                // The raw List from the callback is passed to showRiders without an element type
                // check.
                listView.showRiders(obj);
            }
        });
    }
}
