/*
 * Loads the current user's profile, stores it in UserSession and shows it on a UserInfoView. It
 * builds its own UserInfoApiImpl from the caller's context and composite, so the request is
 * cancelled along with the owner's other work.
 */
package com.dorvolor.rider.modules._rider.setting.presenter;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules._rider.setting.model.UserInfoApi;
import com.dorvolor.rider.modules._rider.setting.model.UserInfoApiImpl;
import com.dorvolor.rider.modules._rider.setting.view.UserInfoView;
import com.dorvolor.rider.net.BaseInterfaceObject;

public class UserInfoPresenter implements PresenterMarker {

    private UserInfoApi api;
    private UserInfoView view;

    public UserInfoPresenter(Context context, UserInfoView view, io.reactivex.disposables.CompositeDisposable callback) {
        this.view = view;
        this.api = new UserInfoApiImpl(context, callback);
    }

    public void loadUserInfo() {
        api.fetchUserInfo(new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                UserInfoBean userInfoBean = (UserInfoBean) o;
                // Copies the token from the session's current bean into the fresh one before
                // replacing it, so the session keeps that token whatever the fetched bean carried.
                // A session user must already exist.
                userInfoBean.setAccessToken(UserSession.getInstance().getUserInfo().getAccessToken());
                UserSession.getInstance().setUserInfo(userInfoBean);
                view.showUserInfo(userInfoBean);
            }
        });

    }
}
