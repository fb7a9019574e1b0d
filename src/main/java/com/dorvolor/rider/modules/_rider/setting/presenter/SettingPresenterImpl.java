/*
 * Connects a SettingView to SettingApiImpl. Each action sends a request and, on success, tells the
 * view through onUpdateSuccess. The API object is built here from the caller's context and
 * composite, so requests end when that composite is disposed. A status change also writes the sent
 * status into the cached UserSession profile.
 */
package com.dorvolor.rider.modules._rider.setting.presenter;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules._rider.setting.model.SettingApi;
import com.dorvolor.rider.modules._rider.setting.model.SettingApiImpl;
import com.dorvolor.rider.modules._rider.setting.view.SettingView;
import com.dorvolor.rider.net.BaseInterfaceObject;

public class SettingPresenterImpl implements SettingPresenter {

    private SettingApi api;
    private SettingView view;

    public SettingPresenterImpl(Context context, SettingView view, io.reactivex.disposables.CompositeDisposable callback) {
        this.view = view;
        this.api = new SettingApiImpl(context, callback);
    }

    @Override
    public void modifyPhone(String mobile, String smsCode) {
        api.modifyPhone2(mobile, smsCode, new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                view.onUpdateSuccess();
            }
        });
    }

    @Override
    public void modifyStatus(final int status) {
        api.modifyStatus2(status, new BaseInterfaceObject() {
            @Override
            public void returnData(Object o) {
                // The cached profile is used without a check, so a user must be in the session
                // when a status change succeeds. The session is updated before the view is
                // notified, so the view sees the new status.
                UserInfoBean userBean = UserSession.getInstance().getUserInfo();
                // Stores the sent value as the cached status.
                userBean.setStatus(status);
                UserSession.getInstance().setUserInfo(userBean);
                view.onUpdateSuccess();
            }
        });
    }
}
