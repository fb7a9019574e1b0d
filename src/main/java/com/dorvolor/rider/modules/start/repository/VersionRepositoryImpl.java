/*
 * Requests version information from the API for VersionPresenterImpl, using the same pattern as
 * the login repository. The response is converted to VersionBean through SimpleTransFormer and
 * received by a DisposableWrapper that shows a LoadingDialog. Each wrapper is registered in the
 * caller's CompositeDisposable so pending requests can be cancelled together.
 */
package com.dorvolor.rider.modules.start.repository;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.VersionBean;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;
import com.dorvolor.rider.utils.AppUtils;

public class VersionRepositoryImpl implements VersionRepository {
    private Context context;
    private io.reactivex.disposables.CompositeDisposable callback;

    public VersionRepositoryImpl(Context context, io.reactivex.disposables.CompositeDisposable callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void fetchVersionInfo(BaseInterfaceObject data) {
        // Sends the version stored in UserSession with a fixed second argument of 1; unlike
        // checkVersion2, it does not include the installed app's version.
        io.reactivex.Flowable observable = RetrofitUtil.getApiService()
                .getVersionInfo(UserSession.getInstance().getVersion(), 1)
                .compose(new SimpleTransFormer<>(VersionBean.class));
        DisposableWrapper<VersionBean> wrapper = new DisposableWrapper<VersionBean>(LoadingDialog.show(context)) {
            @Override
            public void onNext(VersionBean versionBean) {
                if (versionBean != null) {
                    data.returnData(versionBean);
                }
            }
        };
        observable.subscribeWith(wrapper);
        callback.add((io.reactivex.disposables.Disposable) wrapper);
    }

    @Override
    public void checkVersion2(BaseInterfaceObject data) {
        // Adds the installed app version, read from the Context via AppUtils, ahead of the session
        // version and the same constant 1 that fetchVersionInfo sends.
        io.reactivex.Flowable observable = RetrofitUtil.getApiService()
                .checkVersion(AppUtils.getAppVersion(context), UserSession.getInstance().getVersion(), 1)
                .compose(new SimpleTransFormer<>(VersionBean.class));
        DisposableWrapper<VersionBean> wrapper = new DisposableWrapper<VersionBean>(LoadingDialog.show(context)) {
            @Override
            public void onNext(VersionBean versionBean) {
                // Only onNext calls back, so a failed check leaves the presenter and the view
                // untouched.
                if (versionBean != null) {
                    data.returnData(versionBean);
                }
            }
        };
        observable.subscribeWith(wrapper);
        callback.add((io.reactivex.disposables.Disposable) wrapper);
    }
}
