/*
 * Receives a freshly loaded user profile for display, after the session has stored it.
 */
package com.dorvolor.rider.modules._rider.setting.view;

import com.dorvolor.rider.data.UserInfoBean;

public interface UserInfoView {
    void showUserInfo(UserInfoBean userInfoBean);
}
