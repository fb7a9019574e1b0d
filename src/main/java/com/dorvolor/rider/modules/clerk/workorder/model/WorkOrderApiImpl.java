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

import d.a.d_2;
import d.a.p.a_2;
import d.a.p.b_2;

public class WorkOrderApiImpl implements WorkOrderApi {

    private Context context;
    private a_2 disposables;

    public WorkOrderApiImpl(Context context, a_2 disposables) {
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public void searchIsHandling2(Integer workHandleType, String type, BaseInterfaceObject callback) {
        d_2 observable = RetrofitUtil.getApiService()
                .searchIsHandling(type, workHandleType)
                .a(new SimpleTransFormer(Object.class));
        disposables.c((b_2) observable.c(
                new DisposableWrapper<SimpleResponse>() {
                    @Override
                    public void onNext(SimpleResponse responseBean) {
                        if (responseBean != null) {
                            callback.returnData(responseBean);
                        }
                    }
                })
        );
    }

    @Override
    public void applyWorkHandle2(Integer workOrderId, String type, String remark, BaseInterfaceObject callback) {
        d_2 observable = RetrofitUtil.getApiService().applyWorkHandle(
                type, workOrderId, remark).a(new SimpleTransFormer(Object.class));
        disposables.c((b_2) observable.c(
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
        d_2 observable = RetrofitUtil.getApiService().getHandleList(
                page, UserSession.getInstance().getUserInfo().getStoreNo(), size, pageSize)
                .a(new SimpleTransFormer(Object.class));

        disposables.c((b_2) observable.c(
                new DisposableWrapper<WorkHandleBean>() {
                    @Override
                    public void onNext(WorkHandleBean workHanleBeen) {
                        if (workHanleBeen != null) {
                            callback.returnData(workHanleBeen);
                        }
                    }
                }));
    }

    @Override
    public void applyModifyStorePhone2(String phone, BaseInterfaceObject callback) {
        d_2 observable = RetrofitUtil.getApiService().applyModifyStorePhone(
                phone, UserSession.getInstance().getUserInfo().getStoreNo())
                .a(new SimpleTransFormer(Object.class));

        disposables.c((b_2) observable.c(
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
