package com.dorvolor.rider.modules._rider.setting.model;

import android.content.Context;

import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

/**
 * Same request pattern as UserInfoApiImpl, but with an untyped Object body.
 */
public class SettingApiImpl implements SettingApi {
    private d.a.p.a_2 callback;
    private Context context;

    public SettingApiImpl(Context context, d.a.p.a_2 callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void modifyPhone2(String mobile, String smsCode, final BaseInterfaceObject result) {
        d.a.d_2 observable = RetrofitUtil.getApiService()
                .modifyPhone(mobile, smsCode)
                .a(new SimpleTransFormer(Object.class));

        // The dialog is shown while the wrapper is built, before observable gets it.
        DisposableWrapper loading = new DisposableWrapper<Object>(LoadingDialog.show(context)) {
            @Override
            public void onNext(Object o) {
                // A null body never reaches result, so the presenter's success path does not run
                // for it.
                if (o != null) {
                    result.returnData(o);
                }
            }
        };

        observable.c(loading);      //加载框

        callback.c(loading);        //绑定生命周期

    }

    @Override
    public void modifyStatus2(int status, BaseInterfaceObject result) {

        d.a.d_2 observable = RetrofitUtil.getApiService()
                .modifyStatus(status)
                .a(new SimpleTransFormer(Object.class));

        DisposableWrapper loading = new DisposableWrapper<Object>(LoadingDialog.show(context)) {
            @Override
            public void onNext(Object o) {
                // Same null rule as modifyPhone2: the local status flip and onUpdateSuccess only
                // follow a non-null body.
                if (o != null) {
                    result.returnData(o);
                }
            }
        };

        observable.c(loading);      //加载框

        callback.c(loading);        //绑定生命周期

    }
}
