/*
 * Runs the work-order requests through the shared Retrofit API service. Each method builds a
 * Flowable, passes it through SimpleTransFormer, subscribes with a DisposableWrapper and adds that
 * subscription to the CompositeDisposable supplied by the caller, so disposing the composite stops
 * any request still in flight. Results arrive in onNext and reach the BaseInterfaceObject only
 * when non-null, and the two apply calls also show a loading dialog on the stored Context.
 */
package com.dorvolor.rider.modules.clerk.workorder.model;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.WorkHandleBean;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleResponse;
import com.dorvolor.rider.net.SimpleTransFormer;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class WorkOrderApiImpl implements WorkOrderApi {

    /**
     * Read only when showing the loading dialog for the two apply requests.
     */
    private Context context;
    /**
     * Owned by the caller; every subscription made here is added to it, so the caller decides when
     * requests are cancelled.
     */
    private CompositeDisposable disposables;

    public WorkOrderApiImpl(Context context, CompositeDisposable disposables) {
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public void searchIsHandling2(Integer workHandleType, String type, BaseInterfaceObject callback) {
        // The service takes the type string first and the numeric id second, the reverse of this
        // method's parameter order.
        Flowable observable = RetrofitUtil.getApiService()
                .searchIsHandling(type, workHandleType)
                .compose(new SimpleTransFormer(Object.class));
        disposables.add((Disposable) observable.subscribeWith(
                new DisposableWrapper<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse responseBean) {
                        // A null response is dropped, so the callback may never be called for this
                        // request.
                        if (responseBean != null) {
                            callback.returnData(responseBean);
                        }
                    }
                })
        );
    }

    @Override
    public void applyWorkHandle2(Integer workOrderId, String type, String remark, BaseInterfaceObject callback) {
        Flowable observable = RetrofitUtil.getApiService().applyWorkHandle(
                type, workOrderId, remark).compose(new SimpleTransFormer(Object.class));
        disposables.add((Disposable) observable.subscribeWith(
                new DisposableWrapper<Object>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(Object repositoryBeen) {
                        if (repositoryBeen != null) {
                            callback.returnData(repositoryBeen);
                        }
                    }
                })
        );
    }

    @Override
    public void getHandleList2(Integer page, int size, int pageSize, BaseInterfaceObject callback) {
        // The store number comes from the logged-in session, so UserSession must already hold user
        // info before this is called.
        Flowable observable = RetrofitUtil.getApiService().getHandleList(
                page, UserSession.getInstance().getUserInfo().getStoreNo(), size, pageSize)
                .compose(new SimpleTransFormer(Object.class));

        disposables.add((Disposable) observable.subscribeWith(
                new DisposableWrapper<WorkHandleBean>() {
                    @Override
                    public void onNext(WorkHandleBean workHanleBeen) {
                        if (workHanleBeen != null) {
                            callback.returnData(workHanleBeen);
                        }
                    }
                }));
    }

    /**
     * Sends the new phone with the session's store number; like applyWorkHandle2 it shows a
     * loading dialog while running.
     */
    @Override
    public void applyModifyStorePhone2(String phone, BaseInterfaceObject callback) {
        Flowable observable = RetrofitUtil.getApiService().applyModifyStorePhone(
                phone, UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(Object.class));

        disposables.add((Disposable) observable.subscribeWith(
                new DisposableWrapper<Object>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(Object repositoryBeen) {
                        if (repositoryBeen != null) {
                            callback.returnData(repositoryBeen);
                        }
                    }
                }));
    }
}
