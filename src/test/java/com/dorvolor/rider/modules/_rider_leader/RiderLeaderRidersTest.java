/*
 * Tests rider management on the home's third page (fragment 2): the status tab filter, and the
 * edit panel that sets a rider's work state, enabled state and store. It also covers keyword
 * search and a rider's detail screen with its today and history counts and map marker. Lists are
 * checked through LeaderHost.waitRiders with the filter the screen uses, and rider state is read
 * straight from the backend by phone. restoreRiders puts riders 42 and 44 back at S001 after each
 * test, because the tests change their status, store and isStop.
 */
package com.dorvolor.rider.modules._rider_leader;

import static com.dorvolor.rider.modules._rider_leader.LeaderHost.ask;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.open;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.row;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.tap;
import static com.dorvolor.rider.modules._rider_leader.LeaderHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules._rider_leader._rider.RiderLeaderRiderDetailsActivity;
import com.dorvolor.rider.modules._rider_leader._rider.RiderLeaderSearchRiderActivity;
import com.dorvolor.rider.modules._rider_leader.store.RiderLeaderSelectStoreActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/** Rider management (filter, search, edit panel) and a rider's details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class RiderLeaderRidersTest {

    @Before
    public void setUp() throws Exception {
        LeaderHost.reset();
    }

    @After
    public void restoreRiders() throws Exception {
        // Id 42 is moved to work at S002 by the first test, and id 44 is enabled by the search
        // test. This puts him back to isStop 1.
        LeaderHost.post("horseman/changeHorsemanStatus", LeaderHost.LEADER, "id", "42", "status", "0", "isStop", "0", "storeNo", "S001");
        LeaderHost.post("horseman/changeHorsemanStatus", LeaderHost.LEADER, "id", "44", "status", "0", "isStop", "1", "storeNo", "S001");
    }

    /** The riders page, built beside the first one with all riders; shown, it loads them again. */
    static Fragment ridersTab(RiderLeaderMainActivity home) {
        Fragment riders = home.getSupportFragmentManager().getFragments().get(2);
        RecyclerView list = riders.getView().findViewById(R.id.recycler);
        // Waiting for the first load ensures that tapAndAwaitList sees the reload its tap starts,
        // not the initial one.
        assertTrue(AppHost.waitFor(() -> LeaderHost.rows(list) > 0, 10000));
        AppHost.tapAndAwaitList(home.findViewById(R.id.itvRiderManage), list);
        return riders;
    }

    private static JsonObject rider(String phone) throws Exception {
        // Reads the backend record by phone, not through the app, so a saved edit is proven apart
        // from what the screen shows.
        return AppHost.backend().user(phone);
    }

    @Test
    public void riderManagementFiltersAndEditsWorkAndStore() throws Exception {
        RiderLeaderMainActivity home = LeaderHost.login();
        Fragment riders = ridersTab(home);
        RecyclerView list = riders.getView().findViewById(R.id.recycler);
        // "resting" (third tab) lists the store's riders at rest only
        ((TabLayout) riders.getView().findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The list must equal the riders the backend returns for status 0.
        LeaderHost.waitRiders(list, "status", "0");
        View li = row(list, "李骑手");
        assertEquals("休息中", text(li, R.id.img_workStatus));

        // edit panel: to work, and to the other store picked from his stores
        View panel = riders.getView().findViewById(R.id.l_pop_edit);
        // The panel stays hidden until a row's tv_submit is tapped, and it opens filled with the
        // rider's current store.
        assertEquals(View.GONE, panel.getVisibility());
        tap(li.findViewById(R.id.tv_submit));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("学府路店", text(panel, R.id.tv_store_name));
        tap(panel.findViewById(R.id.l_start_work));
        tap(panel.findViewById(R.id.tv_change_store));
        // The picker is started for a result from the home. The test launches it with that intent
        // and then hands its result code and intent back to the home.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        RiderLeaderSelectStoreActivity select = AppHost.launch(RiderLeaderSelectStoreActivity.class, asked.intent);
        tap(row(select.findViewById(R.id.recycler), "科技园店"));
        assertTrue(select.isFinishing());
        shadowOf(home).receiveResult(asked.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The panel shows the picked store before anything is submitted.
        assertEquals("科技园店", text(panel, R.id.tv_store_name));
        tap(panel.findViewById(R.id.tv_submit));

        // The panel hides only after a successful save. The backend then holds status 1 and store
        // S002.
        assertTrue(AppHost.waitFor(() -> panel.getVisibility() == View.GONE, 10000));
        JsonObject li2 = rider("13800000042");
        assertEquals(1, li2.get("status").getAsInt());
        assertEquals("S002", li2.get("storeNo").getAsString());
        // the list reloads: he left this store's resting riders
        LeaderHost.waitRiders(list, "status", "0");
    }

    @Test
    public void riderSearchByKeywordEnablesARider() throws Exception {
        RiderLeaderMainActivity home = LeaderHost.login();
        tap(ridersTab(home).getView().findViewById(R.id.toolbar_right));
        RiderLeaderSearchRiderActivity search = open(RiderLeaderSearchRiderActivity.class);
        RecyclerView list = search.findViewById(R.id.recycler);
        // With no filter, the list must equal all of the leader's riders.
        LeaderHost.waitRiders(list);
        ((EditText) search.findViewById(R.id.ed_search_contacr)).setText("赵");
        tap(search.findViewById(R.id.tv_search));
        LeaderHost.waitRiders(list, "searchInfo", "赵");
        View zhao = row(list, "赵骑手");

        tap(zhao.findViewById(R.id.tv_submit));
        View panel = search.findViewById(R.id.l_pop_edit);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("学府路店", text(panel, R.id.tv_store_name));
        // l_start_use sets isStop to 0, which the backend check below reads.
        tap(panel.findViewById(R.id.l_start_use));
        tap(panel.findViewById(R.id.tv_submit));
        assertTrue(AppHost.waitFor(() -> panel.getVisibility() == View.GONE, 10000));
        assertEquals(0, rider("13800000044").get("isStop").getAsInt());
    }

    @Test
    public void riderDetailsTodayAndHistory() throws Exception {
        RiderLeaderMainActivity home = LeaderHost.login();
        tap(row(ridersTab(home).getView().findViewById(R.id.recycler), "张骑手"));
        RiderLeaderRiderDetailsActivity details = open(RiderLeaderRiderDetailsActivity.class);
        View screen = details.getWindow().getDecorView();
        // The counts the screen must show for the tapped rider, asked for courierId 41 with today
        // 1.
        JsonObject today = ask("delivery/countCourier", "courierId", "41", "today", "1").getAsJsonObject();
        // Only the completed count is awaited. The other labels are asserted right after it.
        assertTrue(AppHost.waitFor(() -> text(screen, R.id.tvCompletedTask).equals(today.get("success").getAsString()), 10000));
        assertEquals("张骑手", text(screen, R.id.tvRiderName));
        assertEquals(today.get("untake").getAsString(), text(screen, R.id.tvWaitTake));
        assertEquals(today.get("delivering").getAsString(), text(screen, R.id.tvSendedTask));
        assertEquals(today.get("timeOut").getAsString(), text(screen, R.id.tvTimeOut));
        assertEquals(today.get("cancel").getAsString(), text(screen, R.id.tvCancelTask));
        assertEquals(today.get("refund").getAsString(), text(screen, R.id.tvRefundCancel));
        // his last position is marked on the map
        List<Marker> markers = ((MapView) details.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        // The single marker's latitude must equal the parsed count field within 1e-9.
        assertEquals(Double.parseDouble(today.get("latitude").getAsString()), markers.get(0).getPosition().latitude, 1e-9);

        tap(details.findViewById(R.id.btHistory));
        JsonObject history = ask("delivery/countCourier", "courierId", "41", "today", "0").getAsJsonObject();
        // History must exceed today's completed count, so the wait below cannot pass on the old
        // value.
        assertTrue(history.get("success").getAsInt() > today.get("success").getAsInt());
        assertTrue(AppHost.waitFor(() -> text(screen, R.id.tvCompletedTask).equals(history.get("success").getAsString()), 10000));
        assertEquals(history.get("refund").getAsString(), text(screen, R.id.tvRefundCancel));
    }
}
