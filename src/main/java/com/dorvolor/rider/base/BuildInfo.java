/*
 * Reads the device serial from Build once, when the class first loads.
 */
package com.dorvolor.rider.base;

import android.os.Build;

public class BuildInfo {

    public static final String serial;

    static {
        String model = Build.MODEL;
        serial = Build.SERIAL;
        String release = Build.VERSION.RELEASE;
    }

}
