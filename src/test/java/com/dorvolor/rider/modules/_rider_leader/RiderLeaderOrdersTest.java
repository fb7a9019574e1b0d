/*
 * Tests the leader's per-status order lists, order search, order detail with copy, call and
 * out-of-stock actions, and the logistics track. The tall h3000dp screen gives each RecyclerView
 * room to bind the rows the tests look up. Expected lists come from LeaderHost.orderNos with the
 * same parameters the screen sends, and they are compared in order with the numbers the list
 * shows. The helpers reach the Orders sub-tabs by position: fragment 1 of the home's manager, then
 * a child index.
 */
package com.dorvolor.rider.modules._rider_leader;

import static com.dorvolor.rider.modules._rider_leader.LeaderHost.confirmCall;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.open;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.orderNos;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.row;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.tap;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules._rider_leader.order.RiderLeaderLookLogisticsActivity;
import com.dorvolor.rider.modules._rider_leader.order.RiderLeaderOrderDetailsActivity;
import com.dorvolor.rider.modules._rider_leader.order.RiderLeaderOrderSearchActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Orders by status, order search, order detail and the logistics track. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class RiderLeaderOrdersTest {

    /**
     * Formatted once, at class load, in the default time zone. It is the date parameter of every
     * order query here.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void setUp() throws Exception {
        LeaderHost.reset();
    }

    /** The Orders tab's sub-tab page, as the leader reaches it from a home card. */
    static Fragment subTab(RiderLeaderMainActivity home, int card, int index) {
        // The card tap moves the home to the Orders tab and to the sub-tab the card stands for.
        // page then returns that child.
        tap(home.findViewById(card));
        return page(home, index);
    }

    /** A sub-tab page of the Orders tab; each is built and loaded with the leader's home. */
    static Fragment page(RiderLeaderMainActivity home, int index) {
        // Depends on fragment order: index 1 of the activity's manager is the Orders page and its
        // children are in tab order. If the order changes, get throws IndexOutOfBoundsException.
        return home.getSupportFragmentManager().getFragments().get(1).getChildFragmentManager().getFragments().get(index);
    }

    static RecyclerView list(Fragment page) {
        // getView returns null until the fragment's view has been created.
        return page.getView().findViewById(R.id.recycler);
    }

    @Test
    public void ordersByStatusWithCallsToBuyerAndRider() throws Exception {
        RiderLeaderMainActivity home = LeaderHost.login();
        RecyclerView waitTake = list(subTab(home, R.id.l_wait_take, 1));
        List<String> untaken = orderNos("status", "6", "date", TODAY, "type", "0", "pageNum", "1", "pageSize", "20");
        // List equality also checks order, so the screen must keep the order of page 1 (size 20)
        // as the query returns it.
        assertTrue(AppHost.waitFor(() -> orderNos(waitTake).equals(untaken), 10000));
        View row = row(waitTake, "D20020");
        assertEquals("李骑手", text(row, R.id.tv_horseman_name));

        tap(row.findViewById(R.id.tv_call_customer));
        // The permission is granted after the first call tap, which asks for it. The rider call
        // after it is confirmed without a second grant.
        AppHost.grantRequested(home);
        assertEquals("13900000031", confirmCall());
        tap(row.findViewById(R.id.tv_rider_phone));
        assertEquals("13800000042", confirmCall());

        // completed: delivered in time (8), loaded with the home and again when the card shows it; then the overdue toggle (14)
        Fragment completed = page(home, 3);
        List<String> delivered = orderNos("status", "8", "date", TODAY, "type", "0", "pageNum", "1", "pageSize", "20");
        assertTrue(AppHost.waitFor(() -> orderNos(list(completed)).equals(delivered), 10000));
        // Taps the card and waits for the list to load again. The reloaded list must still match
        // status 8.
        AppHost.tapAndAwaitList(home.findViewById(R.id.l_completed), list(completed));
        assertEquals(delivered, orderNos(list(completed)));
        tap(completed.getView().findViewById(R.id.tv_time_out));
        List<String> overdue = orderNos("status", "14", "date", TODAY, "type", "0", "pageNum", "1", "pageSize", "20");
        // Ensures the overdue query returns something, so the equality below is not two empty
        // lists.
        assertTrue(overdue.contains("D20010"));
        assertTrue(AppHost.waitFor(() -> orderNos(list(completed)).equals(overdue), 10000));
    }

    @Test
    public void orderSearchByRiderName() throws Exception {
        RiderLeaderMainActivity home = LeaderHost.login();
        tap(home.findViewById(R.id.itvTask));
        // toolbar_right on the Orders page (fragment 1) opens the leader's order search.
        tap(home.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.toolbar_right));
        RiderLeaderOrderSearchActivity search = open(RiderLeaderOrderSearchActivity.class);
        RecyclerView found = search.findViewById(R.id.recycler);
        // it opens with all of today's orders
        assertTrue(AppHost.waitFor(() -> orderNos(found).size() > 2, 10000));
        ((EditText) search.findViewById(R.id.ed_contact)).setText("李骑手");
        tap(search.findViewById(R.id.search_btn));
        List<String> expected = orderNos("date", TODAY, "type", "0", "keyWord", "李骑手", "pageNum", "1", "pageSize", "20");
        // The fixture must give exactly two matches for the keyword, so the list comparison shows
        // a real filter.
        assertEquals(2, expected.size());
        assertTrue(AppHost.waitFor(() -> orderNos(found).equals(expected), 10000));
        tap(row(found, "D20021").findViewById(R.id.tv_rider_phone));
        assertEquals("13800000042", confirmCall());
    }

    @Test
    public void orderDetailCopiesCallsAndReportsOutOfStock() throws Exception {
        RiderLeaderMainActivity home = LeaderHost.login();
        tap(row(list(subTab(home, R.id.l_wait_take, 1)), "D20003"));
        RiderLeaderOrderDetailsActivity detail = open(RiderLeaderOrderDetailsActivity.class);
        LeaderHost.waitShows(detail, "郑老师");
        assertTrue(LeaderHost.shows(detail, "鸡蛋 30枚") && LeaderHost.shows(detail, "张骑手:") && LeaderHost.shows(detail, "易碎品"));

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        tap(detail.findViewById(R.id.tv_copyNo));
        // Each copy replaces the primary clip, so it is read right after each tap.
        assertEquals("D20003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(detail.findViewById(R.id.tv_copyPhone));
        assertEquals("13900000003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(detail.findViewById(R.id.tv_phone));
        assertEquals("13900000003", confirmCall());

        // out of stock: the second way (lack_option1) with the stock left
        tap(row(detail.findViewById(R.id.recycler), "苹果 2kg").findViewById(R.id.tv_goods_name));
        View dialog = LeaderHost.popup().getContentView();
        tap(dialog.findViewById(R.id.lack_option1));
        ((EditText) dialog.findViewById(R.id.lack_input)).setText("5");
        tap(dialog.findViewById(R.id.confirm));
        assertTrue(AppHost.waitFor(() -> !LeaderHost.popup().isShowing(), 10000));
        // apple stays null if no detail has this name, and the next line then throws
        // NullPointerException instead of failing an assertion.
        JsonObject apple = null;
        for (JsonElement item : AppHost.backend().order("D20003").getAsJsonArray("details")) {
            if (item.getAsJsonObject().get("outerProductName").getAsString().equals("苹果 2kg")) apple = item.getAsJsonObject();
        }
        // lack_option1 records status 2, and the typed 5 is stored as the remaining stock.
        assertEquals(2, apple.get("lackStockStatus").getAsInt());
        assertEquals(5, apple.get("stock").getAsInt());
    }

    @Test
    public void logisticsTrackOfAnOrder() throws Exception {
        RiderLeaderMainActivity home = LeaderHost.login();
        // The l_delivered card leads to sub-tab 2, where D20006's row offers the logistics link.
        tap(row(list(subTab(home, R.id.l_delivered, 2)), "D20006").findViewById(R.id.tv_look_logistics));
        RiderLeaderLookLogisticsActivity track = open(RiderLeaderLookLogisticsActivity.class);
        assertEquals("D20006", text(track.getWindow().getDecorView(), R.id.tv_order_no));
        List<String> steps = new ArrayList<>();
        // The expected steps are read from the order's logs in the backend. The contains check
        // below ensures the list is not empty.
        for (JsonElement log : AppHost.backend().order("D20006").getAsJsonArray("logs")) {
            steps.add(log.getAsJsonObject().get("abbreviation").getAsString());
        }
        assertTrue(steps.contains("骑手已取货"));
        for (String step : steps) {
            LeaderHost.waitShows(track, step);
        }
        // The track also names the operator of a step.
        assertTrue(LeaderHost.shows(track, "操作人: 张骑手"));
    }
}
