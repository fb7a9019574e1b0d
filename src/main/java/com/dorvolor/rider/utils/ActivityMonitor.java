package com.dorvolor.rider.utils;

import android.app.Activity;

/**
 * Reports each screen as it is created, so the log shows which activity is on screen.
 */
public class ActivityMonitor {

    private static ActivityMonitor instance;

    public static ActivityMonitor getInstance() {
        if (instance == null) {
            instance = new ActivityMonitor();
        }
        return instance;
    }

    /**
     * Logs the activity's class name under tag.
     */
    public void attach(Activity activity, String tag) {
        LogUtils.log(tag, activity.getClass().getName());
    }
}
