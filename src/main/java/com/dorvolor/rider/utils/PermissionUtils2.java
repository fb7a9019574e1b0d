package com.dorvolor.rider.utils;

import android.Manifest;
import android.app.Activity;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * The runtime permissions the app asks for up front, checked and requested together.
 */
public class PermissionUtils2 {

    static final int REQUEST_CODE = 10;

    static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    public static boolean hasPermissions(Activity activity) {
        return EasyPermissions.hasPermissions(activity, PERMISSIONS);
    }

    /**
     * The answer arrives in the activity's permission callbacks under REQUEST_CODE.
     */
    public static void requestPermissions(Activity activity) {
        EasyPermissions.requestPermissions(activity, PermissionUtils.RATIONALE, REQUEST_CODE, PERMISSIONS);
    }
}
