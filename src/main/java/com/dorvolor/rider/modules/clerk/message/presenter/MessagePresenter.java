/*
 * Presenter contract with a single entry point that starts a message load.
 */
package com.dorvolor.rider.modules.clerk.message.presenter;

public interface MessagePresenter {
    void load();
}
