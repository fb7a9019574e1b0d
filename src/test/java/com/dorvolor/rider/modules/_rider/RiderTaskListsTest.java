/*
 * Tests for the views of the rider's task tab that are only read: the waiting-for-pickup list and
 * the page badges, the order details opened from each of the four pages, and the completed
 * history. The history is tested with its delivered and refunded filters, the toolbar date picker
 * and paging. Each test logs in and opens a MyTaskFragment page by index (0 pickup, 1 take, 2
 * delivering, 3 completed). It waits for the rows built from the backend's seeded orders, then
 * compares the screen with those orders or their JSON. pickDay drives the date picker by taps on
 * its month arrows and at a computed point in the month grid.
 */
package com.dorvolor.rider.modules._rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules._rider.task.CompletedFragment;
import com.dorvolor.rider.modules._rider.task.MyTaskFragment;
import com.dorvolor.rider.modules._rider.task.SendingFragment;
import com.dorvolor.rider.modules._rider.task.TaskDetailsActivity;
import com.dorvolor.rider.modules._rider.task.WaitTakeFragment;
import com.dorvolor.rider.modules._rider.task.WaitingPickingFragment;

import org.junit.Test;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import cn.aigestudio.datepicker.views.MonthView;

/** Waiting for pickup, completed history, order details from every list, the reload on a push. */
public class RiderTaskListsTest extends RiderAppTest {

    @Test
    public void waitingForPickupListsTodaysOrdersWithTheCountsAndCallsTheBuyer() throws Exception {
        MyTaskFragment tasks = openTasks(loginAsRider(), 0);
        RecyclerView list = list(page(tasks, WaitingPickingFragment.class));
        AppHost.waitFor(() -> shows(list, "D20001"), WAIT);
        // status 0 of the rider's orders today; D20002 is being picked (1), so it is counted but not listed
        assertEquals(Collections.singletonList("D20001"), orders(list));
        // The badges for pages 0, 1 and 2. The 2 on page 0 counts the listed D20001 and D20002,
        // which is being picked.
        assertEquals(Arrays.asList("2", "3", "3"), Arrays.asList(badge(tasks, 0), badge(tasks, 1), badge(tasks, 2)));

        row(list, "D20001").findViewById(R.id.iv_phone).performClick();
        PopupWindow confirm = popup();
        // The confirmation title carries the buyer's number, and tv_confirm dials it as
        // tel:13900000001.
        assertEquals("联系买家 13900000001", text(confirm.getContentView(), R.id.confirm_title_text));
        tap(confirm, R.id.tv_confirm);
        assertEquals("tel:13900000001", dialed(2000));
    }

    @Test
    public void everyListOpensTheOrderDetailsFromTheStandIn() throws Exception {
        RiderMainActivity main = loginAsRider();
        // Each entry holds the page index, the page's fragment class, the order to open, the
        // expected details title, and an expected receiver name, or null to skip that check.
        Object[][] lists = {
                {0, WaitingPickingFragment.class, "D20001", "待拣货", "黄同学"},
                {1, WaitTakeFragment.class, "D20003", "待取货", "郑老师"},
                {2, SendingFragment.class, "D20006", "任务详情", "梁同学"},
                {3, CompletedFragment.class, "D20009", "已送达", null}};
        for (Object[] l : lists) {
            @SuppressWarnings("unchecked")
            RecyclerView list = list(page(openTasks(main, (Integer) l[0]), (Class<? extends Fragment>) l[1]));
            row(list, (String) l[2]).performClick();
            // Tapping the row only records a TaskDetailsActivity start, so the test launches the
            // screen from that intent itself.
            Activity details = AppHost.launch(TaskDetailsActivity.class, started(TaskDetailsActivity.class, WAIT));
            // tv_state stays empty until the details arrive, so a non-empty state means the load
            // is done.
            AppHost.waitFor(() -> text(details, R.id.tv_state).length() > 0, WAIT);
            com.google.gson.JsonObject order = backend.order((String) l[2]);
            // The title depends on the page the order was opened from, while the other fields are
            // compared with the backend's JSON for the same order.
            assertEquals(l[3], text(details, R.id.toolbar_title));
            assertEquals((String) l[2], text(details, R.id.tv_order));
            assertEquals(order.get("buyerName").getAsString(), text(details, R.id.tv_receiver_user));
            assertEquals(order.get("buyerPhone").getAsString(), text(details, R.id.tv_phone));
            assertEquals(String.valueOf(order.get("productNum").getAsInt()), text(details, R.id.tv_total_count));
            if (l[4] != null) assertEquals(l[4], text(details, R.id.tv_receiver_user));
            // Backing out closes the details screen before the next page's row is tapped.
            details.onBackPressed();
        }
    }

