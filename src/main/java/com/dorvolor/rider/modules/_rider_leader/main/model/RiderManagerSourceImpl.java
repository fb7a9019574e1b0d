/*
 * Fetches rider manager data for the logged-in user and store and hands it to a callback. The
 * request is built from the session's user id and store number, converted to RiderManagerBean, and
 * subscribed at once. Each subscription is added to the caller's CompositeDisposable, so clearing
 * that container stops it.
 */
package com.dorvolor.rider.modules._rider_leader.main.model;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.RiderManagerBean;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

public class RiderManagerSourceImpl implements RiderManagerSource {

    /**
     * Both fields are supplied by the caller; the context is used to show the loading dialog.
     */
    private Context context;
    private CompositeDisposable disposables;

    public RiderManagerSourceImpl(Context context, CompositeDisposable disposables) {
        this.context = context;
        this.disposables = disposables;
    }

    /**
     * 骑手管理
     */
    @Override
    public void loadRiderManager(BaseInterfaceObject callback) {
        // Reads the user id and store number from UserSession on every call, so the user info must
        // already be set before this runs.
        Flowable observable = RetrofitUtil.getApiService().getRiderManager(UserSession.getInstance().getUserInfo().getId(), UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(RiderManagerBean.class));
        // The wrapper is built with the dialog that LoadingDialog.show returns for this context.
        DisposableWrapper<RiderManagerBean> disposableWrapper = new DisposableWrapper<RiderManagerBean>(LoadingDialog.show(context)) {
            @Override
            public void onNext(RiderManagerBean o) {
                // A null result is dropped, so the callback never receives null.
                if (o != null) {
                    callback.returnData(o);
                }
            }
        };
        // subscribeWith returns the same wrapper, which is then added so the owner can dispose of
        // it later.
        observable.subscribeWith(disposableWrapper);
        disposables.add(disposableWrapper);

    }
}
