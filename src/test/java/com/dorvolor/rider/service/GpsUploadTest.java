package com.dorvolor.rider.service;

import static com.dorvolor.rider.modules.start.StartHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules._rider.RiderMainActivity;
import com.dorvolor.rider.modules.start.StartHost;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * B3: when the rider takes an order, UploadTaskGpsService takes one fix and posts it with the order
 * number. The order changes here, so the test has a stand-in of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class GpsUploadTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer own;

    @Before
    public void setUp() throws Exception {
        StartHost.reset();
        own = BackendServer.start(0);
        // Set before the user is stored and the app starts, so that every request of this test
        // goes to own.
        System.setProperty("rider.backend", own.baseUrl());
    }

    @After
    public void tearDown() throws Exception {
        // The property is put back before own stops, so nothing after this test points at a closed
        // port.
        System.setProperty("rider.backend", AppHost.backend().baseUrl());
        own.stop();
    }

    @Test
    public void takingAnOrderUploadsOneFixWithItsNumber() throws Exception {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // The user and its token come from own, which is the server that later checks the token
        // and records user id 41.
        StartHost.storeUser(own, "13800000041");
        StartHost.start();
        RiderMainActivity home = StartHost.followTo(RiderMainActivity.class);
        click(home, R.id.itv_task);
        // The tab layout's first child holds the tab views, and index 1 is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab_task)).getChildAt(0);
        click(tabs.getChildAt(1));
        // Rows appear only after the list loads, so the search is repeated until D20003 is shown.
        assertTrue(AppHost.waitFor(() -> row(home.getWindow().getDecorView(), "D20003") != null, 10000));
        click(row(home.getWindow().getDecorView(), "D20003").findViewById(R.id.tv_send));
        // no refund on the order: the rider confirms the take
        AppHost.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null && shadowOf(app).getLatestPopupWindow().isShowing(), 10000);
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm));

        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent, since a lambda can only capture
        // effectively final locals.
        assertTrue(AppHost.waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null, 10000));
        assertEquals(UploadTaskGpsService.class.getName(), started[0].getComponent().getClassName());
        assertEquals("D20003", started[0].getStringExtra("orderNo"));
        assertEquals(7, own.order("D20003").get("deliveryStatus").getAsInt());

        // Android runs the service; the GPS fix comes a moment later
        Robolectric.buildService(UploadTaskGpsService.class, started[0]).create().startCommand(0, 1);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.5402);
        fix.setLongitude(113.9531);
        // The fix is stamped with the current time, as a fresh reading would be.
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(fix);

        // Exactly one point: a second upload would fail this.
        assertTrue(AppHost.waitFor(() -> own.gpsPoints().size() == 1, 10000));
        JsonObject point = own.gpsPoints().get(0);
        assertEquals("D20003", point.get("orderNo").getAsString());
        assertEquals(41, point.get("userId").getAsInt());
        // Coordinates go through the request and JSON, so doubles are compared within 1e-6.
        assertEquals(22.5402, point.get("latitude").getAsDouble(), 1e-6);
        assertEquals(113.9531, point.get("longitude").getAsDouble(), 1e-6);
        // one fix only: the service stops itself after the upload
        assertTrue(AppHost.waitFor(() -> shadowOf(app).getNextStoppedService() != null, 10000));
    }

    /** The list row (a RecyclerView's child) that shows this text, or null. */
    private static View row(View view, String text) {
        // A RecyclerView's direct children are its rows, so the whole row is returned rather than
        // the inner text view.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
        }
        // A RecyclerView with no matching row is still searched deeper, which finds lists nested
        // in rows.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // isShown skips views that are hidden or inside a hidden parent. contentEquals compares
        // the text as a CharSequence, including styled text.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
