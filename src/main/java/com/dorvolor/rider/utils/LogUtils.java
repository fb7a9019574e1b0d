package com.dorvolor.rider.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. The message may be any object and is logged through
 * String.valueOf, so null logs as "null".
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String tag, Object message) {
        log(tag, message);
    }

    public static void debug(String message) {
        log(TAG, message);
    }

    public static void d(String tag, Object message) {
        log(tag, message);
    }

    public static void info(String tag, Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void i(String tag, Object message) {
        info(tag, message);
    }
}
