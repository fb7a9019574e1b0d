/*
 * Tests for the rider's orders waiting to be taken and orders being delivered. They cover taking
 * an order through the plain confirmation or the refund popup, a cancelled or refused take,
 * calling the buyer, reporting a delivery exception, and confirming delivery through
 * SureServiceActivity. Each test opens a page of MyTaskFragment, taps a row's button and answers
 * the popup that opens. It then reads the backend's order record as JSON for the new
 * deliveryStatus, the rider id and the coordinates, and checks the list and the tab badges that
 * reload afterwards. gpsFix is set just before the confirming tap, so the location sent with the
 * request is known.
 */
package com.dorvolor.rider.modules._rider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules._rider.task.MyTaskFragment;
import com.dorvolor.rider.modules._rider.task.SendingFragment;
import com.dorvolor.rider.modules._rider.task.SureServiceActivity;
import com.dorvolor.rider.modules._rider.task.WaitTakeFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Take an order (with and without refunds, at a location fix); delivering (exception, confirm via SureServiceActivity). */
public class RiderTakeAndDeliverTest extends RiderAppTest {

    /**
     * Reads the order's deliveryStatus from the backend, so the tests check what the app sent
     * rather than what the screen shows. Values used in these tests: 6 before taking, 7 once
     * taken, 8 delivered, 10 cancelled by the store and 12 after an exception report.
     */
    private int status(String orderNo) {
        return backend.order(orderNo).get("deliveryStatus").getAsInt();
    }

    @Test
    public void takingAnOrderClaimsItAtTheLocationFixAndReloadsTheList() throws Exception {
        // Page 1 of the task pager lists the orders waiting to be taken.
        MyTaskFragment tasks = openTasks(loginAsRider(), 1);
        RecyclerView list = list(page(tasks, WaitTakeFragment.class));
        assertEquals("取货", text(row(list, "D20003"), R.id.tv_send));
        row(list, "D20003").findViewById(R.id.tv_send).performClick();
        PopupWindow confirm = popup();
        assertEquals("确定接单吗?", text(confirm.getContentView(), R.id.confirm_title_text));
        // The fix is set after the popup opens and before the confirming tap, and the coordinates
        // checked below show that the take request carries it.
        gpsFix(22.5366, 113.9311);
        tap(confirm, R.id.tv_confirm);
        // The wait ends only when D20003 is gone and the reloaded rows are present, not at a
        // moment when the list is simply empty.
        AppHost.waitFor(() -> !shows(list, "D20003") && !orders(list).isEmpty(), WAIT);

        JsonObject order = backend.order("D20003");
        assertEquals(7, order.get("deliveryStatus").getAsInt());
        // 41 is the logged-in rider's id, so the order is now claimed by this rider.
        assertEquals(41, order.get("horsemanId").getAsInt());
        assertEquals("22.5366", order.get("claimLat").getAsString());
        assertEquals("113.9311", order.get("claimLng").getAsString());
        assertEquals(Arrays.asList("D20004", "D20005"), orders(list));
        // The taken order moves from page 1 to page 2, so page 1's badge drops from 3 to 2 and
        // page 2's rises from 3 to 4.
        assertEquals("2", badge(tasks, 1));
        assertEquals("4", badge(tasks, 2));
    }

    @Test
    public void anOrderWithRefundsIsTakenFromTheRefundList() throws Exception {
        MyTaskFragment tasks = openTasks(loginAsRider(), 1);
        RecyclerView list = list(page(tasks, WaitTakeFragment.class));
        row(list, "D20004").findViewById(R.id.tv_send).performClick();
        // D20004 has refunds, so its take opens a popup listing them (one item here) instead of
        // the plain confirmation, and that popup's confirm button takes the order.
        PopupWindow refunds = popup();
        RecyclerView items = refunds.getContentView().findViewById(R.id.recycler_view);
        assertEquals(1, items.getAdapter().getItemCount());
        gpsFix(22.5370, 113.9320);
        tap(refunds, R.id.tv_confirm);
        AppHost.waitFor(() -> !shows(list, "D20004") && !orders(list).isEmpty(), WAIT);
        assertEquals(7, status("D20004"));
        // The latitude sent as 22.5370 reads back from the backend as 22.537, without the trailing
        // zero.
        assertEquals("22.537", backend.order("D20004").get("claimLat").getAsString());
        assertFalse(refunds.isShowing());
        assertEquals(Arrays.asList("D20003", "D20005"), orders(list));
    }

