/*
 * Tests the store information screen, reached from the home tile l_cash. Saving a moved map pin
 * sends the location for review; a rejected review can be answered with the device's position; and
 * the toolbar action files a change of contact number as a work order. Each test checks the
 * screen's toasts and status text, then asks the backend through ClerkHost.post for the review or
 * work order it should now hold.
 */
package com.dorvolor.rider.modules.clerk.store;

import static com.dorvolor.rider.modules.clerk.ClerkHost.AREA;
import static com.dorvolor.rider.modules.clerk.ClerkHost.LEADER;
import static com.dorvolor.rider.modules.clerk.ClerkHost.homePage;
import static com.dorvolor.rider.modules.clerk.ClerkHost.open;
import static com.dorvolor.rider.modules.clerk.ClerkHost.popup;
import static com.dorvolor.rider.modules.clerk.ClerkHost.post;
import static com.dorvolor.rider.modules.clerk.ClerkHost.start;
import static com.dorvolor.rider.modules.clerk.ClerkHost.tap;
import static com.dorvolor.rider.modules.clerk.ClerkHost.text;
import static com.dorvolor.rider.modules.clerk.ClerkHost.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.ClerkHost;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreInfoTest {

    /**
     * Toasts are cleared before each test because several checks read only the latest toast.
     */
    @Before
    public void setUp() throws Exception {
        ClerkHost.reset();
        ShadowToast.reset();
    }

    /**
     * Starts the app as the given user and follows the l_cash tile to the store screen.
     */
    private static StoreInforActivity openStoreInfo(String phone) throws Exception {
        Activity home = start(phone);
        tap(homePage(home).findViewById(R.id.l_cash));
        return open(StoreInforActivity.class);
    }

    /** The pin moved on the map is sent for review; while it is pending, saving does nothing. */
    @Test
    public void movedPinGoesToReview() throws Exception {
        StoreInforActivity info = openStoreInfo(LEADER);
        waitText(info.findViewById(android.R.id.content), R.id.tv_storeName, "学府路店");
        assertEquals("深圳市南山区", text(info.findViewById(android.R.id.content), R.id.ed_address));
        ((MapView) info.findViewById(R.id.map)).getMap().moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(22.5401, 113.9402)));
        tap(info.findViewById(R.id.tv_save));
        tap(popup().findViewById(R.id.tv_confirm));
        // Success needs both the 设置成功 toast and the screen closing.
        assertTrue(AppHost.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()) && info.isFinishing(), 10000));
        JsonObject review = post("app/store/storeaddress/review/get", LEADER).getAsJsonObject("data");
        // The new review holds status 0 and longitude 113.9402, compared within 1e-6.
        assertEquals(0, review.get("status").getAsInt());
        assertEquals(113.9402, review.get("longitude").getAsDouble(), 1e-6);

        // A fresh screen shows the pending state 待审核, and tapping save there shows no toast at
        // all.
        StoreInforActivity again = AppHost.launch(StoreInforActivity.class);
        waitText(again.findViewById(android.R.id.content), R.id.tv_status, "待审核");
        ShadowToast.reset();
        tap(again.findViewById(R.id.tv_save));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /** A rejected review is shown; "locate me" moves the pin to the device; an empty address is refused. */
    @Test
    public void rejectedStoreIsMovedToTheDevicePosition() throws Exception {
        // AREA is moved to S002 before the app starts; that store's review then reads as rejected.
        post("horseman/switchStore", AREA, "storeNo", "S002");
        // Location permissions, an enabled GPS provider and a simulated fix at 22.5455, 113.9555
        // give the locate button a position to use.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5455);
        here.setLongitude(113.9555);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);
        StoreInforActivity info = openStoreInfo(AREA);
        View screen = info.findViewById(android.R.id.content);
        waitText(screen, R.id.tv_status, "审核未通过，请重新提交定位审核");

        // fab_locate moves the pin to that fix; the latitude is checked on the saved review at the
        // end.
        tap(info.findViewById(R.id.fab_locate));
        EditText address = info.findViewById(R.id.ed_address);
        address.setText("");
        AppHost.waitFor(() -> true, 0); // the address search the edit starts answers first
        tap(info.findViewById(R.id.tv_save));
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        address.setText("科技中一路8号");
        tap(info.findViewById(R.id.tv_save));
        tap(popup().findViewById(R.id.tv_confirm));
        assertTrue(AppHost.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The review for S002 carries latitude 22.5455 from the device, so the locate step set the
        // saved position.
        JsonObject review = post("app/store/storeaddress/review/get", AREA, "storeNo", "S002").getAsJsonObject("data");
        assertEquals(22.5455, review.get("latitude").getAsDouble(), 1e-6);
    }

    /** The toolbar icon asks customer service to change the store's contact number (an empty request is refused). */
    @Test
    public void contactChangeBecomesAWorkOrder() throws Exception {
        StoreInforActivity info = openStoreInfo(ClerkHost.CLERK);
        // tv_toolbar_right opens the work order dialog; confirming it while empty gives the
        // work_order_reason_empty toast.
        tap(info.findViewById(R.id.tv_toolbar_right));
        View dialog = popup();
        tap(dialog.findViewById(R.id.confirm));
        assertEquals(info.getString(R.string.work_order_reason_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.apply_input)).setText("门店电话改为0755-26000009");
        tap(dialog.findViewById(R.id.confirm));
        assertTrue(AppHost.waitFor(() -> "申请成功~".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Lists the work orders of S001 with status 1, first page of 20, and expects the typed
        // request among them.
        String pending = post("serv/workorder/list", ClerkHost.CLERK, "status", "1", "storeNo", "S001", "pageNo", "1", "pageSize", "20").toString();
        assertTrue(pending, pending.contains("门店电话改为0755-26000009"));
    }
}
