/*
 * Application entry that stores itself in a static instance during onCreate and then starts shared
 * services in order: the activity stack, named preferences, JPush, ZXing, the share helper, the
 * crash handler, Bugly and LeakCanary. loginUserId starts at -1, and the base activities treat
 * that value as a reason to return to the start flow.
 */
package com.dorvolor.rider.base;

import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.dorvolor.rider.utils.AppUtils;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.utils.SpUtil;
import com.dorvolor.rider.utils.crash.CrashHandler;
import com.dorvolor.rider.utils.share.WeChatShare;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class MyApplication extends MultiDexApplication {

    private static MyApplication instance;

    /**
     * Stays -1 until assigned elsewhere. BaseActivity and BaseNoTopActivity check it in each
     * onCreate.
     */
    public  static int loginUserId = -1;

    private String processName;
    public static MyApplication getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }
    public SpUtil appConfig;
    private void initModules() {
        CrashHandler.getInstance().init(this);
    }

    public String getAppProcessName() {
        // Cached once non-empty. A null lookup is not cached, so a later call looks it up again.
        if (TextUtils.isEmpty(processName)) {
            String name = AppUtils.getProcessName(this);
            if (name == null) {
                // On a failed lookup this returns the text "null", not a null reference.
                return "null";
            }
            processName = name;
        }
        return processName;
    }



    @Override
    public void onCreate() {
        super.onCreate();


        // Assigned first, so code started below can already call getInstance.
        instance = this;
        // Called only to make sure the singleton exists before any activity pushes onto it.
        ActivityStack.getInstance();
        appConfig = new SpUtil(instance);
        // The store name is set before init, so init works on the named store.
        appConfig.setName("qdm");
//        默认参数初始化
        appConfig.init();

        //设置极光推送的调试模式
        JPushInterface.setDebugMode(true);
        //初始化极光推送
        JPushInterface.init(this);

        // 获取到用户的registrationId
        String registrationID = JPushInterface.getRegistrationID(this);
        // The registration id is read right after init and may still be empty at this point.
        LogUtils.debug("MyApplication  -->",registrationID);

        //初始化二维码扫描
        ZXingLibrary.initDisplayOpinion(this);

        WeChatShare.getInstance().register(this);

        initModules();

        //初始化bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        // LeakCanary's analyzer runs in its own process. Returning early there skips install, but
        // every step above has already run in that process.
        if (com.squareup.leakcanary.LeakCanary.isInAnalyzerProcess((Context) this)) {
            com.squareup.leakcanary.RefWatcher watcher = com.squareup.leakcanary.RefWatcher.DISABLED;
            return;
        }
        com.squareup.leakcanary.LeakCanary.install(this);

    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();

    }


}
