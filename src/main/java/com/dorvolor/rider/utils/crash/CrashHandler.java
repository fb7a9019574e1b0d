/*
 * Records uncaught exceptions as files on external storage before the process ends. init captures
 * the previous default handler, installs this singleton in its place and loads the app's
 * PackageInfo. On a crash, uncaughtException has collectCrashInfo fill a CrashInfo with device,
 * app and stack details, and dumpExceptionToSDCard serializes it into CrashLog.crashLogDir. The
 * previous handler, or a process kill, then ends the process. CrashLog.loadCrashLogs reads the
 * files back later, so both sides depend on CrashInfo keeping the same serializable shape.
 */
package com.dorvolor.rider.utils.crash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.dorvolor.rider.base.BuildInfo;
import com.dorvolor.rider.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created when the class loads, and every getInstance call returns this one object; its fields
     * stay unset until init runs.
     */
    private static CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    private PackageInfo packageInfo;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    /**
     * Writes one crash to its own file, writing nothing when external storage is not mounted and
     * creating the directory on first use. The name joins the directory (which ends in a slash),
     * "crash", the local time to the second and ".trace", so two crashes within the same second
     * share a name and the later one replaces the earlier file.
     */
    private void dumpExceptionToSDCard(Throwable exception) throws IOException {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.w("CrashHandler", "sdcard unmounted,skip dump exception");
            return;
        }
        File dir = new File(CrashLog.crashLogDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        LogUtils.debug("CrashHandler", "CrashHandler dumpExceptionToSDCard... ");
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        String time = formatter.format(new Date(currentTime));
        File file = new File(CrashLog.crashLogDir + "crash" + time + ".trace");
        CrashInfo info = this.collectCrashInfo(exception);
        // Java serialization is used because CrashLog reads these files back with readObject and
        // expects exactly one CrashInfo per file.
        ObjectOutputStream is = new ObjectOutputStream(new FileOutputStream(file));
        is.writeObject(info);
        is.close();
        LogUtils.debug("CrashHandler", "写入成功...");
    }

    private CrashInfo collectCrashInfo(Throwable exception) {
        CrashInfo info = new CrashInfo();
        long time = System.currentTimeMillis();
        // The trailing Z prints the zone offset, such as +0800, and CrashLog sends the result as
        // @timestamp.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        String timeStr = formatter.format(new Date(time));
        info.setTime(timeStr);
        info.setOsVersion(Build.VERSION.RELEASE + "_SDK " + Build.VERSION.SDK_INT);
        info.setAppVersionName(packageInfo.versionName);
        // versionCode is an int, and appending an empty string turns, for example, 12 into "12",
        // since every CrashInfo field is a String.
        info.setAppVersionCode(packageInfo.versionCode + "");
        info.setVendor(Build.MANUFACTURER);
        info.setModel(Build.MODEL);
        info.setCpuAbi(Build.CPU_ABI);
        info.setIsWifiOn(NetworkUtil.isWifiConnected(context) + "");
        info.setIsPowaOn("false");
        info.setCrashInfo("错误原因:" + exception.getMessage());
        info.setDeviceId(BuildInfo.serial);
        info.setPos("33");
        exception.getCause();
        StringBuffer stackBuffer = getStackTraceInfo(exception);
        info.setCrashCause(stackBuffer.toString());
        LogUtils.debug("CrashHandler", "收集到的错误信息 " + new Gson().toJson(info));
        return info;
    }

    /**
     * Runs on the crashing thread. An IOException from the dump is only printed, so the crash
     * still reaches the previous handler; with no previous handler, the process is killed so it
     * still ends.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        LogUtils.info("xyz  -->", "进入uncaughtException");
        try {
            dumpExceptionToSDCard(e);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        e.printStackTrace();
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
        }

    }

    /**
     * Keeps the application context rather than the given one, because this static singleton lives
     * as long as the process.
     */
    public void init(Context context){
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context.getApplicationContext();
        PackageManager pm = this.context.getPackageManager();
        try {
            packageInfo = pm.getPackageInfo(this.context.getPackageName(), PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public StringBuffer getStackTraceInfo(Throwable ex) {
        StringBuffer buffer = new StringBuffer("错误所在类:");
        if (ex != null) {
            StackTraceElement[] stackElements = ex.getStackTrace();
            if (stackElements != null) {
                for (int i = 0; i < stackElements.length; i++) {
                    buffer.append("at ");
                    buffer.append(stackElements[i].getClassName());
                    buffer.append(".");
                    buffer.append(stackElements[i].getMethodName());
                    buffer.append(":line at ");
                    buffer.append(stackElements[i].getLineNumber());
                }
            }
        } else {
            buffer.append("ex is null");
        }
        return buffer;
    }

}
