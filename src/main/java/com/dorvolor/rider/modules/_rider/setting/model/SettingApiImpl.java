/*
 * Sends phone and status updates through the shared Retrofit service and shows a loading dialog
 * from the stored context while each request runs. Both methods take the same steps. Each builds
 * the Flowable and subscribes a wrapper that passes every non-null emission to the caller's
 * callback. It then registers that wrapper with the composite passed in, so the owner can cancel
 * pending requests.
 */
package com.dorvolor.rider.modules._rider.setting.model;

import android.content.Context;

import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

public class SettingApiImpl implements SettingApi {
    /**
     * The caller owns this; disposing or clearing it cancels every request this class has added to
     * it.
     */
    private io.reactivex.disposables.CompositeDisposable callback;
    private Context context;

    public SettingApiImpl(Context context, io.reactivex.disposables.CompositeDisposable callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void modifyPhone2(String mobile, String smsCode, final BaseInterfaceObject result) {
        io.reactivex.Flowable observable = RetrofitUtil.getApiService()
                .modifyPhone(mobile, smsCode)
                .compose(new SimpleTransFormer(Object.class));

        DisposableWrapper loading = new DisposableWrapper<Object>(LoadingDialog.show(context)) {
            @Override
            public void onNext(Object o) {
                if (o != null) {
                    result.returnData(o);
                }
            }
        };

        // The request starts here, before the wrapper is registered. If the composite is already
        // disposed, the add below disposes the wrapper at once.
        observable.subscribeWith(loading);      //加载框

        callback.add(loading);        //绑定生命周期

    }

    @Override
    public void modifyStatus2(int status, BaseInterfaceObject result) {

        io.reactivex.Flowable observable = RetrofitUtil.getApiService()
                .modifyStatus(status)
                .compose(new SimpleTransFormer(Object.class));

        DisposableWrapper loading = new DisposableWrapper<Object>(LoadingDialog.show(context)) {
            @Override
            public void onNext(Object o) {
                if (o != null) {
                    result.returnData(o);
                }
            }
        };

        observable.subscribeWith(loading);      //加载框

        callback.add(loading);        //绑定生命周期

    }
}
