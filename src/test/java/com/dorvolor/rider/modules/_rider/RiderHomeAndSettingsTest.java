/*
 * Tests that log in as the rider and check the main screen against the backend's seeded orders,
 * messages and user. They cover the home counters and message list, and how one counter card jumps
 * to a filtered completed list. They cover the settings rows and the two work-status buttons,
 * which must change the status in the session, in the backend's user record and in the toolbar
 * icon. They also cover the settings row and header icon that open the version check and account
 * editing screens. Each test finds its fragments through the main activity's fragment manager and
 * waits on the UI, because the screens fill only after their requests return.
 */
package com.dorvolor.rider.modules._rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules._rider.manage.RiderManagerFragment;
import com.dorvolor.rider.modules._rider.task.CompletedFragment;
import com.dorvolor.rider.modules._rider.task.MyTaskFragment;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.VersionBean;
import com.dorvolor.rider.modules._rider.setting.ModifySettingActivity;
import com.dorvolor.rider.modules._rider.setting.SettingFragment;
import com.dorvolor.rider.modules.start.CheckVersionActivity;
import com.dorvolor.rider.utils.SpUtil;
import android.widget.ImageView;
import android.widget.PopupWindow;
import java.util.Arrays;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

/** Home dashboard and its cards; profile and work status; reached from the settings. */
public class RiderHomeAndSettingsTest extends RiderAppTest {

    @Test
    public void homeShowsTodaysCountsAndMessagesAndACardOpensThatCompletedList() throws Exception {
        RiderMainActivity main = loginAsRider();
        View home = fragment(main.getSupportFragmentManager().getFragments(), RiderManagerFragment.class).getView();
        // the rider's own orders today: delivered D20009 on time, D20010 late, D20011 refunded
        AppHost.waitFor(() -> text(home, R.id.tv_day_total).equals("2"), WAIT);
        // The wait ends on the first counter, so the other three come from the same load. The day
        // total is 2 while three orders are counted on the cards, so the refunded one has its own
        // card but is not part of the day total.
        assertEquals("2", text(home, R.id.tv_day_total));
        assertEquals("1", text(home, R.id.tv_sended_task));
        assertEquals("1", text(home, R.id.tv_time_out));
        assertEquals("1", text(home, R.id.tv_refund));
        // Messages load apart from the counts, so the test waits for the new-order message for
        // D20003 before checking it.
        AppHost.waitFor(() -> AppHost.texts(main).contains("您有新的配送订单 D20003，请及时取货"), WAIT);
        assertTrue(AppHost.texts(main).contains("您有新的配送订单 D20003，请及时取货"));

        // the overtime card: Task tab, Completed page (its load with the login in first), overtime toggle
        MyTaskFragment tasks = fragment(main.getSupportFragmentManager().getFragments(), MyTaskFragment.class);
        // The Completed page must first show D20009 under its default filter, which shows that its
        // own first load is done; the later change to D20010 can then only come from the card.
        RecyclerView completed = list(page(tasks, CompletedFragment.class));
        AppHost.waitFor(() -> orders(completed).contains("D20009"), WAIT);
        // Tapping this card moves to the Task tab and the overtime filter, and the wait ends when
        // the late order D20010 is listed.
        home.findViewById(R.id.ll_received_task).performClick();
        AppHost.waitFor(() -> orders(completed).contains("D20010"), WAIT);
        // Item 1 of the main pager is the Task tab, and item 3 of the task pager is the Completed
        // page.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
        assertEquals(3, ((ViewPager) tasks.getView().findViewById(R.id.vp)).getCurrentItem());
        // Only D20010 is left, so the list was replaced by the overtime rows rather than added to.
        assertEquals(java.util.Collections.singletonList("D20010"), orders(completed));

        // back home: the messages load again, a new one with them, and each is listed once
        backend.pushMessage(RIDER, "新订单", "您有新的配送订单 D20004，请及时取货", "D20004");
        // The message is pushed before the Home tab is tapped, so the reload the tap causes finds
        // it.
        main.findViewById(R.id.itv_home).performClick();
        AppHost.waitFor(() -> AppHost.texts(main).contains("您有新的配送订单 D20004，请及时取货"), WAIT);
        // After two loads the D20003 message must still appear exactly once, which fails if a
        // reload adds to the old list instead of replacing it.
        assertEquals(1, java.util.Collections.frequency(AppHost.texts(main), "您有新的配送订单 D20003，请及时取货"));
    }