    @Test
    public void aTakeTheStandInRefusesShowsItsMessageAndAChangeOfMindSendsNothing() throws Exception {
        MyTaskFragment tasks = openTasks(loginAsRider(), 1);
        RecyclerView list = list(page(tasks, WaitTakeFragment.class));
        // cancelling the confirmation sends nothing
        row(list, "D20005").findViewById(R.id.tv_send).performClick();
        // tv_cancel closes the confirmation. After 300 ms the status is still 6, so no take
        // request was sent.
        tap(popup(), R.id.tv_cancel);
        AppHost.waitFor(() -> false, 300);
        assertEquals(6, status("D20005"));

        // the store cancels the delivery meanwhile; the take is refused with the stand-in's reason
        post("13800000021", "delivery/appStoreCancel", "orderNo=D20005");
        // The row is still listed because the list has not reloaded since the store cancelled, so
        // the take is sent for an order the backend now holds at status 10.
        row(list, "D20005").findViewById(R.id.tv_send).performClick();
        tap(popup(), R.id.tv_confirm);
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null, WAIT);
        // The toast shows the backend's refusal message unchanged, and the status stays 10.
        assertEquals("订单当前状态为已取消，不能执行该操作", ShadowToast.getTextOfLatestToast());
        assertEquals(10, status("D20005"));
    }

    @Test
    public void callingTheBuyerAndReportingAnExceptionWithTheChosenReason() throws Exception {
        // Page 2 lists the orders being delivered.
        MyTaskFragment tasks = openTasks(loginAsRider(), 2);
        RecyclerView list = list(page(tasks, SendingFragment.class));
        row(list, "D20006").findViewById(R.id.iv_phone).performClick();
        tap(popup(), R.id.tv_confirm);
        // Confirming the phone popup dials the buyer's number as a tel: URI.
        assertEquals("tel:13900000006", dialed(2000));
        // iv_call opens the exception popup, titled with the buyer's name, not a second call.
        row(list, "D20006").findViewById(R.id.iv_call).performClick();
        PopupWindow reasons = popup();
        assertEquals("梁同学", text(reasons.getContentView(), R.id.task_title));
        // tab2 picks the second reason and confirm sends it; the wait ends when the popup closes.
        tap(reasons, R.id.tab2);
        tap(reasons, R.id.confirm);
        AppHost.waitFor(() -> !reasons.isShowing(), WAIT);
        // 12 is the exception status. The chosen reason is stored as exceptionDes and appears in
        // the row's tv_reason once the list reloads.
        assertEquals(12, status("D20006"));
        assertEquals("顾客拒收", backend.order("D20006").get("exceptionDes").getAsString());
        AppHost.waitFor(() -> text(row(list, "D20006"), R.id.tv_reason).equals("顾客拒收"), WAIT);
        assertEquals("顾客拒收", text(row(list, "D20006"), R.id.tv_reason));
    }

    @Test
    public void confirmingDeliveryGoesThroughSureServiceAndTheListReloadsOnResult101() throws Exception {
        RiderMainActivity main = loginAsRider();
        MyTaskFragment tasks = openTasks(main, 2);
        RecyclerView list = list(page(tasks, SendingFragment.class));
        // D20006 has no refunds, so its button opens SureServiceActivity directly, with no refund
        // popup.
        assertEquals("确认送达", text(row(list, "D20006"), R.id.tv_send));
        row(list, "D20006").findViewById(R.id.tv_send).performClick();
        // The screen is only recorded as started, so the test launches it with that same intent,
        // and its fields must show D20006's buyer, phone, address and order number.
        Intent request = started(SureServiceActivity.class, WAIT);
        Activity sure = AppHost.launch(SureServiceActivity.class, request);
        assertEquals(Arrays.asList("梁同学", "13900000006", "学府路1号 学生公寓2栋108", "D20006"), Arrays.asList(
                text(sure, R.id.tv_name), text(sure, R.id.tv_phone), text(sure, R.id.tv_address), text(sure, R.id.tv_order)));
        gpsFix(22.5361, 113.9322);
        ((EditText) sure.findViewById(R.id.ed_code)).setText("8866");
        ((EditText) sure.findViewById(R.id.ed_remark)).setText("放在门卫室");
        // Submit opens a confirmation. Confirming it sends the code, remark and location, and the
        // screen then finishes.
        sure.findViewById(R.id.tv_submit).performClick();
        tap(popup(), R.id.tv_confirm);
        AppHost.waitFor(sure::isFinishing, WAIT);

        JsonObject order = backend.order("D20006");
        // 8 is delivered, and the remark and the delivery coordinates are the ones typed and fixed
        // above.
        assertEquals(8, order.get("deliveryStatus").getAsInt());
        assertEquals("放在门卫室", order.get("horsemanSentRemark").getAsString());
        assertEquals("22.5361", order.get("deliveryLat").getAsString());
        assertEquals("113.9322", order.get("deliveryLng").getAsString());
        // Android hands the result to the rider's home, whose task page reloads the list shown
        assertTrue(shows(list, "D20006"));
        // Hands SureServiceActivity's result for the original request back to main; the test name
        // gives that result as 101.
        returnResult(main, request, sure);
        AppHost.waitFor(() -> !shows(list, "D20006") && !orders(list).isEmpty(), WAIT);
        // The reloaded list holds the two other orders being delivered, D20008 above D20007, and
        // the page 2 badge falls to 2.
        assertEquals(Arrays.asList("D20008", "D20007"), orders(list));
        assertEquals("2", badge(tasks, 2));
    }

    @Test
    public void deliveringAnOrderWithRefundsListsThemBeforeTheConfirmScreen() throws Exception {
        MyTaskFragment tasks = openTasks(loginAsRider(), 2);
        RecyclerView list = list(page(tasks, SendingFragment.class));
        row(list, "D20007").findViewById(R.id.tv_send).performClick();
        PopupWindow refunds = popup();
        // D20007 has one refund, and it is listed before the confirm screen opens.
        assertEquals(1, ((RecyclerView) refunds.getContentView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        tap(refunds, R.id.tv_confirm);
        // The confirm screen gets the order number as the orderNo extra. The order stays at status
        // 7 because delivery has not been submitted yet.
        assertEquals("D20007", started(SureServiceActivity.class, WAIT).getStringExtra("orderNo"));
        assertEquals(7, status("D20007"));
    }
}
