/*
 * Requests the current user's data from the API service and delivers the UserInfoBean to a
 * callback the caller supplies. The CompositeDisposable also comes from the caller, so the request
 * lives until the caller clears or disposes that container.
 */
package com.dorvolor.rider.modules.clerk.mian.model;

import android.content.Context;

import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class PermissionModelImpl implements PermissionModel {
    private Context context;
    private CompositeDisposable disposables;

    public PermissionModelImpl(Context context, CompositeDisposable disposables) {
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public void loadPermission(BaseInterfaceObject callback) {
        disposables.add((Disposable) RetrofitUtil.getApiService()
                .getPermission("")
                .compose(new SimpleTransFormer(UserInfoBean.class))
                .subscribeWith(new DisposableWrapper<UserInfoBean>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        // A null result is dropped silently: the callback is not invoked at all,
                        // so it only ever receives a non-null UserInfoBean.
                        if (userInfoBean != null) {
                            callback.returnData(userInfoBean);
                        }
                    }
                }));
    }
}
