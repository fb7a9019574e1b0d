/*
 * Process-wide holder of the logged-in user, channel and version. User info and version are
 * written through to SpUtil storage and read back lazily when the memory copy is empty, so they
 * survive a restart. isLogin only checks whether user info is found in either place.
 */
package com.dorvolor.rider.base;

import android.text.TextUtils;

import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.utils.SpUtil;

/**
 * 用户会话信息
 */

public class UserSession {
    private static UserSession instance = null;
    /**
     * Public, so direct writes skip storage; setUserInfo keeps memory and storage in step.
     */
    public UserInfoBean userInfo;
    /**
     * Held only in memory; unlike version it is never written to storage.
     */
    public String channel;
    public String version;

    private UserSession() {

    }

    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }

        return instance;
    }

    /**
     * Persists first, then caches. Passing null clears the saved login. The role is kept under
     * "role", where PushReceiver and the services read it.
     */
    public void setUserInfo(UserInfoBean userInfoBean) {
        if (userInfoBean == null) {
            SpUtil.remove2("userInfo");
            SpUtil.remove2("role");
        } else {
            SpUtil.putObject("userInfo", userInfoBean);
            SpUtil.putInt("role", userInfoBean.getRole());
        }
        userInfo = userInfoBean;
    }

    public UserInfoBean getUserInfo() {
        // Reloads from storage whenever the cache is empty, as in a new process.
        if (userInfo == null) {
            userInfo = SpUtil.getObject("userInfo", UserInfoBean.class);
        }
        return userInfo;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isLogin() {
        return getUserInfo() != null;
    }

    public String getVersion() {
        // A null or empty cached version falls back to the stored one.
        if (TextUtils.isEmpty(version)) {
            version = SpUtil.getString("version");
        }
        return version;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVersion(String version) {
        SpUtil.putString("version", version);
        this.version = version;
    }
}
