/*
 * Static wrappers around one SharedPreferences file, with Gson storing objects as JSON strings. An
 * SpUtil instance acts only as a setup step: construct it with a context, optionally call setName,
 * then call init, which opens the file into the static preferences field used by every static
 * accessor. Before init, puts are dropped and gets return their defaults.
 */
package com.dorvolor.rider.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SpUtil {


    private Context context;
    /**
     * Shared by all instances, so the most recent init decides which file every accessor reads and
     * writes.
     */
    private static SharedPreferences preferences;

    private static Gson gson;

    /**
     * -1 marks a mode that was never chosen.
     */
    private static int defaultMode = -1;

    private int mode;
    private String name;

    public SpUtil(Context context) {
        this.context = context;
        // gson is static, so each construction replaces the one shared instance. putObject and
        // getObject do nothing until some SpUtil has been constructed.
        this.gson = new Gson();
        this.mode = defaultMode;
    }

    public static void putString(String key, String value) {

        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk asynchronously.
        editor.apply();

    }

    public static void putInt(String key, int value) {
        if (preferences == null) {
            return;
        }
        preferences.edit().putInt(key, value).apply();
    }

    public SpUtil setName(String name) {

        this.name = name;
        return this;

    }


    /**
     * 初始化
     */
    public void init() {

        if (context == null) {
            return;
        }

        if (name == null || name.isEmpty()) {
            name = context.getPackageName();
        }

        // A mode still at -1, or any value other than the three listed, falls back to
        // MODE_PRIVATE.
        if (mode == defaultMode || mode != Context.MODE_PRIVATE && mode != Context.MODE_WORLD_READABLE
                && mode != Context.MODE_WORLD_WRITEABLE) {
            mode = Context.MODE_PRIVATE;
        }

        // Calling init again with a different name switches every static accessor to that file.
        preferences = context.getSharedPreferences(name, mode);

    }

    public static String getString(String key) {

        return getString(key, "");
    }

    public static int getInt(String key) {


        return getInt(key, 0);
    }

    public static long getLong(String key) {

        return getLong(key, 0);
    }


    public static String getString(String key, String defaultValue) {

        if (preferences == null) {
            return defaultValue;
        }
        // Reading a key stored as a different type throws ClassCastException.
        return preferences.getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        if (preferences == null) {
            return defaultValue;
        }
        return preferences.getInt(key, defaultValue);


    }

    public static long getLong(String key, long defaultValue) {
        if (preferences == null) {

            return defaultValue;
        }
        return preferences.getLong(key, defaultValue);
    }


    public static void putObject(String key, Object value) {
        if (gson == null || value == null) {
            return;
        }

        // Goes through putString, so the JSON is dropped when init has not run.
        putString(key, gson.toJson(value));

    }

    public static <T> T getObject(String key, Class<T> type) {

        String value = getString(key);
        // getString returns "" for a missing key and before init, so an empty value is treated as
        // nothing stored.
        if (preferences == null || gson == null || value.isEmpty()) {
            return null;
        }

        LogUtils.log("dev  -->","还是进来了？");
        return gson.fromJson(value, type);

    }


    public static void remove2(String key) {

        if (preferences == null) {
            return;
        }
        // Removes the key. A later get then returns its default.
        preferences.edit().remove(key).apply();
    }
}
