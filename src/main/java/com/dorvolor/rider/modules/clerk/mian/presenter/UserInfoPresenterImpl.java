/*
 * Refreshes the session user from the permission request and shows the result on a UserInfoView.
 * The caller's CompositeDisposable is passed down to PermissionModelImpl, which registers the
 * request in it.
 */
package com.dorvolor.rider.modules.clerk.mian.presenter;

import android.content.Context;

import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules.clerk.mian.model.PermissionModel;
import com.dorvolor.rider.modules.clerk.mian.model.PermissionModelImpl;
import com.dorvolor.rider.modules.clerk.mian.view.UserInfoView;
import com.dorvolor.rider.net.BaseInterfaceObject;

import io.reactivex.disposables.CompositeDisposable;

public class UserInfoPresenterImpl implements UserInfoPresenter {

    private UserInfoView view;
    private PermissionModel model;

    public UserInfoPresenterImpl(Context context, UserInfoView view, CompositeDisposable presenter) {
        this.view = view;
        this.model = new PermissionModelImpl(context, presenter);
    }

    @Override
    public void loadUserInfo() {
        model.loadPermission(new BaseInterfaceObject() {
            @Override
            public void returnData(Object object) {
                UserInfoBean userInfoBean = (UserInfoBean) object;
                UserInfoBean user = UserSession.getInstance().getUserInfo();
                // The session's user must already be set, or this throws NullPointerException. Its
                // store number and name are copied onto the fresh bean so that later reads of the
                // session store number, such as the clerk home requests, keep the earlier values.
                userInfoBean.setStoreNo(user.getStoreNo());
                userInfoBean.setStoreName(user.getStoreName());
                UserSession.getInstance().setUserInfo(userInfoBean);
                view.showUserInfo(userInfoBean);
            }
        });
    }
}
