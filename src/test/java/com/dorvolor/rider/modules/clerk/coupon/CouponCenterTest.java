/*
 * Drives the coupon center as the leader user. Each test opens it from the home card, waits for a
 * known coupon to show, then acts through taps on tabs, search and share rows. page picks a tab's
 * list by the status argument of its CouponFragment, and installWeChat registers a package so the
 * share screen can hand a mini-program request to WeChat. One test checks that request's path and
 * that saving the code adds one picture to the camera folder. The other checks which activities
 * each tab lists, and that a coupon with none left gives a toast and opens no share screen.
 */
package com.dorvolor.rider.modules.clerk.coupon;

import static com.dorvolor.rider.modules.clerk.ClerkHost.LEADER;
import static com.dorvolor.rider.modules.clerk.ClerkHost.open;
import static com.dorvolor.rider.modules.clerk.ClerkHost.start;
import static com.dorvolor.rider.modules.clerk.ClerkHost.tap;
import static com.dorvolor.rider.modules.clerk.ClerkHost.waitShows;
import static com.dorvolor.rider.modules.clerk.ClerkHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.ClerkHost;
import com.dorvolor.rider.modules.clerk.ClerkRows;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Native graphics mode makes Robolectric draw with real pixels rather than its default stubs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponCenterTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts from the state ClerkHost.reset sets rather
        // than from what an earlier test left.
        ClerkHost.reset();
    }

    private static CouponCenterActivity couponCenter() throws Exception {
        Activity home = start(LEADER);
        tap(home.findViewById(R.id.l_card_complete_card));
        CouponCenterActivity center = open(CouponCenterActivity.class);
        // Waiting for the weekend coupon confirms the first page has loaded before any caller
        // reads or taps its lists.
        waitShows(center, "周末团购券");
        return center;
    }

    /** The coupon list of a tab (0 ongoing, 1 not started, 2 finished). */
    private static RecyclerView page(CouponCenterActivity center, int tab) {
        // Index 0, 1 or 2 maps to the status each CouponFragment carries in its arguments; any
        // other index throws ArrayIndexOutOfBoundsException.
        String status = new String[]{"ONGOING", "NOT_STARTED", "COMPLETE"}[tab];
        // Takes the first fragment whose status matches; if that tab's fragment has not been
        // created yet, get() throws NoSuchElementException.
        return center.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CouponFragment && status.equals(f.getArguments().getString("status")))
                .findFirst().get().getView().findViewById(R.id.recyclerView);
    }

    /** The phone has WeChat: a package of that name signed as the SDK expects. */
    private static void installWeChat() throws Exception {
        // The SDK's expected signature sits in a private static field, so it is read by reflection
        // with get(null) and put into the fake package's signatures.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        // Installing through the shadow package manager makes the package visible to package
        // lookups made inside this test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** The ongoing coupons, searched by name; the code of one is shared to WeChat and saved to the gallery. */
    @Test
    public void couponCodeIsSharedAndSaved() throws Exception {
        CouponCenterActivity center = couponCenter();
        ((EditText) center.findViewById(R.id.edContact)).setText("新人");
        tap(center.findViewById(R.id.search));
        RecyclerView list = page(center, 0);
        // The search is done once the first row is the new-user coupon; the row after it must then
        // be the 5-off-39 coupon with 120 left.
        AppHost.waitFor(() -> ClerkRows.indexOf(list, "新人专享券") == 0, 10000);
        List<String> rows = ClerkRows.rows(list);
        assertTrue(rows.toString(), rows.get(1).startsWith("【一小时达】满39减5 一小时达商品可用 5.0 满39可用 剩余120张"));
        tap(ClerkRows.row(list, ClerkRows.indexOf(list, "分享优惠券")).findViewById(R.id.tv_go_goods_look));
        ShareCouponActivity share = open(ShareCouponActivity.class);

        installWeChat();
        tap(share.findViewById(R.id.title_wx_friend));
        Intent[] toWeChat = new Intent[1];
        // The one-element array lets the lambda keep the intent it found; the wait ends when the
        // WeChat entry activity was asked for, or after 10 seconds with null left in it.
        AppHost.waitFor(() -> (toWeChat[0] = ClerkHost.nextStarted("WXEntryActivity")) != null, 10000);
        assertNotNull("nothing handed to WeChat", toWeChat[0]);
        // The scene value is percent-encoded: %3D is '=' and %26 is '&', so it reads
        // s=S001&scanId=601.
        assertEquals("pages/subPages/scanGetCoupon/main?scene=s%3DS001%26scanId%3D601&platform=Android",
                toWeChat[0].getStringExtra("_wxminiprogram_path"));

        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // The count is taken before the save; with no camera folder yet it starts at 0, and after
        // the save the folder must exist and hold one more file.
        int saved = camera.exists() ? camera.list().length : 0;
        tap(share.findViewById(R.id.l_bc));
        AppHost.waitFor(() -> "已下载到相册".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("已下载到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(saved + 1, camera.list().length);
    }

    /** Each tab lists the activities of its status; a coupon with no stock left is not shared. */
    @Test
    public void tabsListTheirStatusAndATakenCouponIsNotShared() throws Exception {
        CouponCenterActivity center = couponCenter();
        tap(withText(center.findViewById(R.id.tab), "未开始"));
        AppHost.waitFor(() -> ClerkRows.indexOf(page(center, 1), "年货节预热券") == 0, 10000);
        assertEquals(0, ClerkRows.indexOf(page(center, 1), "年货节预热券"));
        tap(withText(center.findViewById(R.id.tab), "已结束"));
        AppHost.waitFor(() -> ClerkRows.indexOf(page(center, 2), "中秋鲜果券") == 0, 10000);
        // -1 means no row has that text: the ongoing coupon does not show under finished, and the
        // store-opening coupon does not show under ongoing.
        assertEquals(-1, ClerkRows.indexOf(page(center, 2), "新人专享券"));
        assertEquals(-1, ClerkRows.indexOf(page(center, 0), "科技园店开业券"));

        RecyclerView ongoing = page(center, 0);
        // Starting at the weekend coupon's row, the loop walks forward to the first row holding
        // the share text; if none follows, rows.get throws IndexOutOfBoundsException.
        int taken = ClerkRows.indexOf(ongoing, "周末团购券");
        List<String> rows = ClerkRows.rows(ongoing);
        int share = taken;
        while (!rows.get(share).contains("分享优惠券")) {
            share++;
        }
        tap(ClerkRows.row(ongoing, share).findViewById(R.id.tv_go_goods_look));
        // This coupon has no stock left, so the tap only toasts and the share activity is never
        // asked for.
        assertEquals("该优惠券已被领完~", ShadowToast.getTextOfLatestToast());
        assertNull(ClerkHost.nextStarted("ShareCouponActivity"));
    }
}
