/*
 * Keeps one AMap location client in a static field and requests a single high-accuracy fix,
 * delivered to the caller's listener. Each call tears down the previous client before building a
 * new one, so only the latest listener gets results. Inside startLocation, the client it builds is
 * replaced right away by the one requestOnceLocation builds, and that second client is the one
 * started.
 */
package com.dorvolor.rider.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * locate
 */

public class LocationHelper {

    /**
     * Holds the latest client. It is replaced or cleared on every call.
     */
    public static AMapLocationClient locationClient;

    public static void startLocation(Context context, AMapLocationListener locationListener) {

        releaseClient();
        locationClient = new AMapLocationClient(context);

        requestOnceLocation(context, locationListener);

        locationClient.startLocation();//启动定位
    }

    /**
     * Only configures a client and does not start it. Nothing is located until startLocation is
     * called on it, as startLocation does.
     */
    public static void requestOnceLocation(Context context, AMapLocationListener locationListener) {
        releaseClient();
        locationClient = new AMapLocationClient(context);

        AMapLocationClientOption option = new AMapLocationClientOption();

        locationClient.setLocationListener(locationListener);

        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy); //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。

        // Once-only mode makes the client report a single fix rather than keep updating.
        option.setOnceLocation(true);

        locationClient.setLocationOption(option); //设置定位参数

    }

    /**
     * Stops and destroys the client, then nulls the field, so calling this again does nothing.
     */
    private static void releaseClient() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

}
