/*
 * Declares one request that fetches the current user's profile and hands it to a callback.
 */
package com.dorvolor.rider.modules._rider.setting.model;

import com.dorvolor.rider.net.BaseInterfaceObject;

public interface UserInfoApi {
    void fetchUserInfo(BaseInterfaceObject result);
}
