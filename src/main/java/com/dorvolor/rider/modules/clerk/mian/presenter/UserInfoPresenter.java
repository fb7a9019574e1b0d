/*
 * Contract for refreshing the signed-in user's details and showing them.
 */
package com.dorvolor.rider.modules.clerk.mian.presenter;

public interface UserInfoPresenter {
    void loadUserInfo();
}
