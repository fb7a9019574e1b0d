/*
 * Captures the screen's display metrics and a WifiManager from the first Activity passed to
 * getInstance, and turns the Wi-Fi MAC address into a device identifier. The constructor reads the
 * metrics once, then clears its references to the Activity and the window manager, so only the
 * Wi-Fi manager and the metrics stay held.
 */
package com.dorvolor.rider.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.UUID;

public class DeviceInfo {

    private Activity activity;
    private WifiManager wifiManager;
    private WindowManager windowManager;
    /**
     * Filled once in the constructor from the default display and not refreshed afterwards.
     */
    private DisplayMetrics metrics;

    /**
     * Set by getInstance on its first call.
     */
    public static DeviceInfo instance;

    public DeviceInfo(Activity activity) {
        this.activity = activity;
        metrics = new DisplayMetrics();
        TelephonyManager telephonyManager = (TelephonyManager) this.activity.getSystemService(Context.TELEPHONY_SERVICE);
        wifiManager = (WifiManager) this.activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        windowManager = this.activity.getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        this.activity = null;
        windowManager = null;

    }

    /**
     * Synchronized so two threads cannot each build an instance. Only the first Activity passed is
     * used, and later calls ignore their argument.
     */
    public synchronized static DeviceInfo getInstance(Activity activity) {
        if (instance == null) {
            instance = new DeviceInfo(activity);
        }
        return instance;
    }

    /**
     * 返回去掉冒号的MAC地址，取不到时返回随机UUID
     */
    @SuppressLint("HardwareIds")
    public String getMacAddress2() {
        String mac = wifiManager.getConnectionInfo().getMacAddress();

        // An empty reading or this fixed address counts as unavailable. Each such call makes a
        // fresh UUID, so the result can differ from one call to the next.
        if (TextUtils.isEmpty(mac) || "02:00:00:00:00:00".equals(mac)) {
            return "uuid-" + UUID.randomUUID().toString();
        }
        // Strips the colons, so "aa:bb:cc:11:22:33" becomes "aabbcc112233".
        return mac.replace(":", "");
    }

}
