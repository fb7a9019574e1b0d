/*
 * Fetches the user profile through the shared Retrofit service, converting the response to a
 * UserInfoBean and showing a loading dialog from the stored context meanwhile. The subscriber
 * passes each emitted bean to the caller's callback. It is added to the caller's composite so it
 * can be cancelled with the owner's other work.
 */
package com.dorvolor.rider.modules._rider.setting.model;

import android.content.Context;

import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

public class UserInfoApiImpl implements UserInfoApi {
    private io.reactivex.disposables.CompositeDisposable callback;
    private Context context;

    public UserInfoApiImpl(Context context, io.reactivex.disposables.CompositeDisposable callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void fetchUserInfo(final BaseInterfaceObject result) {

        io.reactivex.Flowable observable = RetrofitUtil.getApiService()
                .getUserInfo("")
                .compose(new SimpleTransFormer(UserInfoBean.class));

        DisposableWrapper loading = new DisposableWrapper<UserInfoBean>(LoadingDialog.show(context)) {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                // There is no null check here, unlike SettingApiImpl; the bean is passed straight
                // on, and UserInfoPresenter casts it.
                result.returnData(userInfoBean);
            }
        };

        observable.subscribeWith(loading); //加载框带请求

        callback.add(loading); //绑定生命周期

    }
}
