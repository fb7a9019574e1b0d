package com.dorvolor.rider.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Each check returns true when the permissions are held. Otherwise it asks for them and returns
 * false, and the answer reaches the host's permission callbacks under the request code below.
 */
public class PermissionUtils {

    static final String RATIONALE = "需要授予权限才能使用该功能";

    /** Storage, and the camera, which writes its photo to external storage. */
    public static final int REQUEST_STORAGE = 1;
    public static final int REQUEST_CALL = 2;
    public static final int REQUEST_LOCATION = 12;

    private static final String[] CALL = {Manifest.permission.CALL_PHONE};
    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] CAMERA = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private static PermissionUtils instance;

    /**
     * Holds no state; all checks are static.
     */
    public static PermissionUtils getInstance() {
        if (instance == null) {
            instance = new PermissionUtils();
        }
        return instance;
    }

    private static boolean check(Activity activity, int requestCode, String... perms) {
        if (EasyPermissions.hasPermissions(activity, perms)) {
            return true;
        }
        EasyPermissions.requestPermissions(activity, RATIONALE, requestCode, perms);
        return false;
    }

    private static boolean check(Fragment fragment, int requestCode, String... perms) {
        if (EasyPermissions.hasPermissions(fragment.getContext(), perms)) {
            return true;
        }
        EasyPermissions.requestPermissions(fragment, RATIONALE, requestCode, perms);
        return false;
    }

    public static boolean checkCallPermission(Activity activity) {
        return check(activity, REQUEST_CALL, CALL);
    }

    public static boolean checkCallPermission(Fragment fragment) {
        return check(fragment, REQUEST_CALL, CALL);
    }

    public static boolean checkLocationPermission(Activity activity) {
        return check(activity, REQUEST_LOCATION, LOCATION);
    }

    public static boolean checkLocationPermission(Fragment fragment) {
        return check(fragment, REQUEST_LOCATION, LOCATION);
    }

    public static boolean checkStoragePermission(Activity activity) {
        return check(activity, REQUEST_STORAGE, STORAGE);
    }

    public static boolean checkStoragePermission(Fragment fragment) {
        return check(fragment, REQUEST_STORAGE, STORAGE);
    }

    public static boolean checkCameraPermission(Activity activity) {
        return check(activity, REQUEST_STORAGE, CAMERA);
    }

    public static boolean checkCameraPermission(Fragment fragment) {
        return check(fragment, REQUEST_STORAGE, CAMERA);
    }

    /**
     * Everything in PermissionUtils2; a missing one starts the request for all of them.
     */
    public static boolean hasAllPermissions(Activity activity) {
        if (PermissionUtils2.hasPermissions(activity)) {
            return true;
        }
        PermissionUtils2.requestPermissions(activity);
        return false;
    }

    /**
     * From Android 8 the user must allow this app to install packages. Without that, the
     * settings page for it is opened and false is returned.
     */
    public static boolean hasInstallPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls()) {
            return true;
        }
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                Uri.parse("package:" + activity.getPackageName())));
        return false;
    }

    /**
     * Opens this app's page in the system settings, where the user can grant what was refused.
     */
    public static void openAppSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
