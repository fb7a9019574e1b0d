/*
 * Declares the actions a settings screen can trigger: changing the phone number or the status.
 */
package com.dorvolor.rider.modules._rider.setting.presenter;

public interface SettingPresenter {
    void modifyPhone(String mobile, String smsCode);
    void modifyStatus(int status);
}
