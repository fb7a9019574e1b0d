package com.dorvolor.rider.modules.clerk.mian.model;

import android.content.Context;

import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import d.a.p.a_2;
import d.a.p.b_2;

public class PermissionModelImpl implements PermissionModel {
    private Context context;
    private a_2 disposables;

    public PermissionModelImpl(Context context, a_2 disposables) {
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public void loadPermission(BaseInterfaceObject callback) {
        disposables.c((b_2) RetrofitUtil.getApiService()
                .getPermission("")
                .a(new SimpleTransFormer(UserInfoBean.class))
                .c(new DisposableWrapper<UserInfoBean>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        if (userInfoBean != null) {
                            callback.returnData(userInfoBean);
                        }
                    }
                }));
    }
}
