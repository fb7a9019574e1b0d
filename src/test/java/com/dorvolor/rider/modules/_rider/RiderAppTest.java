package com.dorvolor.rider.modules._rider;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.TaskBean;
import com.dorvolor.rider.modules._rider.task.MyTaskFragment;
import com.dorvolor.rider.modules.start.StartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The rider (role 4, 张骑手 13800000041 of store S001) as a user drives the app: each test gets a fresh
 * backend stand-in (its own orders, so one test's state changes do not reach another) and logs in
 * from LoginActivity; helpers tap tabs, rows, row buttons and popups as a finger would. The screen is
 * a tall phone's, so the lists below the app's stacked test layouts get room for their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public abstract class RiderAppTest {

    static final String RIDER = "13800000041";
    /** How long to wait for the stand-in's answer to reach the screen. */
    static final long WAIT = 10000;

    protected BackendServer backend;
    private String previousBackend;

    @Before
    public void freshBackendAndSession() throws IOException {
        backend = BackendServer.start(0);
        previousBackend = System.getProperty("rider.backend");
        System.setProperty("rider.backend", backend.baseUrl());
        ActivityStack.getInstance().finishAll();
        UserSession.getInstance().userInfo = null;
        UserSession.getInstance().version = null;
    }

    @After
    public void stopBackend() {
        backend.stop();
        if (previousBackend == null) System.clearProperty("rider.backend");
        else System.setProperty("rider.backend", previousBackend);
    }

    /** From the launcher: StartActivity, LoginActivity by password, then the rider's home. */
    protected RiderMainActivity loginAsRider() throws Exception {
        Activity start = AppHost.launch(StartActivity.class);
        AppHost.grantRequested(start);
        Activity login = AppHost.follow(5000);
        ((EditText) login.findViewById(R.id.ed_phone)).setText(RIDER);
        ((EditText) login.findViewById(R.id.ed_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        Activity main = AppHost.follow(5000);
        assertTrue("the rider's home opens after login", main instanceof RiderMainActivity);
        AppHost.grantRequested(main);
        return (RiderMainActivity) main;
    }

    protected static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the bottom Task tab, then the task sub-tab (0 wait pick, 1 wait take, 2 sending, 3 completed). */
    protected MyTaskFragment openTasks(RiderMainActivity main, int subTab) {
        main.findViewById(R.id.itv_task).performClick();
        MyTaskFragment tasks = fragment(main.getSupportFragmentManager().getFragments(), MyTaskFragment.class);
        TabLayout tabs = tasks.getView().findViewById(R.id.tab_task);
        View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(subTab);
        if (tabs.getSelectedTabPosition() == subTab) {
            tab.performClick();
        } else {
            // the page loaded with the login; shown, it loads again, and that answer comes before the test goes on
            RecyclerView list = list(tasks.getChildFragmentManager().getFragments().get(subTab));
            AppHost.waitFor(() -> !orders(list).isEmpty(), WAIT);
            AppHost.tapAndAwaitList(tab, list);
        }
        AppHost.waitFor(() -> tabs.getSelectedTabPosition() == subTab, 2000);
        return tasks;
    }

    protected static <T extends Fragment> T page(MyTaskFragment tasks, Class<T> type) {
        return fragment(tasks.getChildFragmentManager().getFragments(), type);
    }

    /** The count badge on a task sub-tab, "" while hidden. */
    protected static String badge(MyTaskFragment tasks, int subTab) {
        TabLayout tabs = tasks.getView().findViewById(R.id.tab_task);
        TextView badge = tabs.getTabAt(subTab).getCustomView().findViewById(R.id.badge);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    protected static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recycler);
    }

    /** The order numbers the list holds, top to bottom. */
    @SuppressWarnings("unchecked")
    protected static List<String> orders(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<Object, ?>) list.getAdapter()).getData()) {
            out.add(((TaskBean.ListBean) o).getOrderNo());
        }
        return out;
    }

    protected static boolean shows(RecyclerView list, String orderNo) {
        return orders(list).contains(orderNo);
    }

    /** Scrolls the order's row into view and returns it. */
    protected static View row(RecyclerView list, String orderNo) {
        AppHost.waitFor(() -> shows(list, orderNo), WAIT);
        int at = orders(list).indexOf(orderNo);
        assertTrue(orderNo + " is listed", at >= 0);
        list.scrollToPosition(at + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount());
        View[] found = new View[1];
        AppHost.waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView no = list.getChildAt(i).findViewById(R.id.tv_order_no);
                if (no != null && orderNo.contentEquals(no.getText())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, WAIT);
        assertNotNull(orderNo + " row shown", found[0]);
        return found[0];
    }

    protected static String text(View root, int id) {
        return AppHost.text(root, id);
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The popup on screen now (confirm dialogs, the refund list, the exception reasons). */
    protected static PopupWindow popup() {
        PopupWindow[] p = new PopupWindow[1];
        AppHost.waitFor(() -> (p[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && p[0].isShowing(), WAIT);
        assertTrue("a popup is shown", p[0] != null && p[0].isShowing());
        return p[0];
    }

    protected static void tap(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
    }

    /** The device's GPS reports a position (the location SDK reads it from LocationManager), and it is passed on. */
    protected static void gpsFix(double latitude, double longitude) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(fix);
        AppHost.waitFor(() -> false, 1000);
    }

    /** The next start of the given activity by the app (others, such as the update prompt, are passed over). */
    protected static Intent started(Class<?> activity, long timeoutMs) {
        return started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(activity.getName()),
                activity.getSimpleName(), timeoutMs);
    }

    /** The number the app hands to the phone's dialer next (ACTION_CALL). */
    protected static String dialed(long timeoutMs) {
        return started(i -> Intent.ACTION_CALL.equals(i.getAction()), "a call", timeoutMs).getDataString();
    }

    private static Intent started(java.util.function.Predicate<Intent> wanted, String what, long timeoutMs) {
        Intent[] next = new Intent[1];
        AppHost.waitFor(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (wanted.test(i)) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }, timeoutMs);
        assertNotNull(what + " started", next[0]);
        return next[0];
    }

    /** As Android does when a screen started for a result finishes: hands its result to the caller. */
    protected static void returnResult(Activity caller, Intent started, Activity finished) {
        assertTrue(finished.getClass().getSimpleName() + " finished", finished.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** Another user acting on the stand-in over HTTP (e.g. the store clerk), with that user's session. */
    protected String post(String phone, String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "/api/v1/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write((form + "&accessToken=" + backend.tokenFor(phone)).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
