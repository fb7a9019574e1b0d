package com.dorvolor.rider.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.modules.start.LoginActivity;
import com.dorvolor.rider.modules.start.StartHost;
import com.dorvolor.rider.utils.crash.CrashLog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.List;

/** B1: an uncaught exception is kept as a crash file, and the next start on Wi-Fi sends it to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CrashUploadTest {

    @Before
    public void setUp() throws Exception {
        StartHost.reset();
        // the phone's shared storage, where CrashHandler keeps its files
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void aCrashIsKeptAndSentOnTheNextStartOverWifi() throws Exception {
        crash("CrashUploadTest boom");
        assertEquals(1, crashFiles().length);

        onWifi(true);
        int before = AppHost.backend().crashReports().size();
        StartHost.start();
        StartHost.followTo(LoginActivity.class);
        // The file vanishing is the sign that sending has finished; the report list is read only
        // after that.
        assertTrue(AppHost.waitFor(() -> crashFiles().length == 0, 10000));
        List<String> reports = AppHost.backend().crashReports();
        assertEquals(before + 1, reports.size());
        String sent = reports.get(reports.size() - 1);
        assertTrue(sent.contains("\"_type\" : \"androidpos\""));
        // The last report must carry the exact message passed to crash, so it belongs to this
        // test's exception.
        assertTrue(sent.contains("错误原因:CrashUploadTest boom"));
    }

    @Test
    public void withoutWifiTheCrashFileWaits() throws Exception {
        crash("CrashUploadTest offline");
        onWifi(false);
        int before = AppHost.backend().crashReports().size();
        StartHost.start();
        StartHost.followTo(LoginActivity.class);
        // The splash reached the login screen without Wi-Fi, and the file is still there.
        assertEquals(1, crashFiles().length);
        assertEquals(before, AppHost.backend().crashReports().size());
    }

    /** A thread of the app dies of an exception nobody catches. */
    private static void crash(String message) throws InterruptedException {
        // Old files are deleted first, so the count of one at the assertion comes from this crash
        // alone.
        File[] old = crashFiles();
        for (File f : old == null ? new File[0] : old) {
            f.delete();
        }
        Thread thread = new Thread(() -> {
            throw new IllegalStateException(message);
        });
        thread.start();
        // join returns only once the thread has ended, and the uncaught-exception handler runs on
        // that thread before it ends, so the crash file already exists afterwards.
        thread.join();
    }

    private static File[] crashFiles() {
        File[] files = new File(CrashLog.crashLogDir).listFiles();
        // listFiles gives null when the directory is missing; an empty array lets callers read
        // length.
        return files == null ? new File[0] : files;
    }

    private static void onWifi(boolean wifi) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The arguments are the detailed state, the network type, subtype 0, available and
        // connected; only the type differs between the two tests.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }
}
