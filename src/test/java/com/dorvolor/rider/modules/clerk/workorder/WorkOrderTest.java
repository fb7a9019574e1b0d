/*
 * Tests the work orders of the store: the card listing orders by status, and the requests a clerk
 * raises from an order's details. The UI is driven as LEADER through ClerkHost, and results are
 * checked against serv/workorder/list on the backend, so tab badges and new requests are compared
 * with what the server returns. row scrolls the list position by position because only rows near
 * the visible part are bound as children, while rowOf looks only at rows already bound. Popups and
 * toasts arrive asynchronously and are polled for up to 10 seconds.
 */
package com.dorvolor.rider.modules.clerk.workorder;

import static com.dorvolor.rider.modules.clerk.ClerkHost.LEADER;
import static com.dorvolor.rider.modules.clerk.ClerkHost.homePage;
import static com.dorvolor.rider.modules.clerk.ClerkHost.nextStarted;
import static com.dorvolor.rider.modules.clerk.ClerkHost.open;
import static com.dorvolor.rider.modules.clerk.ClerkHost.post;
import static com.dorvolor.rider.modules.clerk.ClerkHost.start;
import static com.dorvolor.rider.modules.clerk.ClerkHost.tap;
import static com.dorvolor.rider.modules.clerk.ClerkHost.text;
import static com.dorvolor.rider.modules.clerk.ClerkHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.ClerkHost;
import com.dorvolor.rider.modules.clerk.order.ToHomeOrderDetailsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderTest {

    @Before
    public void setUp() throws Exception {
        ClerkHost.reset();
        // Toasts are cleared so a 申请成功 from another test cannot pass a wait here.
        ShadowToast.reset();
    }

    private static JsonObject list(int status) throws Exception {
        // Posts the list request for store S001 with the given status, first page of 20, and
        // returns its data object.
        return post("serv/workorder/list", LEADER, "storeNo", "S001", "status", String.valueOf(status), "pageNo", "1", "pageSize", "20")
                .getAsJsonObject("data");
    }

    private static String badge(TabLayout tabs, int position) {
        // Each tab has a custom view whose order_count text is the badge.
        return text(tabs.getTabAt(position).getCustomView(), R.id.order_count);
    }

    /** Scrolls the list to the row showing the text, as a user does, and returns the row. */
    private static View row(View page, String text) {
        RecyclerView list = page.findViewById(R.id.recycler);
        // The list must hold more than one item before the search starts.
        assertTrue(AppHost.waitFor(() -> list.getAdapter().getItemCount() > 1, 10000));
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling each position into view makes the row's view a child of the list, so the
            // loop below can find it.
            list.scrollToPosition(i);
            AppHost.waitFor(() -> true, 0);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (withText(list.getChildAt(c), text) != null) {
                    return list.getChildAt(c);
                }
            }
        }
        // Thrown when no position in the list showed the text.
        throw new AssertionError("no row " + text);
    }

    private static View page(WorkHandleActivity screen, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of this type held by the screen's fragment
        // manager.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The work orders card shows three tabs with the stand-in's badges; rows open their orders. */
    @Test
    public void workOrdersAreListedByStatus() throws Exception {
        tap(homePage(start(LEADER)).findViewById(R.id.l_card_wait_take));
        WorkHandleActivity screen = open(WorkHandleActivity.class);
        TabLayout tabs = screen.findViewById(R.id.tab_task);
        JsonObject pending = list(1);
        // Both badges must match the backend's unprocessCount and processingCount; polling allows
        // for the screen's own request to finish.
        assertTrue(AppHost.waitFor(() -> pending.get("unprocessCount").getAsString().equals(badge(tabs, 0))
                && pending.get("processingCount").getAsString().equals(badge(tabs, 1)), 10000));

        View waiting = page(screen, WaitHandleFragment.class);
        tap(row(waiting, "C1007"));
        // A home-delivery order row passes its number to the details screen as the orderNo extra.
        assertEquals("C1007", nextStarted("ToHomeOrderDetailsActivity").getStringExtra("orderNo"));
        tap(row(waiting, "ZT1011"));
        Intent toStore = nextStarted("ToStoreOrderDetailsActivity");
        // A to-store order row opens its details with type 1.
        assertEquals(1, toStore.getIntExtra("type", 0));

        // Selecting the third tab shows the handled work orders.
        tabs.getTabAt(2).select();
        View handled = page(screen, HandledFragment.class);
        assertEquals("已处理", text(row(handled, "C1010"), R.id.tv_siteNumber));
        // a request about the store itself (type 8) has no order to open
        tap(row(handled, "门店联系方式改为13800000021"));
        // Tapping the store request starts no order details screen.
        assertNull(nextStarted("OrderDetailsActivity"));
    }

    /** From an order's details the clerk asks customer service to refund the whole order, after confirming. */
    @Test
    public void fullRefundRequestFromTheOrderBecomesAWorkOrder() throws Exception {
        start(LEADER);
        // the order's details, as the order center opens them, lead to the request screen
        ToHomeOrderDetailsActivity order = AppHost.launch(ToHomeOrderDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ToHomeOrderDetailsActivity.class).putExtra("orderNo", "C1006"));
        // The details load asynchronously; the order number appearing marks them as ready.
        assertTrue(AppHost.waitFor(() -> AppHost.texts(order).contains("C1006"), 10000));
        tap(order.findViewById(R.id.tv_apply_handle));
        ApplyWorkHandleActivity apply = open(ApplyWorkHandleActivity.class);
        RecyclerView items = apply.findViewById(R.id.recycler);
        assertTrue(AppHost.waitFor(() -> items.getChildCount() > 0, 10000));
        tap(rowOf(items, "全部退款"));
        // The whole refund asks for confirmation in a popup before anything is sent.
        assertTrue(AppHost.waitFor(() -> withText(lastPopup(), "确认申请该订单整单退款吗？") != null, 10000));
        tap(lastPopup().findViewById(R.id.tv_confirm));
        assertTrue(AppHost.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        boolean found = false;
        for (JsonElement w : list(1).getAsJsonObject("page").getAsJsonArray("content")) {
            JsonObject row = w.getAsJsonObject();
            // Rows without an orderNo, such as store requests, are skipped; a match needs this
            // order and type 6.
            found |= row.has("orderNo") && "C1006".equals(row.get("orderNo").getAsString()) && row.get("type").getAsInt() == 6;
        }
        assertTrue(found);
    }

    /** An instant order offers six requests; a partial refund is typed in, and a second one is refused. */
    @Test
    public void partialRefundIsTypedInAndNotRepeated() throws Exception {
        start(LEADER);
        ApplyWorkHandleActivity apply = AppHost.launch(ApplyWorkHandleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ApplyWorkHandleActivity.class).putExtra("orderNo", "C1005").putExtra("isJishida", 1));
        RecyclerView items = apply.findViewById(R.id.recycler);
        // Both counts are needed: six items in the adapter, and at least one bound child before
        // rows are read.
        assertTrue(AppHost.waitFor(() -> items.getAdapter().getItemCount() == 6 && items.getChildCount() > 0, 10000));
        assertEquals("部分退款", text(ClerkHost.row(items, 4), R.id.tv_product_name));
        tap(ClerkHost.row(items, 4));
        assertTrue(AppHost.waitFor(() -> withText(lastPopup(), "申请部分退款") != null, 10000));
        View dialog = lastPopup();
        ((EditText) dialog.findViewById(R.id.apply_input)).setText("土豆缺货，退差价2元");
        tap(dialog.findViewById(R.id.confirm));
        assertTrue(AppHost.waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(list(1).toString().contains("土豆缺货，退差价2元"));

        // A second partial refund on the same order is refused with a toast while the first is
        // being handled.
        tap(ClerkHost.row(items, 4));
        assertTrue(AppHost.waitFor(() -> "该订单已有部分退款工单在处理中".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    private static View lastPopup() {
        android.widget.PopupWindow p = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Null when there is no popup or it has been dismissed, so callers poll until the expected
        // one shows.
        return p == null || !p.isShowing() ? null : p.getContentView();
    }

    private static View rowOf(RecyclerView list, String text) {
        // Only rows already bound are searched, without scrolling, unlike row above.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no item " + text);
    }
}