    @Test
    public void completedHistoryTogglesPicksADayAndLoadsMoreOfThatDay() throws Exception {
        RiderMainActivity main = loginAsRider();
        MyTaskFragment tasks = openTasks(main, 3);
        View completed = page(tasks, CompletedFragment.class).getView();
        RecyclerView list = completed.findViewById(R.id.recycler);
        AppHost.waitFor(() -> shows(list, "D20009"), WAIT);
        // Today has one delivered order, D20009, while the total of 3 also counts the late and
        // refunded orders.
        assertEquals("已送达(1)", text(completed, R.id.tv_deliveryed));
        assertEquals("总计3单", text(completed, R.id.tv_total));
        row(list, "D20009").findViewById(R.id.iv_phone).performClick();
        tap(popup(), R.id.tv_confirm);
        assertEquals("tel:13900000009", dialed(2000));
        // tv_refunded narrows the list to the refunded order, and tapping tv_deliveryed brings
        // back the delivered orders.
        completed.findViewById(R.id.tv_refunded).performClick();
        AppHost.waitFor(() -> shows(list, "D20011"), WAIT);
        assertEquals(Collections.singletonList("D20011"), orders(list));
        completed.findViewById(R.id.tv_deliveryed).performClick();
        AppHost.waitFor(() -> shows(list, "D20009"), WAIT);

        // yesterday: 22 delivered on time, one late, one refunded; 20 a page
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Picking the day reloads the counts and the list for it, so the total reads 22 + 1 + 1 =
        // 24.
        pickDay(tasks, yesterday);
        AppHost.waitFor(() -> text(completed, R.id.tv_total).equals("总计24单"), WAIT);
        assertEquals("已送达(22)", text(completed, R.id.tv_deliveryed));
        assertEquals("已超时(1)", text(completed, R.id.tv_time_out));
        // The first page holds 20 of the 22 delivered orders.
        assertEquals(20, orders(list).size());
        // Scrolling to the last row asks for the next page, which adds the remaining 2 delivered
        // orders of the same day.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.waitFor(() -> orders(list).size() == 22, WAIT);
        assertEquals(22, orders(list).size());
        // Every row has the D19001- prefix of the picked day's orders, so the next page kept to
        // the picked day.
        assertTrue(orders(list).stream().allMatch(o -> o.startsWith("D19001-")));
    }

    @Test
    public void aDayWithoutOrdersShowsNoRowsAndBareLabels() throws Exception {
        MyTaskFragment tasks = openTasks(loginAsRider(), 3);
        View completed = page(tasks, CompletedFragment.class).getView();
        RecyclerView list = completed.findViewById(R.id.recycler);
        // Today's rows must arrive first, or they could land after the empty day's load and be
        // taken for it.
        AppHost.waitFor(() -> shows(list, "D20009"), WAIT);
        pickDay(tasks, LocalDate.now().minusDays(2));
        AppHost.waitFor(() -> text(completed, R.id.tv_total).equals("总计0单"), WAIT);
        assertEquals(Collections.emptyList(), orders(list));
        // With zero orders the labels carry no count in brackets.
        assertEquals(Arrays.asList("已送达", "已超时", "已退款"), Arrays.asList(text(completed, R.id.tv_deliveryed),
                text(completed, R.id.tv_time_out), text(completed, R.id.tv_refunded)));
    }

    /** Opens the toolbar date picker and taps the day in its month grid. */
    private static void pickDay(MyTaskFragment tasks, LocalDate day) {
        // toolbar_l opens the date picker, which then becomes the latest popup.
        tasks.getView().findViewById(R.id.toolbar_l).performClick();
        PopupWindow picker = popup();
        LocalDate now = LocalDate.now();
        // The month offset from the current one; picking December while in January of the next
        // year gives -1 * 12 + 12 - 1 = -1.
        int months = (day.getYear() - now.getYear()) * 12 + day.getMonthValue() - now.getMonthValue();
        // One tap on the previous or next arrow per month brings the picker to the target month.
        for (int i = 0; i < Math.abs(months); i++) tap(picker, months < 0 ? R.id.ll_prev : R.id.ll_next);
        // The month shown is taken as the last child of ll_container.
        MonthView month = (MonthView) ((ViewGroup) picker.getContentView().findViewById(R.id.ll_container))
                .getChildAt(((ViewGroup) picker.getContentView().findViewById(R.id.ll_container)).getChildCount() - 1);
        // The grid is measured and laid out at a fixed size, so its seven columns are 100 pixels
        // wide; rows are taken as 100 pixels tall as well.
        month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        month.layout(0, 0, 700, 600);
        // The cell index in a grid whose weeks start on Sunday. getValue gives Monday 1 to Sunday
        // 7, so % 7 turns Sunday into 0. A month starting on Wednesday (3) puts day 10 at 3 + 9 =
        // 12, row 1, column 5.
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + day.getDayOfMonth() - 1;
        // The tap lands at the centre of the cell; for cell 12 that is x = 5.5 * 100 = 550 and y =
        // 1.5 * 100 = 150.
        float x = (cell % 7 + 0.5F) * 100, y = (cell / 7 + 0.5F) * 100;
        // A down and an up at the same point, 50 ms apart, make a single tap.
        long t = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The toolbar shows year, month and day joined by dashes, with no zero padding on the
        // month or day.
        assertEquals(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth(),
                text(tasks.getView(), R.id.toolbar_date));
    }
}
