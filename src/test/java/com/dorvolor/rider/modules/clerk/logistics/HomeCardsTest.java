/*
 * Checks three home page cards under Robolectric. Each test resets ClerkHost and the recorded
 * toasts, starts the app as CLERK, taps one card on the home page view and takes the activity that
 * opened. The logistics test reads the runs list together with the AMap markers and camera. The
 * scan test feeds codes straight into the capture fragment, and the last test reads the activity
 * area's title.
 */
package com.dorvolor.rider.modules.clerk.logistics;

import static com.dorvolor.rider.modules.clerk.ClerkHost.CLERK;
import static com.dorvolor.rider.modules.clerk.ClerkHost.homePage;
import static com.dorvolor.rider.modules.clerk.ClerkHost.open;
import static com.dorvolor.rider.modules.clerk.ClerkHost.row;
import static com.dorvolor.rider.modules.clerk.ClerkHost.start;
import static com.dorvolor.rider.modules.clerk.ClerkHost.tap;
import static com.dorvolor.rider.modules.clerk.ClerkHost.text;
import static com.dorvolor.rider.modules.clerk.ClerkHost.waitText;
import static com.dorvolor.rider.modules.clerk.ClerkHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.ClerkHost;
import com.dorvolor.rider.modules.clerk._activity.ActivityAreaActuvity;
import com.dorvolor.rider.modules.clerk.inspection.ScanInspectionActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.uuzuche.lib_zxing.activity.CaptureFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home cards: scan inspection, logistics runs, the activity area. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {

    /**
     * The home page view of the started CLERK activity, set in setUp and used by each test to
     * reach its card.
     */
    private View page;

    @Before
    public void setUp() throws Exception {
        ClerkHost.reset();
        // Recorded toasts are cleared as well, so the scan test's wait cannot match a toast left
        // from an earlier test.
        ShadowToast.reset();
        page = homePage(start(CLERK));
    }

    /** The runs heading for the store, on the map; "查看" centres the map on a run's car. */
    @Test
    public void logisticsRunsAreListedAndLocated() throws Exception {
        tap(page.findViewById(R.id.l_card_pickup_dispatch));
        LogisticsDeliveryActivity screen = open(LogisticsDeliveryActivity.class);
        RecyclerView runs = screen.findViewById(R.id.recycler);
        // The runs are polled until both of them are listed, for up to 10000 ms.
        assertTrue(AppHost.waitFor(() -> runs.getAdapter().getItemCount() == 2, 10000));
        View first = row(runs, 0);
        assertEquals("南山中心仓", text(first, R.id.tv_logistics_name));
        assertEquals("粤B12345", text(first, R.id.tv_car_number));
        // the second run has no position: nothing to look at
        assertEquals(View.INVISIBLE, row(runs, 1).findViewById(R.id.tv_look).getVisibility());
        AMap map = ((MapView) screen.findViewById(R.id.map_view)).getMap();
        // Two screen markers are expected on the map.
        assertEquals(2, map.getMapScreenMarkers().size());
        tap(row(runs, 0).findViewById(R.id.tv_look));
        // After 查看 on the first run, the camera target's latitude must be 22.55, within 1e-6.
        assertEquals(22.55, map.getCameraPosition().target.latitude, 1e-6);
    }

    /** A scanned delivery code lists its goods from the WMS gateway; another store's code is refused. */
    @Test
    public void scannedDeliveryListsItsGoods() throws Exception {
        tap(page.findViewById(R.id.l_card_trash_cigarette));
        ScanInspectionActivity screen = open(ScanInspectionActivity.class);
        CaptureFragment scanner = (CaptureFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_scan);
        // handleDecode gets a CODE_128 result directly, so no camera is used. The other store's
        // code PS20002 goes first and only yields the refusal toast.
        scanner.handleDecode(new Result("PS20002", null, null, BarcodeFormat.CODE_128), null);
        assertTrue(AppHost.waitFor(() -> "该配送单不属于本门店".equals(ShadowToast.getTextOfLatestToast()), 10000));
        scanner.handleDecode(new Result("PS20001", null, null, BarcodeFormat.CODE_128), null);
        // The whole content view is searched for the shown code.
        View shown = screen.findViewById(android.R.id.content);
        assertEquals("PS20001", text(shown, R.id.tv_code));
        RecyclerView goods = screen.findViewById(R.id.recycler);
        assertTrue(AppHost.waitFor(() -> goods.getAdapter().getItemCount() == 2, 10000));
        // Row 1 is the second of the two goods lines; its ordered 10 and actual 9 differ.
        View bread = row(goods, 1);
        assertEquals("全麦面包", text(bread, R.id.tv_good_name));
        assertEquals("10", text(bread, R.id.tv_order_num));
        assertEquals("9", text(bread, R.id.tv_actual_num));
    }

    /** The activity area card opens its page. */
    @Test
    public void activityAreaOpens() throws Exception {
        tap(page.findViewById(R.id.l_detailed_payment));
        ActivityAreaActuvity screen = open(ActivityAreaActuvity.class);
        // The toolbar title is waited for first; withText then looks for any view under the
        // content with that text.
        waitText(screen.findViewById(android.R.id.content), R.id.toolbar_title, "活动专区");
        assertTrue(withText(screen.findViewById(android.R.id.content), "活动专区") != null);
    }
}
