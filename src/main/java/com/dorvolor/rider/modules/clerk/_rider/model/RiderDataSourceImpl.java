/*
 * Implements the rider data contract over the Retrofit API service. Each method builds a request,
 * passes it through SimpleTransFormer, subscribes with a DisposableWrapper and adds the
 * subscription to the caller's CompositeDisposable, so clearing that composite cancels every
 * pending request. Results reach the caller only through the listener, and only when the emitted
 * value is non-null. The Context is used only to show a loading dialog for the leader detail
 * request.
 */
package com.dorvolor.rider.modules.clerk._rider.model;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.RiderInfoBean;
import com.dorvolor.rider.data.RiderManagerBean;
import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class RiderDataSourceImpl implements RiderDataSource {

    private Context context;
    /**
     * Owned by the caller; this class only adds subscriptions to it and never clears it.
     */
    private CompositeDisposable disposables;

    public RiderDataSourceImpl(Context context, CompositeDisposable disposables) {
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public void loadRiderList(String keywords, final BaseInterfaceList listener) {

        // The store number comes from the current UserSession, so user info must be present in the
        // session before this is called.
        disposables.add(RetrofitUtil.getApiService().getRiderList(UserSession.getInstance().getUserInfo().getStoreNo(), keywords)
                .compose(new SimpleTransFormer<List<RiderInfoBean>>(ArrayList.class))
                .subscribeWith(new DisposableWrapper<List<RiderInfoBean>>() {
                    @Override
                    public void onNext(List<RiderInfoBean> staffBeans) {
                        // A null list is dropped, so the listener is not called at all rather than
                        // receiving an empty result.
                        if (staffBeans != null)
                            listener.returnData(staffBeans);
                    }
                }));

    }

    @Override
    public void loadRiderDetail(int id, final BaseInterfaceObject listener) {
        // Reuses the leader detail endpoint with the status argument fixed at 1, and unlike
        // loadLeaderRiderDetails shows no loading dialog.
        disposables.add(RetrofitUtil.getApiService().getRiderLeaderRiderDetails(id, 1)
                .compose(new SimpleTransFormer<RiderManagerBean>(ArrayList.class))
                .subscribeWith(new DisposableWrapper<RiderManagerBean>() {
                    @Override
                    public void onNext(RiderManagerBean riderBean) {
                        if (riderBean != null)
                            listener.returnData(riderBean);
                    }
                }));

    }

    @Override
    public void loadLeaderRiders(Integer status, String keywords, BaseInterfaceList listener) {
        disposables.add(RetrofitUtil.getApiService().getRiderLeaderRider(status, keywords)
                .compose(new SimpleTransFormer<List<RiderInfoBean>>(ArrayList.class))
                .subscribeWith(new DisposableWrapper<List<RiderInfoBean>>() {
                    @Override
                    public void onNext(List<RiderInfoBean> staffBeans) {
                        if (staffBeans != null)
                            listener.returnData(staffBeans);
                    }
                }));
    }

    @Override
    public void loadLeaderRiderDetails(Integer id, Integer status, BaseInterfaceObject listener) {
        // LoadingDialog.show is evaluated when this method runs, so the dialog appears before the
        // request starts; what happens to it afterwards is up to DisposableWrapper.
        disposables.add(RetrofitUtil.getApiService().getRiderLeaderRiderDetails(id, status)
                .compose(new SimpleTransFormer<RiderManagerBean>(ArrayList.class))
                .subscribeWith(new DisposableWrapper<RiderManagerBean>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(RiderManagerBean riderBean) {
                        if (riderBean != null)
                            listener.returnData(riderBean);
                    }
                }));


    }

    @Override
    public void changeRiderStatus(int id, Integer status,Integer leave, String rejectReason, BaseInterfaceObject listener) {
        // The response is treated as an untyped Object, so the listener learns only that the
        // change was accepted, with whatever non-null value came back.
        disposables.add(RetrofitUtil.getApiService().RiderLeaderChanageRiderStatus(id, status,leave,rejectReason)
                .compose(new SimpleTransFormer<Object>(Object.class))
                .subscribeWith(new DisposableWrapper<Object>() {
                    @Override
                    public void onNext(Object obj) {
                        if (obj != null)
                            listener.returnData(obj);
                    }
                }));


    }
}
