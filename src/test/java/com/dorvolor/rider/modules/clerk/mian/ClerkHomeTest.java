/*
 * Exercises the clerk home page, both for the store leader and for a clerk without the scan right.
 * The dashboard test gets the expected counts and sales summaries from the backend through post
 * with store S001, then compares them with the page text, so no figure is written into the test.
 * It also follows the intents that taps start and pushes a message through the backend plus a
 * local broadcast to see the newest message load.
 */
package com.dorvolor.rider.modules.clerk.mian;

import static com.dorvolor.rider.modules.clerk.ClerkHost.LEADER;
import static com.dorvolor.rider.modules.clerk.ClerkHost.nextStarted;
import static com.dorvolor.rider.modules.clerk.ClerkHost.post;
import static com.dorvolor.rider.modules.clerk.ClerkHost.start;
import static com.dorvolor.rider.modules.clerk.ClerkHost.tap;
import static com.dorvolor.rider.modules.clerk.ClerkHost.text;
import static com.dorvolor.rider.modules.clerk.ClerkHost.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.ClerkHost;
import com.dorvolor.rider.modules.clerk.check.ScanCodeCheckActivity;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClerkHomeTest {

    @Before
    public void setUp() throws Exception {
        ClerkHost.reset();
    }

    /** The store leader's home shows his store, latest message, counts, sales per tab and the printer state. */
    @Test
    public void homeDashboardShowsTheStoreFigures() throws Exception {
        Activity home = start(LEADER);
        // Starting as LEADER must land on ClerkMainActivity.
        assertEquals(ClerkMainActivity.class, home.getClass());
        View page = ClerkHost.homePage(home);
        assertEquals("学府路店", text(page, R.id.toolbar_title));
        waitText(page, R.id.tv_message, "到店自提订单 ZT1004 待核销");
        // The form fields go as alternating key and value arguments; the page's three counts are
        // checked against this one answer.
        JsonObject counts = post("order/statistics/app/order/count", LEADER, "storeNo", "S001", "range", "1").getAsJsonObject("data");
        // The first count is waited for, and the other two are read at once once it is shown.
        waitText(page, R.id.tv_wait_picking, counts.get("deliveryCount").getAsString());
        assertEquals(counts.get("orderCount").getAsString(), text(page, R.id.tv_wait_take));
        assertEquals(counts.get("refundingCount").getAsString(), text(page, R.id.tv_wait_refund));
        // The page's first sales figures match the summary for type 1; after tv_day they match
        // type 2.
        JsonObject today = summary(1);
        waitText(page, R.id.tv_total_money, today.get("totalAmount").getAsString());
        assertEquals(today.get("orderCount").getAsString(), text(page, R.id.tv_total_order));
        // study articles and the orders whose delivery failed
        waitText(page, R.id.tv_study_one, "·门店拣货规范：先冷冻后常温");
        tap(ClerkHost.row(page.findViewById(R.id.recycler_delivery_error), 0));
        // nextStarted finds the intent by activity name; the first delivery-error row carries
        // orderNo C1008.
        assertEquals("C1008", nextStarted("ToHomeOrderDetailsActivity").getStringExtra("orderNo"));
        // the printer of S001 is connected: no warning card
        assertEquals(View.GONE, page.findViewById(R.id.l_card_to_printer).getVisibility());

        tap(page.findViewById(R.id.tv_day));
        assertEquals("线上销售总额", text(page, R.id.tv_sale_name));
        JsonObject yesterday = summary(2);
        waitText(page, R.id.tv_total_money, yesterday.get("totalAmount").getAsString());
        assertEquals(yesterday.get("refundCount").getAsString(), text(page, R.id.tv_refund_count));

        // the message of a to-store order opens its details
        tap(page.findViewById(R.id.l_thermal_printing));
        Intent details = nextStarted("ToStoreOrderDetailsActivity");
        assertNotNull(details);
        assertEquals("ZT1004", details.getStringExtra("orderNo"));
        // Besides the order number, the intent carries the int extra type as 2; 0 is only the
        // fallback when the extra is missing.
        assertEquals(2, details.getIntExtra("type", 0));

        // a push makes the home load the newest message
        AppHost.backend().pushMessage(LEADER, "新订单", "学府路店有新订单 D20040", "D20040");
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("action.type.service").putExtra("message", 1));
        waitText(page, R.id.tv_message, "学府路店有新订单 D20040");
    }

    /** The bottom scan button refuses a clerk without the write-off right. */
    @Test
    public void scanButtonRefusesAClerkWithoutTheRight() throws Exception {
        // Camera and storage are granted up front so the refusal checked below comes from the
        // user's missing right, not from a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = start("13800000032");
        // Toasts from startup are cleared so only the scan button's toast can match.
        ShadowToast.reset();
        tap(home.findViewById(R.id.itv_scan));
        assertTrue(AppHost.waitFor(() -> "您暂无核销权限,请联系运营开通!".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Null means no ScanCodeCheckActivity intent was started.
        assertNull(nextStarted("ScanCodeCheckActivity"));
    }

    /**
     * Posts the analysis request for S001 with this type and range 1 and returns data.summary; the
     * dashboard test uses types 1 and 2.
     */
    private static JsonObject summary(int type) throws Exception {
        return post("order/statistics/app/data/analysisDetail", LEADER, "storeNo", "S001", "type", String.valueOf(type), "range", "1")
                .getAsJsonObject("data").getAsJsonObject("summary");
    }
}
