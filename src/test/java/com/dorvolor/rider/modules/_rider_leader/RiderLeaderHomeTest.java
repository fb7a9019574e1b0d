/*
 * Robolectric tests of the leader's home screen that take every expected value from a live query
 * through LeaderHost.ask, so they follow whatever data the backend holds rather than literals.
 * Each test resets through LeaderHost.reset, logs in and waits until the store label is filled
 * before checking anything. tearDown posts a switch back to S001 for the leader, because the
 * switch test leaves him on S002 in the backend.
 */
package com.dorvolor.rider.modules._rider_leader;

import static com.dorvolor.rider.modules._rider_leader.LeaderHost.ask;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.open;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.tap;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules._rider_leader.store.RiderLeaderSelectStoreActivity;
import com.dorvolor.rider.modules.clerk.order.OrderCenterSearchActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The leader's home dashboard, its latest message and cards, and switching store. */
@RunWith(RobolectricTestRunner.class)
public class RiderLeaderHomeTest {

    @Before
    public void setUp() throws Exception {
        LeaderHost.reset();
    }

    @After
    public void tearDown() throws Exception {
        LeaderHost.post("horseman/switchStore", LeaderHost.LEADER, "storeNo", "S001");
    }

    /**
     * Compares the six count labels with the same-named fields of a countHeadman answer as
     * strings, so each label must show the JSON value exactly as getAsString renders it, with no
     * added units or formatting.
     */
    private static void assertCounts(Activity home, JsonObject counts) {
        assertEquals(counts.get("total").getAsString(), text(home.getWindow().getDecorView(), R.id.tv_total_order));
        assertEquals(counts.get("unpick").getAsString(), text(home.getWindow().getDecorView(), R.id.tv_wait_picking));
        assertEquals(counts.get("untake").getAsString(), text(home.getWindow().getDecorView(), R.id.tv_wait_take));
        assertEquals(counts.get("delivering").getAsString(), text(home.getWindow().getDecorView(), R.id.tv_sending));
        assertEquals(counts.get("success").getAsString(), text(home.getWindow().getDecorView(), R.id.tv_completed));
        assertEquals(counts.get("cancel").getAsString(), text(home.getWindow().getDecorView(), R.id.tv_cancel));
    }

    @Test
    public void homeShowsStoreCountsLatestMessageAndItsCards() throws Exception {
        RiderLeaderMainActivity home = LeaderHost.login();
        LeaderHost.waitShows(home, "学府路店 S001");
        JsonObject counts = ask("delivery/countHeadman", "horsemanId", "81", "storeNo", "S001").getAsJsonObject();
        // Requires at least one order, so the count comparison is made against real data rather
        // than an empty store.
        assertTrue(counts.get("total").getAsInt() > 0);
        // Only the total label is awaited. The other five are asserted right after, so all six
        // must be filled by the same load.
        AppHost.waitFor(() -> text(home.getWindow().getDecorView(), R.id.tv_total_order).equals(counts.get("total").getAsString()), 10000);
        assertCounts(home, counts);

        // The newest message for the same horseman id must appear on the home before its row is
        // tapped.
        JsonObject latest = ask("pushmessage/findUptoDateMsg", "horsemanId", "81").getAsJsonObject();
        LeaderHost.waitShows(home, latest.get("msgContent").getAsString());
        // the message opens the clerk order search with its order number
        tap(home.findViewById(R.id.l_message));
        OrderCenterSearchActivity search = open(OrderCenterSearchActivity.class);
        assertEquals(latest.get("orderNo").getAsString(), ((EditText) search.findViewById(R.id.ed_contact)).getText().toString());
        // it lists what the stand-in's order search finds for that number
        for (JsonElement order : ask("app/order/page", "storeNo", "S001", "param", latest.get("orderNo").getAsString(), "type", "1",
                "pageNum", "1", "pageSize", "10").getAsJsonObject().getAsJsonArray("content")) {
            // Every order on page 1 (size 10) must show with this prefix. An empty content array
            // would make the loop check nothing.
            LeaderHost.waitShows(search, "订单号：" + order.getAsJsonObject().get("orderNo").getAsString());
        }

        // the "completed" card opens the Orders tab at its fourth sub-tab
        tap(home.findViewById(R.id.l_completed));
        // ViewPager index 1 is the Orders tab and TabLayout position 3 its fourth sub-tab. Both
        // are read right after the tap, without waiting.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
        assertEquals(3, ((TabLayout) home.findViewById(R.id.tab_task)).getSelectedTabPosition());
    }

    @Test
    public void switchStoreListsOwnStoresAndReloadsHome() throws Exception {
        RiderLeaderMainActivity home = LeaderHost.login();
        LeaderHost.waitShows(home, "学府路店 S001");
        tap(home.findViewById(R.id.tv_store));
        RiderLeaderSelectStoreActivity select = open(RiderLeaderSelectStoreActivity.class);
        // Waiting on one store name means the list has loaded, so the other checks can use plain
        // shows.
        LeaderHost.waitShows(select, "科技园店");
        assertTrue(LeaderHost.shows(select, "学府路店"));
        assertFalse("not one of his stores", LeaderHost.shows(select, "海岸城店"));

        ((EditText) select.findViewById(R.id.ed_contact)).setText("科技");
        tap(select.findViewById(R.id.search_btn));
        // Both conditions sit in one wait, so a moment where the list holds both stores, or
        // neither, cannot pass.
        assertTrue(AppHost.waitFor(() -> !LeaderHost.shows(select, "学府路店") && LeaderHost.shows(select, "科技园店"), 10000));
        RecyclerView stores = select.findViewById(R.id.recycler);
        tap(LeaderHost.row(stores, "科技园店"));
        assertTrue(AppHost.waitFor(select::isFinishing, 10000));
        // The backend record for the leader now holds S002, which tearDown reverts.
        assertEquals("S002", AppHost.backend().user(LeaderHost.LEADER).get("storeNo").getAsString());

        // Android hands the picker's end back to the home (request 100), which reloads
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(100, asked.requestCode);
        // The home gets RESULT_CANCELED and no data yet must still show S002, so it reloads on any
        // return from request 100.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        LeaderHost.waitShows(home, "科技园店 S002");
        JsonObject counts = ask("delivery/countHeadman", "horsemanId", "81", "storeNo", "S002").getAsJsonObject();
        AppHost.waitFor(() -> text(home.getWindow().getDecorView(), R.id.tv_total_order).equals(counts.get("total").getAsString()), 10000);
        assertCounts(home, counts);
    }
}
