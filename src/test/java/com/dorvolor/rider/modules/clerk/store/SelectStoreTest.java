/*
 * Tests the store picker for an area leader, both as the first screen for a user without a store
 * and as the screen opened from the home title to switch stores. Each test filters the list by
 * typing part of a store name, taps the one remaining row, and then checks the session, the home
 * title and the store the backend records for the user. ClerkHost supplies the users, the app
 * start and the screen helpers.
 */
package com.dorvolor.rider.modules.clerk.store;

import static com.dorvolor.rider.modules.clerk.ClerkHost.AREA;
import static com.dorvolor.rider.modules.clerk.ClerkHost.AREA_NO_STORE;
import static com.dorvolor.rider.modules.clerk.ClerkHost.homePage;
import static com.dorvolor.rider.modules.clerk.ClerkHost.open;
import static com.dorvolor.rider.modules.clerk.ClerkHost.start;
import static com.dorvolor.rider.modules.clerk.ClerkHost.tap;
import static com.dorvolor.rider.modules.clerk.ClerkHost.text;
import static com.dorvolor.rider.modules.clerk.ClerkHost.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.modules.clerk.ClerkHost;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectStoreTest {

    /**
     * Before each test, horseman/switchStore sets AREA's store to S001, so the switch test always
     * starts from the same store.
     */
    @Before
    public void setUp() throws Exception {
        ClerkHost.reset();
        ClerkHost.post("horseman/switchStore", AREA, "storeNo", "S001");
    }

    /** An area leader without a store chooses one at the start; with a store he switches from the title. */
    @Test
    public void areaLeaderChoosesAndSwitchesStore() throws Exception {
        // the only test that starts the user without a store: the choice below gives him one on the stand-in
        Activity select = start(AREA_NO_STORE);
        assertEquals(SelectStoreActivity.class, select.getClass());
        RecyclerView list = select.findViewById(R.id.recycler);
        // Three stores are listed before filtering; rows counts the adapter's data, not the
        // laid-out children.
        assertTrue(AppHost.waitFor(() -> rows(list) == 3, 10000));
        ((EditText) select.findViewById(R.id.ed_contact)).setText("科技");
        tap(select.findViewById(R.id.tv_select));
        // Filtering by 科技 leaves one row, 科技园店. Tapping it sets S002 in the session, the home
        // title and the backend user, and it finishes the picker.
        assertTrue(AppHost.waitFor(() -> rows(list) == 1 && "科技园店".equals(text(list.getChildAt(0), R.id.tv_store_name)), 10000));
        tap(list.getChildAt(0));
        ClerkMainActivity home = open(ClerkMainActivity.class);
        assertTrue(select.isFinishing());
        assertEquals("S002", UserSession.getInstance().getUserInfo().getStoreNo());
        waitText(homePage(home), R.id.toolbar_title, "科技园店");
        assertEquals("S002", AppHost.backend().user(AREA_NO_STORE).get("storeNo").getAsString());
    }

    @Test
    public void storeSwitchFromTheTitleReloadsTheHome() throws Exception {
        Activity home = start(AREA);
        View page = homePage(home);
        assertEquals(View.VISIBLE, page.findViewById(R.id.toolbar_change).getVisibility());
        tap(page.findViewById(R.id.toolbar_title));
        // The title tap starts the picker for a result, with the extra type set to 1. The test
        // then launches the picker from that same intent.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(1, request.intent.getIntExtra("type", 0));
        Activity select = AppHost.launch(SelectStoreActivity.class, request.intent);
        RecyclerView list = select.findViewById(R.id.recycler);
        ((EditText) select.findViewById(R.id.ed_contact)).setText("海岸");
        tap(select.findViewById(R.id.tv_select));
        assertTrue(AppHost.waitFor(() -> rows(list) == 1 && "海岸城店".equals(text(list.getChildAt(0), R.id.tv_store_name)), 10000));
        tap(list.getChildAt(0));
        assertTrue(AppHost.waitFor(select::isFinishing, 10000));
        // The picker was launched on its own, so its result code is handed back to the home
        // through the shadow; the home then shows 海岸城店 and the backend user holds S003.
        shadowOf(home).receiveResult(request.intent, shadowOf(select).getResultCode(), null);
        waitText(page, R.id.toolbar_title, "海岸城店");
        assertEquals("S003", AppHost.backend().user(AREA).get("storeNo").getAsString());
    }

    /**
     * Counts the items in the BaseQuickAdapter behind the list, so the waits above do not depend
     * on layout.
     */
    private static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
