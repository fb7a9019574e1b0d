/*
 * Drives the clerk's order screens under Robolectric through the ClerkScreens helpers and checks
 * each result twice: once in the rendered views and once in the order data read back through ask.
 * Each test reaches a screen through home and the order center, or launches an activity directly
 * with an orderNo extra. It then taps views and popups and uses until to wait for asynchronous
 * loads before asserting. Tests change shared order state (print counts, refund flags,
 * write-offs), so setUp calls reset before each one and tearDown calls clicksEnabled after each
 * one.
 */
package com.dorvolor.rider.modules.clerk.order;

import static com.dorvolor.rider.modules.clerk.order.ClerkScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.RefundEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Delivery order details and order details (print, return confirm, call, copy; apply handling is in WorkOrderTest),
 * merchant refund by quantity and by amount, refund review with voucher images, row actions
 * (write-off, asking customer service to write off, confirming a self pickup).
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsRefundsAndActionsTest {

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed ones included, so whatever clicksEnabled
        // restores is back in place before the next test starts.
        clicksEnabled();
    }

    @Before
    public void setUp() {
        // Later assertions read print counts, refund limits and statuses from the server side, so
        // every test must begin from the same reset state.
        reset();
        // The phone buttons end in an ACTION_CALL intent, which Android guards with CALL_PHONE;
        // granting it on the Robolectric application lets dial() see that intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    private static JsonObject detail(String orderNo) throws Exception {
        // Returns only the "data" object; tests read status names and flags from it after a UI
        // action to confirm the change reached the server side.
        return ask(CLERK, "app/order/detail", "orderNo=" + orderNo).getAsJsonObject("data");
    }

    private static int printCount(String orderNo) throws Exception {
        // Read fresh on each call, so tests take a count before printing and expect exactly one
        // more afterwards instead of assuming an absolute number.
        return ask(CLERK, "app/order/detail", "orderNo=" + orderNo).getAsJsonObject("data").get("printCount").getAsInt();
    }

    private static String clipboard() {
        // Reads the first item of the primary clip; if nothing was copied, getPrimaryClip gives
        // null and this throws, failing the test.
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Confirms the dial prompt and returns the call the app hands to the phone. */
    private static Intent dial() {
        // Confirms the dial popup first; nextIntent then returns the intent the app started, and
        // the assertion rejects anything that is not ACTION_CALL.
        tapPopup(R.id.tv_confirm);
        Intent call = nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call;
    }

    /** A row of the delivery list opens its details; return confirm, print, copy, call, apply handling. */
    @Test
    public void deliveryOrderDetailsAndActions() throws Exception {
        OrderToHomeFragment list = fragment(openOrderCenter(home(CLERK)), OrderToHomeFragment.class);
        tapText(list.tab, "进行中");
        // The list loads asynchronously, so the test waits until C1008 is among the rows before
        // tapping it; tapping earlier would find no row.
        until(() -> orderNos(list.recycler).contains("C1008"));
        tap(row(list.recycler, "C1008"));
        ToHomeOrderDetailsActivity details = follow(ToHomeOrderDetailsActivity.class);
        until(() -> "C1008".equals(details.tvOrderNo.getText().toString()));
        assertEquals("配送中", details.tvOrderStatus.getText().toString());
        assertEquals("配送异常", details.tvSendStatus.getText().toString());
        // The totals line shows the amount without decimals (￥25), while tvRealPrice shows the
        // same 25 as "￥ 25.0" with a space and one decimal.
        assertEquals("共1件,商品合计￥25", details.tvNumGoodCount.getText().toString());
        assertEquals("￥ 25.0", details.tvRealPrice.getText().toString());
        assertEquals(View.VISIBLE, details.lCode.getVisibility());

        // the Dada rider brought the goods back: 确认返还 → 已返还
        assertEquals("确认返还?", details.tvSureReturn.getText().toString());
        // Return confirmation goes through a popup; only after tv_confirm does the label change
        // and the order's dadaPeisongReturn become 1.
        tap(details.tvSureReturn);
        tapPopup(R.id.tv_confirm);
        until(() -> "货物已返还".equals(details.tvSureReturn.getText().toString()));
        assertEquals(1, ask(CLERK, "app/order/detail", "orderNo=C1008").getAsJsonObject("data").get("dadaPeisongReturn").getAsInt());

        int printed = printCount("C1008");
        // Compares against the count taken just before, so earlier prints of C1008 in the same
        // state do not matter.
        tap(details.tvPrinter);
        until(() -> "打印成功".equals(toast()));
        assertEquals(printed + 1, printCount("C1008"));

        // tv_copy is looked up by id on the activity; it copies the bare order number, not the
        // labelled text.
        tap(details.findViewById(R.id.tv_copy));
        assertEquals("C1008", clipboard());

        tap(details.tvPhone);
        // The dial intent carries a tel: URI built from the buyer's phone number for C1008.
        assertEquals("tel:13911110008", dial().getData().toString());
    }

    /** Goods rows carry their gifts; a goods row being refunded opens its refund rows, whose number is copied. */
    @Test
    public void detailsShowGiftsAndRefundRows() throws Exception {
        home(CLERK);
        // Launched directly with orderNo and isRefund 0 rather than from a list row; home(CLERK)
        // runs first so a clerk session exists.
        ToHomeOrderDetailsActivity gifts = AppHost.launch(ToHomeOrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ToHomeOrderDetailsActivity.class).putExtra("orderNo", "C1001").putExtra("isRefund", 0));
        until(() -> gifts.recycler.getAdapter().getItemCount() == 3);
        // A gift appears as its own row whose text is indented with four tab characters, which is
        // how it is told apart from a goods row.
        assertTrue(entryTexts(gifts.recycler).contains("\t\t\t\t小餐包"));

        ToHomeOrderDetailsActivity refunded = AppHost.launch(ToHomeOrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ToHomeOrderDetailsActivity.class).putExtra("orderNo", "C1009").putExtra("isRefund", 0));
        until(() -> refunded.recycler.getAdapter().getItemCount() == 3);
        // Expanding the first goods row inserts its refund rows directly below it, so the refund
        // row is then at position 1.
        tap(at(refunded.recycler, 0).findViewById(R.id.iv_show_refund));
        until(() -> entryTexts(refunded.recycler).contains("R5001"));
        View refundRow = at(refunded.recycler, 1);
        assertEquals("R5001", ((TextView) refundRow.findViewById(R.id.tv_refund_id)).getText().toString());
        // The refund row's action icon copies the refund number R5001 to the clipboard.
        tap(refundRow.findViewById(R.id.iv_refund_action));
        assertEquals("R5001", clipboard());
    }

    /** The order details screen (opened with an order number, as the refund statistics do). */
    @Test
    public void orderDetailsPrintCopyCall() throws Exception {
        home(CLERK);
        OrderDetailsActivity details = AppHost.launch(OrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("orderNo", "C1014"));
        // Unlike the delivery details screen, this one prefixes the number with "订单号: ", so the
        // wait compares the full label.
        until(() -> "订单号: C1014".equals(details.tvOrderNo.getText().toString()));
        assertEquals("已完成", details.tvOrderStatus.getText().toString());
        assertEquals("张骑手", details.tvSendUser.getText().toString());
        assertEquals("￥ 77.0", details.tvNeedPay.getText().toString());
        // C1014 has two goods lines, hence two adapter items.
        assertEquals(2, details.recycler.getAdapter().getItemCount());

        int printed = printCount("C1014");
        tap(details.tvPrinter);
        until(() -> "打印成功".equals(toast()));
        assertEquals(printed + 1, printCount("C1014"));
        tap(details.findViewById(R.id.tv_copy));
        assertEquals("C1014", clipboard());
        tap(details.tvPhone);
        assertEquals("tel:13911110014", dial().getData().toString());
    }

    /** The goods lines of an order as the stand-in's refund check gives them. */
    private static JsonArray refundable(String orderNo) throws Exception {
        // Each entry carries the flags the tests check after a refund: inRefund, fullRefunded and
        // limitRefundFee.
        return ask(CLERK, "app/order/checkCanRefund", "orderNo=" + orderNo).getAsJsonObject("data").getAsJsonArray("list");
    }

    private static String popupText(int id) {
        // Qualified with ClerkScreens because an unqualified call would resolve to this same
        // method and recurse; this wrapper only turns the returned view into its text.
        return ClerkScreens.popupText(id).getText().toString();
    }

    /** 主动退款 of a finished order refunds every piece still refundable; the line in refund stays out. */
    @Test
    public void merchantRefundByQuantityFromTheList() throws Exception {
        OrderToHomeFragment list = fragment(openOrderCenter(home(CLERK)), OrderToHomeFragment.class);
        tapText(list.tab, "已完成");
        until(() -> orderNos(list.recycler).contains("C1009"));
        TextView refund = row(list.recycler, "C1009").findViewById(R.id.btn_active_refund);
        assertEquals("主动退款", refund.getText().toString());
        tap(refund);
        // Several popups can be shown in turn; waiting for tab_layout ensures it is the refund
        // sheet, not an earlier dialog.
        until(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.tab_layout) != null);
        assertTrue(entryTexts(popup().getContentView().findViewById(R.id.recycler_view)).contains("退款中"));
        // Four pieces and 43.90 count only the lines still refundable; the line marked 退款中 adds
        // nothing.
        assertEquals("4", popupText(R.id.tv_count));
        assertEquals("43.90", popupText(R.id.tv_submit_btn_placeholder));

        // tv_amount acts as the submit button here; it opens a second popup with btn_confirm
        // rather than refunding at once.
        tapPopup(R.id.tv_amount);
        until(() -> popup().getContentView().findViewById(R.id.btn_confirm) != null);
        assertEquals("确定主动退款给用户吗？", popupText(R.id.tv_name));
        tapPopup(R.id.btn_confirm);
        until(() -> "申请成功".equals(toast()));
        JsonArray lines = refundable("C1009");
        assertTrue(lines.get(0).getAsJsonObject().get("inRefund").getAsBoolean());
        assertTrue(lines.get(1).getAsJsonObject().get("fullRefunded").getAsBoolean());
        assertTrue(lines.get(2).getAsJsonObject().get("fullRefunded").getAsBoolean());
    }

    /** By amount, from the order details; an amount mode with nothing chosen is stopped first. */
    @Test
    public void merchantRefundByAmountFromDetails() throws Exception {
        OrderToHomeFragment list = fragment(openOrderCenter(home(CLERK)), OrderToHomeFragment.class);
        tapText(list.tab, "已完成");
        until(() -> orderNos(list.recycler).contains("C1014"));
        tap(row(list.recycler, "C1014"));
        ToHomeOrderDetailsActivity details = follow(ToHomeOrderDetailsActivity.class);
        until(() -> "C1014".equals(details.tvOrderNo.getText().toString()));
        tap(details.tvRefund);
        until(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.tab_layout) != null);
        View sheet = popup().getContentView();
        // The amount tab is chosen before anything is selected; the checks below depend on amount
        // mode.
        tapText(sheet.findViewById(R.id.tab_layout), "按金额");

        tap(sheet.findViewById(R.id.ll_select_all));
        tap(sheet.findViewById(R.id.tv_amount));
        // Selecting everything without typing an amount leaves the total at zero, so submitting
        // only shows this toast and no confirm popup.
        assertEquals("退款金额不能为0", toast());

        tap(at(sheet.findViewById(R.id.recycler_view), 0).findViewById(R.id.cb_check));
        ((EditText) at(sheet.findViewById(R.id.recycler_view), 0).findViewById(R.id.ed_refund_price)).setText("30");
        assertEquals("30.00", popupText(R.id.tv_submit_btn_placeholder));
        // the row drawn again (unselected and selected) keeps the typed amount
        tap(at(sheet.findViewById(R.id.recycler_view), 0).findViewById(R.id.cb_check));
        tap(at(sheet.findViewById(R.id.recycler_view), 0).findViewById(R.id.cb_check));
        assertEquals("30", ((EditText) at(sheet.findViewById(R.id.recycler_view), 0).findViewById(R.id.ed_refund_price)).getText().toString());
        assertEquals("30.00", popupText(R.id.tv_submit_btn_placeholder));
        tap(sheet.findViewById(R.id.tv_amount));
        until(() -> popup().getContentView().findViewById(R.id.btn_confirm) != null);
        tapPopup(R.id.btn_confirm);
        until(() -> "申请成功".equals(toast()));
        assertEquals(38.0, refundable("C1014").get(0).getAsJsonObject().get("limitRefundFee").getAsDouble(), 0.001);
        assertEquals(4.0, refundable("C1014").get(1).getAsJsonObject().get("limitRefundFee").getAsDouble(), 0.001);
    }

    /** Goods already in refund: the screen only shows a notice, and the stand-in refuses them too. */
    @Test
    public void goodsInRefundAreNotRefundedAgain() throws Exception {
        home(CLERK);
        ToHomeOrderDetailsActivity details = AppHost.launch(ToHomeOrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ToHomeOrderDetailsActivity.class)
                        .putExtra("orderNo", "C1009").putExtra("isRefund", 0));
        until(() -> "C1009".equals(details.tvOrderNo.getText().toString()));
        // Built by hand and passed straight to RefundConfirm with mode "NUMBER", so a line already
        // in refund reaches the confirm step.
        RefundEntity inRefund = new RefundEntity();
        inRefund.setOrderDetailNo("700901");
        inRefund.setNum(1);
        inRefund.setInRefund(true);
        new RefundConfirm(details, Collections.singletonList(inRefund), "NUMBER").run();
        assertEquals("有商品正在退款中，请先处理完退款订单再申请", popupText(R.id.tv_name));
        tapPopup(R.id.btn_confirm);
        // A fixed wait is used because until cannot wait for something that should not happen;
        // afterwards the success toast must be absent.
        idle(300);
        assertNotEquals("申请成功", toast());
    }

    /** A clerk without the refund right gets neither 主动退款 nor the review of refund requests. */
    @Test
    public void clerkWithoutRefundRightSeesNoRefundActions() throws Exception {
        // Logs in as a clerk account that lacks the refund right instead of CLERK.
        OrderToHomeFragment list = fragment(openOrderCenter(home("13800000031")), OrderToHomeFragment.class);
        tapText(list.tab, "已完成");
        until(() -> orderNos(list.recycler).contains("C1014"));
        assertEquals(View.GONE, row(list.recycler, "C1014").findViewById(R.id.btn_active_refund).getVisibility());
        tapText(list.tab, "退款申请");
        // On the refund requests tab the date filter switches to the application date.
        assertEquals("申请日:", list.tvDateType.getText().toString());
        until(() -> orderNos(list.recycler).contains("R5001"));
        // The request row is still listed, but its review button is hidden for this clerk.
        assertEquals(View.GONE, row(list.recycler, "R5001").findViewById(R.id.btn_check).getVisibility());
    }

    /** A refund request shows up to three vouchers (each opens the picture) and is approved. */
    @Test
    public void approveRefundWithVouchers() throws Exception {
        OrderToHomeFragment list = fragment(openOrderCenter(home(CLERK)), OrderToHomeFragment.class);
        tapText(list.tab, "退款申请");
        until(() -> orderNos(list.recycler).contains("R5004"));
        tap(row(list.recycler, "R5004"));
        ToHomeOrderRefundDetailsActivity review = follow(ToHomeOrderRefundDetailsActivity.class);
        until(() -> "R5004".equals(review.tvRefundNo.getText().toString()));
        assertEquals("退款申请中", review.tvRefundStatus.getText().toString());
        assertEquals("商品变质", review.tvRefundReason.getText().toString());
        // Three voucher pictures, the most a request shows.
        assertEquals(3, review.recyclerPic.getAdapter().getItemCount());
        assertTrue(entryTexts(review.recycler).contains("退款申请中"));   // the refund line's own status
        // Tapping a voucher opens LookPicActivity with that picture's address in the "img" extra.
        tap(at(review.recyclerPic, 0));
        LookPicActivity picture = follow(LookPicActivity.class);
        assertEquals("http://img.store.example/v/r5004-1.jpg", picture.getIntent().getStringExtra("img"));

        // The approve/reject bar is shown only while the request is pending, and is checked again
        // after approval.
        assertEquals(View.VISIBLE, review.lBottom.getVisibility());
        // The left button approves; the rejection path goes through the list's btn_check instead.
        tap(review.tvLeftBtn);
        tapPopup(R.id.tv_confirm);
        until(() -> "退款成功".equals(review.tvRefundStatus.getText().toString()));
        assertEquals("审核成功", toast());
        assertEquals(View.GONE, review.lBottom.getVisibility());
        // Approval reloads the screen, and the vouchers must still be there afterwards.
        assertEquals(3, review.recyclerPic.getAdapter().getItemCount());
        assertTrue(entryTexts(review.recycler).contains("退款成功"));
    }

    /** Reject, from the pickup list: a reason must be typed; the stand-in keeps it as rejected. */
    @Test
    public void rejectRefundNeedsAReason() throws Exception {
        OrderCenterActivity center = openOrderCenter(home(CLERK));
        tapText(center.tab, "自提订单");
        OrderToStoreFragment list = fragment(center, OrderToStoreFragment.class);
        tapText(list.tab, "退款申请");
        until(() -> orderNos(list.recycler).contains("R5003"));
        tap(row(list.recycler, "R5003").findViewById(R.id.btn_check));
        assertEquals("拒绝退款", popupText(R.id.tv_cancel));
        // In this dialog the cancel button is the reject action, and it opens a second
        // confirmation.
        tapPopup(R.id.tv_cancel);
        assertEquals("确认要拒绝该退款申请吗？", popupText(R.id.tv_title));
        tapPopup(R.id.tv_confirm);
        // Confirming without a reason does not close the popup; a reason must be typed first.
        assertTrue(popup().isShowing());
        ((EditText) popup().getContentView().findViewById(R.id.input_field)).setText("顾客已取消出差");
        tapPopup(R.id.tv_confirm);
        until(() -> "审核成功".equals(toast()));
        // Read back through refundDetail to show the rejection was stored, not only toasted.
        JsonObject refund = ask(CLERK, "social/app/order/refundDetail", "refundId=R5003").getAsJsonObject("data").getAsJsonObject("refundOrder");
        assertEquals("已拒绝退款", refund.get("refundStatusName").getAsString());
    }

    /** 核销 today's pickup order, 申请客服核销 an overdue one, 确认提货 of a delivery order taken at the store. */
    @Test
    public void writeOffApplyWriteOffAndConfirmPickup() throws Exception {
        OrderCenterActivity center = openOrderCenter(home(CLERK));
        tapText(center.tab, "自提订单");
        OrderToStoreFragment pickup = fragment(center, OrderToStoreFragment.class);
        until(() -> orderNos(pickup.recycler).contains("P3001"));
        TextView writeOff = row(pickup.recycler, "P3001").findViewById(R.id.btn_verify);
        assertEquals("核销", writeOff.getText().toString());
        tap(writeOff);
        tapPopup(R.id.tv_confirm);
        // Waits for both the toast and the row leaving the list, since the list reloads after the
        // toast.
        until(() -> "核销成功".equals(toast()) && !orderNos(pickup.recycler).contains("P3001"));
        assertEquals("已提货", detail("P3001").get("statusName").getAsString());

        // the day before's order, not collected: customer service is asked to write it off
        tap(pickup.lSelectTime);
        tapPopup(R.id.tv_all);
        until(() -> orderNos(pickup.recycler).contains("P3003"));
        // For an overdue order the same btn_verify opens an application dialog with apply_input
        // instead of a plain confirmation.
        tap(row(pickup.recycler, "P3003").findViewById(R.id.btn_verify));
        ((EditText) popup().getContentView().findViewById(R.id.apply_input)).setText("顾客昨晚已提货，忘记核销");
        tapPopup(R.id.confirm);
        until(() -> "申请成功~".equals(toast()));
        assertEquals("已申请客服核销", ((TextView) row(pickup.recycler, "P3003").findViewById(R.id.btn_verify)).getText().toString());
        // isApplyWriteOff becomes 1 on the order, matching the new button label.
        assertEquals(1, detail("P3003").get("isApplyWriteOff").getAsInt());

        // a delivery order the buyer collects at the store
        tapText(center.tab, "配送订单");
        OrderToHomeFragment delivery = fragment(center, OrderToHomeFragment.class);
        tapText(delivery.tab, "进行中");
        until(() -> orderNos(delivery.recycler).contains("C1011"));
        // Delivery rows reuse btn_active_refund; for an order the buyer collects at the store it
        // reads 确认提货.
        TextView confirm = row(delivery.recycler, "C1011").findViewById(R.id.btn_active_refund);
        assertEquals("确认提货", confirm.getText().toString());
        tap(confirm);
        tapPopup(R.id.tv_confirm);
        // Once confirmed, the order no longer counts as in progress, so it leaves this tab.
        until(() -> !orderNos(delivery.recycler).contains("C1011"));
        assertEquals("用户已自提", detail("C1011").get("deliveryStatusName").getAsString());
    }

    /** An order with a refund request is not written off; the stand-in says why. */
    @Test
    public void writeOffRefusedWhileRefundIsOpen() throws Exception {
        OrderCenterActivity center = openOrderCenter(home(CLERK));
        tapText(center.tab, "自提订单");
        OrderToStoreFragment pickup = fragment(center, OrderToStoreFragment.class);
        until(() -> orderNos(pickup.recycler).contains("P3007"));
        tap(row(pickup.recycler, "P3007").findViewById(R.id.btn_verify));
        tapPopup(R.id.tv_confirm);
        // The write-off is refused with this toast while P3007 has a refund request.
        until(() -> "订单有退款申请，请先处理退款".equals(toast()));
        // The order's status must not have moved to 已提货.
        assertFalse("已提货".equals(detail("P3007").get("statusName").getAsString()));
    }
}
