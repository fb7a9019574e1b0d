/*
 * Told by LoginPresenterImpl when a login or a password reset succeeds.
 */
package com.dorvolor.rider.modules.start.view;

public interface LoginView {

    void onLoginSuccess();
}
