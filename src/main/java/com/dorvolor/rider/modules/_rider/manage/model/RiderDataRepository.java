/*
 * Fetches the current rider's messages and manager record from the remote API and passes each
 * non-null result to the caller's callback. Both requests take the rider id from the current
 * UserSession user, and the manager request also takes the store number, so a user must already be
 * stored there. Each subscription shows a loading dialog on the given context and is added to the
 * CompositeDisposable the caller supplies, so disposing that container cancels outstanding
 * requests.
 */
package com.dorvolor.rider.modules._rider.manage.model;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.RiderManagerBean;
import com.dorvolor.rider.data.RiderMessagerBean;
import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RiderDataRepository implements RiderDataCallback {

    /**
     * Used only to show the loading dialog for each request.
     */
    private Context context;
    /**
     * Owned by the caller; every subscription made here is added to it.
     */
    private CompositeDisposable disposables;

    public RiderDataRepository(Context context, CompositeDisposable disposables) {
        this.context = context;
        this.disposables = disposables;
    }

    @Override
    public void fetchMessages(final BaseInterfaceList callBack) {
        DisposableWrapper<List<RiderMessagerBean>> observer;
        RetrofitUtil.getApiService().getRiderMeaasge(UserSession.getInstance().getUserInfo().getId())
                .compose(new SimpleTransFormer(ArrayList.class))
                .subscribeWith(observer = new DisposableWrapper<List<RiderMessagerBean>>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(List<RiderMessagerBean> beans) {
                        // A null list ends the call silently: the callback is never invoked, so
                        // callers cannot count on a reply.
                        if (beans != null) {
                            callBack.returnData(beans);
                        }
                    }
                });
        disposables.add((Disposable) observer);
    }

    @Override
    public void fetchManager(final BaseInterfaceObject callBack) {
        DisposableWrapper<RiderManagerBean> observer;
        RetrofitUtil.getApiService().getRiderManager(UserSession.getInstance().getUserInfo().getId(),
                UserSession.getInstance().getUserInfo().getStoreNo())
                .compose(new SimpleTransFormer(RiderManagerBean.class))
                .subscribeWith(observer = new DisposableWrapper<RiderManagerBean>(LoadingDialog.show(context)) {
                    @Override
                    public void onNext(RiderManagerBean bean) {
                        // As with messages, a null bean means the callback never fires.
                        if (bean != null) {
                            callBack.returnData(bean);
                        }
                    }
                });
        disposables.add((Disposable) observer);
    }
}
