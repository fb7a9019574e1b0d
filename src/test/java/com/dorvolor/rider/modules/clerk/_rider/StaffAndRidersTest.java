/*
 * Robolectric tests that drive the staff-and-riders screen as the store leader. Each test resets
 * the shared statics, starts the app as LEADER, taps a home card to reach RiderInforActivity, and
 * then works on a fragment page found by its class. Actions go through the UI with taps, typed
 * text and popups. Results are checked on screen and also by reading user records from
 * AppHost.backend() or posting to it. The staff test runs its steps in order on one added phone,
 * so each step relies on the record the step before it left.
 */
package com.dorvolor.rider.modules.clerk._rider;

import static com.dorvolor.rider.modules.clerk.ClerkHost.LEADER;
import static com.dorvolor.rider.modules.clerk.ClerkHost.homePage;
import static com.dorvolor.rider.modules.clerk.ClerkHost.nextStarted;
import static com.dorvolor.rider.modules.clerk.ClerkHost.open;
import static com.dorvolor.rider.modules.clerk.ClerkHost.popup;
import static com.dorvolor.rider.modules.clerk.ClerkHost.post;
import static com.dorvolor.rider.modules.clerk.ClerkHost.start;
import static com.dorvolor.rider.modules.clerk.ClerkHost.tap;
import static com.dorvolor.rider.modules.clerk.ClerkHost.text;
import static com.dorvolor.rider.modules.clerk.ClerkHost.waitText;
import static com.dorvolor.rider.modules.clerk.ClerkHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.ClerkHost;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StaffAndRidersTest {

    /**
     * The phone the staff test adds. It must not belong to any data.json user, because the form
     * refuses a phone already in use, as staffFormRefusesBadInput shows with CLERK.
     */
    private static final String NEW_PHONE = "13800000036";

    @Before
    public void setUp() throws Exception {
        // Clears the login id, the cached user and the activity stack, so screens from the
        // previous test do not leak into this one.
        ClerkHost.reset();
        // Clears recorded toasts so that getTextOfLatestToast sees only this test's toasts; the
        // form checks below read it at once, without waiting.
        ShadowToast.reset();
    }

    /**
     * Each call launches the app anew through start, then taps the l_card_wechat card; open
     * returns the RiderInforActivity that this tap started.
     */
    private static RiderInforActivity openStaff() throws Exception {
        tap(homePage(start(LEADER)).findViewById(R.id.l_card_wechat));
        return open(RiderInforActivity.class);
    }

    /**
     * Both pages, StoreStaffFragment and RiderFragment, are looked up among the attached
     * fragments; a missing page fails the test instead of returning null.
     */
    private static View page(RiderInforActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Searches the list and waits until it shows exactly the rows of that search; returns the first row. */
    private static View search(View page, String keyword, int rows) {
        ((EditText) page.findViewById(R.id.ed_content)).setText(keyword);
        RecyclerView list = page.findViewById(R.id.recycler);
        tap(page.findViewById(R.id.search_btn));
        // Waits on the size of the adapter's data list. For rows > 0 it also waits until the
        // RecyclerView has laid out a child, since getChildAt(0) is null before that. For example,
        // search(staff, "冯", 1) passes once the data holds one item and one child view exists.
        if (!AppHost.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows
                && (rows == 0 || list.getChildCount() > 0), 10000)) {
            throw new AssertionError("the search for " + keyword + " did not show " + rows + " rows");
        }
        // A search expecting zero rows returns null, so callers must not tap its result.
        return rows == 0 ? null : list.getChildAt(0);
    }

    /**
     * Sets only the name and the phone; the role is picked separately through lSelectRole, which
     * is why the role check in staffFormRefusesBadInput can fail on its own.
     */
    private static void fill(StaffDetailsActivity details, String name, String phone) {
        ((EditText) details.findViewById(R.id.edStaffName)).setText(name);
        ((EditText) details.findViewById(R.id.edContact)).setText(phone);
    }

    /** The store leader adds a clerk, edits him, disables him and deletes him, each on the stand-in. */
    @Test
    public void staffAreAddedEditedDisabledAndDeleted() throws Exception {
        RiderInforActivity screen = openStaff();
        View staff = page(screen, StoreStaffFragment.class);
        // the page's own load, as the screen opens, is in before any search (the app keeps the last answer)
        assertTrue(AppHost.waitFor(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) staff.findViewById(R.id.recycler)).getAdapter()).getData().size() > 0, 10000));
        // The add icon belongs to the activity, not to the staff page, so it is looked up on the
        // screen.
        tap(screen.findViewById(R.id.iv_add));
        StaffDetailsActivity add = open(StaffDetailsActivity.class);
        assertEquals("新增员工", text(add.findViewById(android.R.id.content), R.id.toolbar_title));
        fill(add, "冯店员", NEW_PHONE);
        // Opens the role chooser and picks the store clerk; tapping ivCheck afterwards is what
        // leads to writeOffClerk 1 in the saved record.
        tap(add.findViewById(R.id.lSelectRole));
        tap(add.findViewById(R.id.tvStoreClerk));
        tap(add.findViewById(R.id.ivCheck));
        tap(add.findViewById(R.id.tvSave));
        assertTrue(AppHost.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Reads the new user straight from the backend: role 3 follows from choosing tvStoreClerk,
        // and writeOffClerk 1 follows from the ivCheck tap.
        JsonObject added = AppHost.backend().user(NEW_PHONE);
        assertEquals(3, added.get("role").getAsInt());
        assertEquals(1, added.get("writeOffClerk").getAsInt());

        // The keyword must match exactly the one new row; any data.json user sharing it would
        // break the expected count.
        View row = search(staff, "冯", 1);
        assertEquals("店员", text(row, R.id.tv_store_staff_role));
        tap(row.findViewById(R.id.tv_edit));
        StaffDetailsActivity edit = open(StaffDetailsActivity.class);
        // The edit form fills its fields after opening, so the test waits for the stored name
        // before overwriting it; a late fill would otherwise replace the typed name.
        waitText(edit.findViewById(android.R.id.content), R.id.edStaffName, "冯店员");
        ((EditText) edit.findViewById(R.id.edStaffName)).setText("冯小店员");
        tap(edit.findViewById(R.id.tvSave));
        assertTrue(AppHost.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("冯小店员", AppHost.backend().user(NEW_PHONE).get("userName").getAsString());

        // Searching again refreshes the row so that it carries the edited name, which the disable
        // prompt quotes.
        row = search(staff, "冯", 1);
        tap(row.findViewById(R.id.img_status));
        assertTrue(withText(popup(), "您确定停用冯小店员店员吗?") != null);
        tap(popup().findViewById(R.id.tv_confirm));
        // Polls the backend record until isStop is 1, because the disable request completes
        // asynchronously.
        assertTrue(AppHost.waitFor(StaffAndRidersTest::stopped, 10000));

        // Runs a fresh search before deleting, then confirms; success means the list data empties
        // and the backend no longer has the phone.
        tap(search(staff, "冯", 1).findViewById(R.id.tv_delete));
        tap(popup().findViewById(R.id.tv_confirm));
        RecyclerView list = staff.findViewById(R.id.recycler);
        assertTrue(AppHost.waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().isEmpty(), 10000));
        assertNull(AppHost.backend().user(NEW_PHONE));
    }

    /**
     * Turns an IOException from the backend read into an AssertionError, so the method can serve
     * as the condition passed to waitFor.
     */
    private static boolean stopped() {
        try {
            return AppHost.backend().user(NEW_PHONE).get("isStop").getAsInt() == 1;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The riders tab searches the store's riders; a working rider opens his details with today's counts. */
    @Test
    public void riderDetailsShowTodaysCounts() throws Exception {
        RiderInforActivity screen = openStaff();
        View riders = page(screen, RiderFragment.class);
        RecyclerView list = riders.findViewById(R.id.recycler);
        // the page loaded its riders with the screen; shown, it loads them again
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() >= 3, 10000));
        // Showing the riders tab makes the page load again; tapAndAwaitList waits for that reload
        // so it cannot overwrite the searches below.
        AppHost.tapAndAwaitList(withText(screen.findViewById(R.id.tab), "骑手"), list);
        // a resting rider opens nothing
        tap(search(riders, "李骑手", 1));
        // Tapping the resting rider's row must not start RiderDetailsActivity.
        assertNull(nextStarted("RiderDetailsActivity"));
        tap(search(riders, "张", 1));
        RiderDetailsActivity details = open(RiderDetailsActivity.class);
        // The expected counts are asked from the backend with courierId 41 and today 1, so the
        // check follows data.json rather than fixed numbers.
        JsonObject counts = post("delivery/countCourier", LEADER, "courierId", "41", "today", "1").getAsJsonObject("data");
        View shown = details.findViewById(android.R.id.content);
        // The details load after the screen opens, so the test waits on the first figure and reads
        // the others once it shows.
        waitText(shown, R.id.tv_wait_take, counts.get("untake").getAsString());
        assertEquals(counts.get("delivering").getAsString(), text(shown, R.id.tv_sended_task));
        assertEquals("张骑手", text(shown, R.id.tv_rider_name));
    }

    /** The staff form's checks and the stand-in's refusal of a phone already in use. */
    @Test
    public void staffFormRefusesBadInput() throws Exception {
        tap(openStaff().findViewById(R.id.iv_add));
        StaffDetailsActivity add = open(StaffDetailsActivity.class);
        // The form checks the phone first: seven digits are refused with a synchronous toast
        // before any request is sent.
        fill(add, "新店员", "1380000");
        tap(add.findViewById(R.id.tvSave));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // With a valid phone and no role chosen, the next check refuses the role.
        fill(add, "新店员", "13800000037");
        tap(add.findViewById(R.id.tvSave));
        assertEquals("请选择员工角色", ShadowToast.getTextOfLatestToast());
        // CLERK's phone already exists, so only the backend can refuse it; the form then stays
        // open instead of finishing.
        fill(add, "新店员", ClerkHost.CLERK);
        tap(add.findViewById(R.id.lSelectRole));
        tap(add.findViewById(R.id.tvStoreClerk));
        tap(add.findViewById(R.id.tvSave));
        assertTrue(AppHost.waitFor(() -> "该手机号已被使用".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(!add.isFinishing());
    }
}
