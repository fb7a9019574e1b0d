package com.dorvolor.rider.utils;

import android.app.Activity;
import android.view.WindowManager;

public class WindowUtils {

    /**
     * Dims the activity's window behind a popup (alpha 0.4, as BasePopupWindow does), or restores it
     * (alpha 1).
     */
    public static void setDimmed(Activity activity, boolean dimmed) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = dimmed ? 0.4f : 1f;
        activity.getWindow().setAttributes(params);
    }
}
