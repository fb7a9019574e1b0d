/*
 * Declares login, verification-code, password-reset and logout actions that a login screen
 * triggers.
 */
package com.dorvolor.rider.modules.start.presenter;

public interface LoginPresenter {

    void login(String username, String password, int flag);

    void getCode(String mobile, int type);

    void forgetPassword(String s, String trim, String newPassword2);

    void logout();
}
