// Stand-in for the JPush SDK's JPushInterface (cn.jiguang jpush, not served). No push server here: it keeps the
// registration id and the alias in SharedPreferences, and delivers a push as the service would, by sending the
// broadcast the app's receiver is registered for (action, category = package name), with the extras it reads.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_standin";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    /** Registers this install once: a new registration id is kept and announced to the app's receiver. */
    public static void init(Context context) {
        SharedPreferences sp = prefs(context);
        if (sp.getString(KEY_REGISTRATION_ID, null) == null) {
            String id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_REGISTRATION_ID, id).apply();
            context.sendBroadcast(broadcast(context, ACTION_REGISTRATION_ID).putExtra(EXTRA_REGISTRATION_ID, id));
        }
    }

    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void setAlias(Context context, int sequence, String alias) {
        log("setAlias " + sequence + " " + alias);
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        log("deleteAlias " + sequence);
        prefs(context).edit().remove(KEY_ALIAS).apply();
    }

    /** Stand-in only: the alias this device is registered under, or null. */
    public static String getAlias(Context context) {
        return prefs(context).getString(KEY_ALIAS, null);
    }

    /**
     * Stand-in only: the service delivering a custom message to {@code alias} (null = to every device).
     * Returns false, delivering nothing, when this device does not hold that alias.
     */
    public static boolean pushMessage(Context context, String alias, String message) {
        if (!isAddressed(context, alias)) return false;
        context.sendBroadcast(broadcast(context, ACTION_MESSAGE_RECEIVED).putExtra(EXTRA_MESSAGE, message));
        return true;
    }

    /** Stand-in only: the service delivering a notification (alert text and its JSON extras) to {@code alias}. */
    public static boolean pushNotification(Context context, String alias, String alert, String extrasJson) {
        if (!isAddressed(context, alias)) return false;
        context.sendBroadcast(broadcast(context, ACTION_NOTIFICATION_RECEIVED)
                .putExtra(EXTRA_ALERT, alert).putExtra(EXTRA_EXTRA, extrasJson));
        return true;
    }

    private static boolean isAddressed(Context context, String alias) {
        boolean addressed = alias == null || alias.equals(getAlias(context));
        log("push to " + alias + (addressed ? " delivered" : " not for this device"));
        return addressed;
    }

    private static Intent broadcast(Context context, String action) {
        return new Intent(action).addCategory(context.getPackageName()).setPackage(context.getPackageName());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void log(String text) {
        if (debugMode) Log.d(TAG, text);
    }
}
