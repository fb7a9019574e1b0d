package com.dorvolor.rider.base;

import com.squareup.leakcanary.internal.LeakCanaryInternals;

/**
 * Robolectric creates this in place of the manifest's MyApplication (it looks for Test + the
 * application's name in the same package) and runs MyApplication.onCreate whole. Tests share one
 * JVM, while Android gives each start a new process: two things MyApplication installs once per
 * process are undone first, so its onCreate runs in every test as in a new process. LeakCanary's
 * install refuses a second call, and CrashHandler would chain to itself as the "previous" handler.
 */
public class TestMyApplication extends MyApplication {

    private static boolean firstStart = true;
    private static Thread.UncaughtExceptionHandler processHandler;

    @Override
    public void onCreate() {
        if (firstStart) {
            firstStart = false;
            processHandler = Thread.getDefaultUncaughtExceptionHandler();
        }
        Thread.setDefaultUncaughtExceptionHandler(processHandler);
        LeakCanaryInternals.installedRefWatcher = null;
        super.onCreate();
    }
}