    /**
     * Waits until the settings list has bound the given adapter position, then returns that row's
     * view. findViewHolderForAdapterPosition returns null for a position that is not laid out yet,
     * so reading itemView straight away could throw.
     */
    private static View settingsRow(RecyclerView rows, int position) {
        AppHost.waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null, WAIT);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void profileShowsTheStandInsUserAndTheWorkSwitchReachesSessionIconAndRow() throws Exception {
        RiderMainActivity main = loginAsRider();
        main.findViewById(R.id.itv_setting).performClick();
        RecyclerView rows = fragment(main.getSupportFragmentManager().getFragments(), SettingFragment.class)
                .getView().findViewById(R.id.recycler);
        // Waiting on the store row shows that the user info has arrived. Rows 0, 1 and 4 hold the
        // phone, name and store, and row 3 holds the two status buttons.
        AppHost.waitFor(() -> text(settingsRow(rows, 4), R.id.tv_right_7_1).equals("学府路店"), WAIT);
        assertEquals(Arrays.asList("13800000041", "张骑手", "学府路店"), Arrays.asList(text(settingsRow(rows, 0), R.id.tv_right_7_1),
                text(settingsRow(rows, 1), R.id.tv_right_7_1), text(settingsRow(rows, 4), R.id.tv_right_7_1)));
        // The labels are compared as a pair, delivery button first and order button second, both
        // here and after each switch.
        assertEquals(Arrays.asList("开始配送", "停止接单"), Arrays.asList(text(settingsRow(rows, 3), R.id.btn_delvery),
                text(settingsRow(rows, 3), R.id.btn_order)));

        // working: the highlighted button asks to rest
        settingsRow(rows, 3).findViewById(R.id.btn_delvery).performClick();
        // popup() returns the latest popup, so it is read right after the click that opens the
        // confirmation.
        PopupWindow confirm = popup();
        assertEquals("你确定要休息吗?", text(confirm.getContentView(), R.id.confirm_title_text));
        tap(confirm, R.id.tv_confirm);
        // Status 0 is resting. The change must reach the session, the backend's user record and
        // the toolbar icon, so each of the three is checked.
        AppHost.waitFor(() -> UserSession.getInstance().getUserInfo().getStatus() == 0, WAIT);
        assertEquals(0, backend.user(RIDER).get("status").getAsInt());
        // The drawable's shadow records the resource it was created from, which tells which status
        // icon is shown.
        assertEquals(R.drawable.ic_status_off, shadowOf(((ImageView) main.findViewById(R.id.img_status)).getDrawable()).getCreatedFromResId());
        // The row's labels change only when it is bound again, so the test waits for the first
        // label before comparing both.
        AppHost.waitFor(() -> text(settingsRow(rows, 3), R.id.btn_delvery).equals("停止配送"), WAIT);
        assertEquals(Arrays.asList("停止配送", "开始接单"), Arrays.asList(text(settingsRow(rows, 3), R.id.btn_delvery),
                text(settingsRow(rows, 3), R.id.btn_order)));

        // resting: asking to rest again prompts nothing; the other button starts work
        settingsRow(rows, 3).findViewById(R.id.btn_delvery).performClick();
        // A condition that never holds makes waitFor simply let 300 ms of background work run,
        // which gives any wrongly opened popup time to appear.
        AppHost.waitFor(() -> false, 300);
        assertFalse(confirm.isShowing());
        settingsRow(rows, 3).findViewById(R.id.btn_order).performClick();
        // popup() is read again here because the order button shows a new confirmation.
        assertEquals("你确定要开工吗?", text(popup().getContentView(), R.id.confirm_title_text));
        tap(popup(), R.id.tv_confirm);
        // Status 1 is working again, and the icon must switch back to ic_status_on.
        AppHost.waitFor(() -> UserSession.getInstance().getUserInfo().getStatus() == 1, WAIT);
        assertEquals(1, backend.user(RIDER).get("status").getAsInt());
        assertEquals(R.drawable.ic_status_on, shadowOf(((ImageView) main.findViewById(R.id.img_status)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void accountSettingsAndTheVersionCheckAreReachedFromTheSettings() throws Exception {
        // the rider earlier put off version 1.1.0, so its row offers the update
        SpUtil.putString("version", "1.1.0");
        // The version is stored before login, so it is in place when the settings screen is built.
        RiderMainActivity main = loginAsRider();
        main.findViewById(R.id.itv_setting).performClick();
        View settings = fragment(main.getSupportFragmentManager().getFragments(), SettingFragment.class).getView();
        RecyclerView rows = settings.findViewById(R.id.recycler);
        // Position 5 is the version row, and its btn_7_1 button is visible because a version is
        // stored.
        View version = settingsRow(rows, 5);
        assertEquals(View.VISIBLE, version.findViewById(R.id.btn_7_1).getVisibility());
        version.findViewById(R.id.btn_7_1).performClick();
        // The intent that starts CheckVersionActivity carries a VersionBean under versionBean, and
        // its version must be the stored 1.1.0.
        VersionBean offered = (VersionBean) started(CheckVersionActivity.class, WAIT).getSerializableExtra("versionBean");
        assertEquals("1.1.0", offered.getVersion());

        // The edit icon in the settings header must start ModifySettingActivity. The test checks
        // only that it is started.
        settings.findViewById(R.id.img_modify).performClick();
        started(ModifySettingActivity.class, WAIT);
    }
}
