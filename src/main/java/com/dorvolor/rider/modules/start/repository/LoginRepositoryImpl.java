/*
 * Runs the login-module network requests with RxJava and hands successful results back through
 * BaseInterfaceObject callbacks. Every method follows one pattern. It builds a Flowable from the
 * Retrofit API service and converts it with SimpleTransFormer to the expected type. It then
 * subscribes a DisposableWrapper created with a freshly shown LoadingDialog and adds that wrapper
 * to the caller's CompositeDisposable, so the caller can cancel requests still in flight. The
 * callback is invoked only from onNext, so failures never reach it through these overrides.
 */
package com.dorvolor.rider.modules.start.repository;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.net.RetrofitUtil;
import com.dorvolor.rider.net.SimpleTransFormer;

public class LoginRepositoryImpl implements LoginRepository {
    /**
     * This is owned by the caller; each request's subscriber is added here, and disposing it
     * cancels pending requests.
     */
    private io.reactivex.disposables.CompositeDisposable callback;
    private Context context;

    public LoginRepositoryImpl(Context context, io.reactivex.disposables.CompositeDisposable callback) {
        this.callback = callback;
        this.context = context;
    }

    public void login2(String mobile, String code, BaseInterfaceObject data) {
        io.reactivex.Flowable observable = RetrofitUtil.getApiService()
                .login(mobile, code)
                .compose(new SimpleTransFormer<>(UserInfoBean.class));
        // LoadingDialog.show runs while the wrapper is built, before subscription, so the dialog
        // is showing for the whole request.
        DisposableWrapper<UserInfoBean> wrapper = new DisposableWrapper<UserInfoBean>(LoadingDialog.show(context)) {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                if (userInfoBean != null) {
                    data.returnData(userInfoBean);
                }
            }
        };
        observable.subscribeWith(wrapper);
        callback.add((io.reactivex.disposables.Disposable) wrapper);
    }

    public void loginPassword2(String mobile, String password, BaseInterfaceObject data) {
        io.reactivex.Flowable observable = RetrofitUtil.getApiService()
                .loginPassword(mobile, password)
                .compose(new SimpleTransFormer<>(UserInfoBean.class));
        DisposableWrapper<UserInfoBean> wrapper = new DisposableWrapper<UserInfoBean>(LoadingDialog.show(context)) {
            @Override
            public void onNext(UserInfoBean userInfoBean) {
                if (userInfoBean != null) {
                    data.returnData(userInfoBean);
                }
            }
        };
        observable.subscribeWith(wrapper);
        callback.add((io.reactivex.disposables.Disposable) wrapper);
    }

    /**
     * The response is converted to a plain Object because callers only need to learn that the
     * request succeeded.
     */
    public void getCode2(String mobile, int type, BaseInterfaceObject data) {
        io.reactivex.Flowable observable = RetrofitUtil.getApiService()
                .getCode(mobile, type)
                .compose(new SimpleTransFormer<>(Object.class));
        DisposableWrapper<Object> wrapper = new DisposableWrapper<Object>(LoadingDialog.show(context)) {
            @Override
            public void onNext(Object object) {
                if (object != null) {
                    data.returnData(object);
                }
            }
        };
        observable.subscribeWith(wrapper);
        callback.add((io.reactivex.disposables.Disposable) wrapper);
    }

    public void logout(BaseInterfaceObject data) {
        // The user id is read from UserSession while the request is built, so a user must already
        // be stored there before logout is called.
        io.reactivex.Flowable observable = RetrofitUtil.getApiService()
                .loginOut(UserSession.getInstance().getUserInfo().getId())
                .compose(new SimpleTransFormer<>(Object.class));
        DisposableWrapper<Object> wrapper = new DisposableWrapper<Object>
                (LoadingDialog.show(context)) {
            @Override
            public void onNext(Object bean) {
                // Any emitted value triggers the callback whatever its content, so the presenter's
                // cleanup depends only on the request succeeding.
                data.returnData(bean);
            }
        };
        observable.subscribeWith(wrapper);
        callback.add((io.reactivex.disposables.Disposable) wrapper);
    }

    public void forgetPassword2(String mobile, String code, String newPassword, final BaseInterfaceObject data) {
        io.reactivex.Flowable observable = RetrofitUtil.getApiService().forgetPassword(mobile, code, newPassword)
                .compose(new SimpleTransFormer<Object>(Object.class));
        DisposableWrapper<Object> wrapper = new DisposableWrapper<Object>(LoadingDialog.show(context)) {
            @Override
            public void onNext(Object object) {
                data.returnData(object);
            }
        };
        observable.subscribeWith(wrapper);
        callback.add((io.reactivex.disposables.Disposable) wrapper);
    }
}
