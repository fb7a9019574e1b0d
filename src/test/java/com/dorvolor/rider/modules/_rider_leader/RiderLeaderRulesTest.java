/*
 * Tests the rules the leader's screens keep. An empty search keeps the last result, and a search
 * with no match shows a message. A resting rider opens no details, and a refused edit keeps the
 * panel open and leaves the backend unchanged. Order detail shows only the sections an order has.
 * Screens are launched directly rather than reached from the home. restoreRider posts as another
 * account because the second test moves rider 42 to S003, which this leader cannot edit.
 */
package com.dorvolor.rider.modules._rider_leader;

import static com.dorvolor.rider.modules._rider_leader.LeaderHost.row;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.tap;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules._rider_leader._rider.RiderLeaderSearchRiderActivity;
import com.dorvolor.rider.modules._rider_leader.order.RiderLeaderOrderDetailsActivity;
import com.dorvolor.rider.modules._rider_leader.order.RiderLeaderOrderSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The rules the leader's screens rest on: searches, the resting rider, a refused edit, detail sections. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class RiderLeaderRulesTest {

    @Before
    public void setUp() throws Exception {
        LeaderHost.reset();
        LeaderHost.storeLeader();
    }

    @After
    public void restoreRider() throws Exception {
        // the region manager of all stores puts 李骑手 back
        LeaderHost.post("horseman/changeHorsemanStatus", "13800000141", "id", "42", "status", "0", "isStop", "0", "storeNo", "S001");
    }

    /**
     * Waits for the full list before typing, so a keyword result cannot be mistaken for the first
     * load.
     */
    private static RiderLeaderSearchRiderActivity searchRiders(String keyword) throws Exception {
        RiderLeaderSearchRiderActivity search = AppHost.launch(RiderLeaderSearchRiderActivity.class);
        // it opens with all his riders
        LeaderHost.waitRiders(search.findViewById(R.id.recycler));
        ((EditText) search.findViewById(R.id.ed_search_contacr)).setText(keyword);
        tap(search.findViewById(R.id.tv_search));
        return search;
    }

    @Test
    public void searchesTakeAKeywordAndSayWhenNothingMatches() throws Exception {
        RiderLeaderSearchRiderActivity riders = searchRiders("赵");
        RecyclerView list = riders.findViewById(R.id.recycler);
        LeaderHost.waitRiders(list, "searchInfo", "赵");
        // Exactly one rider matches the keyword.
        assertEquals(1, LeaderHost.rows(list));
        // an empty box is not searched: the last result stays
        ((EditText) riders.findViewById(R.id.ed_search_contacr)).setText("");
        tap(riders.findViewById(R.id.tv_search));
        // The condition is always false, so this only waits 300 ms and gives a search, if one is
        // started, time to change the list.
        AppHost.waitFor(() -> false, 300);
        assertEquals(1, LeaderHost.rows(list));
        row(list, "赵骑手");
        ((EditText) riders.findViewById(R.id.ed_search_contacr)).setText("钱");
        tap(riders.findViewById(R.id.tv_search));
        // A keyword no rider matches shows this message in place of rows.
        LeaderHost.waitShows(riders, "没有搜到骑手信息");

        RiderLeaderOrderSearchActivity orders = AppHost.launch(RiderLeaderOrderSearchActivity.class);
        ((EditText) orders.findViewById(R.id.ed_contact)).setText("D99999");
        tap(orders.findViewById(R.id.search_btn));
        // An order number with no order shows the order search's empty message.
        LeaderHost.waitShows(orders, "没有订单信息");
    }

    @Test
    public void restingRiderOpensNoDetailsAndARefusedEditKeepsThePanel() throws Exception {
        RiderLeaderSearchRiderActivity search = searchRiders("李");
        LeaderHost.waitRiders(search.findViewById(R.id.recycler), "searchInfo", "李");
        View li = row(search.findViewById(R.id.recycler), "李骑手");
        tap(li);
        // A resting rider's row must start no details screen, so nextStarted returns null.
        assertNull("a resting rider has no details", LeaderHost.nextStarted("RiderLeaderRiderDetailsActivity"));

        tap(li.findViewById(R.id.tv_submit));
        View panel = search.findViewById(R.id.l_pop_edit);
        tap(panel.findViewById(R.id.l_start_work));
        // meanwhile the region manager moves him to a store the leader does not run
        LeaderHost.post("horseman/changeHorsemanStatus", "13800000141", "id", "42", "storeNo", "S003");
        tap(panel.findViewById(R.id.tv_submit));
        // The refusal shows as a toast. The panel stays open and the backend status is still 0.
        assertTrue(AppHost.waitFor(() -> "没有该骑手所在门店的权限".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(0, AppHost.backend().user("13800000042").get("status").getAsInt());

        // closing the panel puts back what was not saved: he still rests and opens no details
        tap(search.findViewById(R.id.pop_background));
        assertEquals(View.GONE, panel.getVisibility());
        tap(li);
        // The tap must again start no details screen.
        assertNull(LeaderHost.nextStarted("RiderLeaderRiderDetailsActivity"));
    }

    private static RiderLeaderOrderDetailsActivity detail(String orderNo) {
        // The order number is passed as the orderNo extra, and the helper waits until the screen
        // shows it.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RiderLeaderOrderDetailsActivity.class);
        RiderLeaderOrderDetailsActivity screen = AppHost.launch(RiderLeaderOrderDetailsActivity.class, open.putExtra("orderNo", orderNo));
        LeaderHost.waitShows(screen, orderNo);
        return screen;
    }

    @Test
    public void orderDetailShowsTheSectionsTheOrderHas() throws Exception {
        // not yet taken by a rider: the order time stands in the rider's row; a pre-sale
        RiderLeaderOrderDetailsActivity waiting = detail("D20030");
        LeaderHost.waitShows(waiting, "蒋同学");
        View screen = waiting.getWindow().getDecorView();
        assertEquals("下单时间:", text(screen, R.id.tv_rider_name));
        // For an order not yet taken, the rider-phone label holds the backend orderTime.
        assertEquals(AppHost.backend().order("D20030").get("orderTime").getAsString(), text(screen, R.id.tv_rider_phone));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_is_presale).getVisibility());
        // Neither the time section nor the delivery-error section is shown for this order.
        assertEquals(View.GONE, screen.findViewById(R.id.lTime).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lDeliveryError).getVisibility());

        // the rider reported a problem: his name and the reason show
        RiderLeaderOrderDetailsActivity failed = detail("D20008");
        LeaderHost.waitShows(failed, "宋同学");
        screen = failed.getWindow().getDecorView();
        // Once a rider reports a problem, his name fills the label that otherwise reads as the
        // order time.
        assertEquals("张骑手:", text(screen, R.id.tv_rider_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lTime).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lDeliveryError).getVisibility());
        assertEquals("联系不上顾客", text(screen, R.id.tv_delivery_error));
        // The pre-sale mark is hidden for this order, which is not a pre-sale.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_is_presale).getVisibility());
    }
}
