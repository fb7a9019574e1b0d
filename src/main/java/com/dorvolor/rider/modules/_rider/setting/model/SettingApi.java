/*
 * Declares two settings requests, a phone change and a status change, each answering through a
 * result callback.
 */
package com.dorvolor.rider.modules._rider.setting.model;

import com.dorvolor.rider.net.BaseInterfaceObject;

public interface SettingApi {
    void modifyPhone2(String mobile, String smsCode, BaseInterfaceObject result);
    void modifyStatus2(int status, BaseInterfaceObject result);
}
