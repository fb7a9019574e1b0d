/*
 * Receives the refreshed user once it has been saved to the session.
 */
package com.dorvolor.rider.modules.clerk.mian.view;

import com.dorvolor.rider.data.UserInfoBean;

public interface UserInfoView {
    void showUserInfo(UserInfoBean userInfoBean);
}
