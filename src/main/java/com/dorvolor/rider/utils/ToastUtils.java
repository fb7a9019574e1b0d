package com.dorvolor.rider.utils;

import android.widget.Toast;

import com.dorvolor.rider.base.MyApplication;

/**
 * Short toasts on the application context, so a screen that is closing can still show one. Must be
 * called on the main thread.
 */
public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        show(message);
    }
}
