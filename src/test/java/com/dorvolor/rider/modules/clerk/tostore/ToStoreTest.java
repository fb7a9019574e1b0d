/*
 * Exercises the to-store screens: the list of orders waiting for pickup, its search, order and
 * refund details, and the group-buy sales list. Each test logs in through ClerkHost, taps through
 * the screens as a user would, and then confirms the result both on screen and by posting the same
 * backend requests as the LEADER account. Popups, toasts and lists appear asynchronously, so the
 * helpers poll with AppHost.waitFor for up to 10 seconds before reading them. Refund flows open a
 * chain of popups, which is why shownPopup waits for the popup holding a given view instead of
 * taking whichever popup is showing.
 */
package com.dorvolor.rider.modules.clerk.tostore;

import static com.dorvolor.rider.modules.clerk.ClerkHost.LEADER;
import static com.dorvolor.rider.modules.clerk.ClerkHost.open;
import static com.dorvolor.rider.modules.clerk.ClerkHost.popup;
import static com.dorvolor.rider.modules.clerk.ClerkHost.post;
import static com.dorvolor.rider.modules.clerk.ClerkHost.start;
import static com.dorvolor.rider.modules.clerk.ClerkHost.tap;
import static com.dorvolor.rider.modules.clerk.ClerkHost.text;
import static com.dorvolor.rider.modules.clerk.ClerkHost.waitShows;
import static com.dorvolor.rider.modules.clerk.ClerkHost.waitText;
import static com.dorvolor.rider.modules.clerk.ClerkHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.ClerkHost;
import com.dorvolor.rider.modules.clerk.ClerkRows;
import com.dorvolor.rider.modules.clerk.tostore.groupbuy.ToStoreGroupBuyActivity;
import com.dorvolor.rider.modules.clerk.tostore.groupbuy.ToStoreGroupBuySearchActivity;
import com.dorvolor.rider.modules.clerk.tostore.order.ToStoreOrderActivity;
import com.dorvolor.rider.modules.clerk.tostore.order.ToStoreOrderDetailsActivity;
import com.dorvolor.rider.modules.clerk.tostore.order.ToStoreOrderSearchActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ToStoreTest {

    @Before
    public void setUp() throws Exception {
        // Resets ClerkHost before each test, so refunds and write-offs made by one test don't
        // change the orders the next one sees.
        ClerkHost.reset();
    }

    /**
     * Searches the order list by number and returns the first match; if nothing matches, get(0)
     * throws instead of returning null.
     */
    private static JsonObject order(String orderNo) throws Exception {
        return post("social/app/order/list", LEADER, "searchParam", orderNo).getAsJsonObject("data")
                .getAsJsonArray("content").get(0).getAsJsonObject();
    }

    /** The to-store orders card: the list of orders waiting for pickup. */
    private static ToStoreOrderActivity orders() throws Exception {
        // start logs in as LEADER and returns the home screen; its pre-delivery tile opens the
        // pickup list.
        Activity home = start(LEADER);
        tap(home.findViewById(R.id.l_delivery_pre));
        ToStoreOrderActivity list = open(ToStoreOrderActivity.class);
        // The list counts as loaded once 待提货 is shown.
        waitShows(list, "待提货");
        return list;
    }

    /** The details of the listed row showing this text. */
    private static ToStoreOrderDetailsActivity details(ToStoreOrderActivity list, String rowText) {
        RecyclerView rows = list.findViewById(R.id.recycler);
        // indexOf is negative when no row shows the text; the assertion message then lists every
        // row's text.
        int row = ClerkRows.indexOf(rows, rowText);
        assertTrue(rowText + " not in " + ClerkRows.rows(rows), row >= 0);
        tap(ClerkRows.row(rows, row));
        return open(ToStoreOrderDetailsActivity.class);
    }

    /** The popup the screen shows next once it holds this view. */
    private static View shownPopup(int id) {
        // Polls for up to 10 seconds until the latest popup is showing and contains the id, so
        // each popup in a chain is waited for in turn.
        AppHost.waitFor(() -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing() && shown.getContentView().findViewById(id) != null;
        }, 10000);
        return popup();
    }

    private static void waitToast(String text) {
        // Polls until the latest toast has the text, then asserts, so a timeout fails with the
        // expected and the actual toast side by side.
        AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** 全部退款 on a row of the to-store orders, confirmed. */
    private static void refundWhole(View row) {
        // Clearing earlier toasts keeps an old 申请退款成功 from satisfying the next waitToast.
        ShadowToast.reset();
        tap(row.findViewById(R.id.order_item_btn_revise));
        // The first popup holds tv_confirm_btn and the second tv_confirm; each is tapped only once
        // it is showing.
        tap(shownPopup(R.id.tv_confirm_btn).findViewById(R.id.tv_confirm_btn));
        tap(shownPopup(R.id.tv_confirm).findViewById(R.id.tv_confirm));
    }

    /** Whether every goods line of the order is being refunded with all of it. */
    private static boolean allInRefund(String orderNo) throws Exception {
        // checkCanRefund returns the order's goods lines, each with its inRefund flag and
        // limitCount.
        JsonArray goods = post("app/order/checkCanRefund", LEADER, "orderNo", orderNo).getAsJsonObject("data").getAsJsonArray("list");
        // An empty list starts as false, so an order without goods lines never counts as fully in
        // refund.
        boolean all = goods.size() > 0;
        for (int i = 0; i < goods.size(); i++) {
            JsonObject g = goods.get(i).getAsJsonObject();
            // A line counts only when inRefund is true and its limitCount is 0; a single failing
            // line makes the result false.
            all &= g.get("inRefund").getAsBoolean() && g.get("limitCount").getAsInt() == 0;
        }
        return all;
    }

    /**
     * The to-store orders card lists the waiting orders and refunds one whole; the search finds orders by
     * number, refunds one whole (a second whole refund is refused) and writes another off.
     */
    @Test
    public void ordersAreListedSearchedRefundedAndWrittenOff() throws Exception {
        ToStoreOrderActivity list = orders();
        RecyclerView listed = list.findViewById(R.id.recycler);
        // ZT1004 must be on the list here, because the search below refunds it.
        assertTrue(ClerkRows.indexOf(listed, "订单号: ZT1004") >= 0);
        refundWhole(ClerkRows.row(listed, ClerkRows.indexOf(listed, "订单号: ZT1001")));
        waitToast("申请退款成功");
        assertTrue(allInRefund("ZT1001"));   // both lines, 2 and 1 pieces

        // The top-right button opens order search.
        tap(list.findViewById(R.id.tv_right));
        ToStoreOrderSearchActivity search = open(ToStoreOrderSearchActivity.class);
        EditText box = search.findViewById(R.id.order_search_contact);
        RecyclerView rows = search.findViewById(R.id.order_datail_recyclerview);
        box.setText("ZT1004");
        tap(search.findViewById(R.id.order_search_btn));
        waitShows(search, "订单号: ZT1004");
        // The search lists only the matching order, so its row is at position 0.
        refundWhole(ClerkRows.row(rows, 0));
        waitToast("申请退款成功");
        assertTrue(allInRefund("ZT1004"));
        // The list reloads after the refund, so the test waits for the row again before tapping it
        // a second time.
        waitShows(search, "订单号: ZT1004");
        refundWhole(ClerkRows.row(rows, 0));
        // Every line is already in refund, so the second whole refund is refused with this toast.
        waitToast("该订单没有可退款的商品");

        box.setText("ZT1005");
        tap(search.findViewById(R.id.order_search_btn));
        waitShows(search, "订单号: ZT1005");
        // The check-goods button asks for confirmation in a popup; confirming writes the order
        // off.
        tap(ClerkRows.row(rows, 0).findViewById(R.id.order_item_btn_confirm_check_goods));
        tap(popup().findViewById(R.id.tv_confirm));
        waitToast("核销成功");
        // The backend's order list reports the new status after the write-off.
        assertEquals("已提货", order("ZT1005").get("statusName").getAsString());
    }

    /**
     * A waiting order's details, printed and the customer called; before its pickup ends the clerk asks
     * customer service to write it off.
     */
    @Test
    public void detailsAskCustomerServiceToWriteOff() throws Exception {
        ToStoreOrderDetailsActivity details = details(orders(), "订单号: ZT1004");
        View page = details.getWindow().getDecorView();
        // The details load asynchronously; the order number appearing marks them as loaded.
        waitText(page, R.id.order_id_no, "ZT1004");
        assertEquals("黄同学", text(page, R.id.order_id_take_name));
        assertEquals("共1件,商品合计￥9.9", text(page, R.id.order_num_goods));
        tap(details.findViewById(R.id.order_id_printer));
        waitToast("打印成功~");
        tap(details.findViewById(R.id.order_make_phone));
        tap(popup().findViewById(R.id.tv_confirm));
        // Robolectric records the started intent instead of dialling, so the tel URI can be read
        // back.
        assertEquals("tel:13900000001", shadowOf(details).getNextStartedActivity().getData().toString());
        // Before pickup ends, this button asks customer service to write the order off, with the
        // reason typed into the popup.
        tap(details.findViewById(R.id.order_detail_btn_refund));
        ((EditText) popup().findViewById(R.id.apply_input)).setText("顾客已在柜台提货");
        tap(popup().findViewById(R.id.confirm));
        // The button text changes once the request has been sent.
        waitText(page, R.id.order_detail_btn_refund, "已申请客服核销");
        // The request is also recorded on the order as isApplyWriteOff = 1.
        assertEquals(1, order("ZT1004").get("isApplyWriteOff").getAsInt());
    }

    /**
     * Once its pickup time has passed the order is written off from its details; the store refunds
     * the goods of another order, whose goods then show as being refunded.
     */
    @Test
    public void detailsWriteOffAfterPickupEndsAndRefundGoods() throws Exception {
        ToStoreOrderActivity list = orders();
        ToStoreOrderDetailsActivity overdue = details(list, "订单号: ZT1031");
        View page = overdue.getWindow().getDecorView();
        // For an order whose pickup time has passed, the same button reads 核销 and writes the order
        // off directly after confirmation.
        waitText(page, R.id.order_detail_btn_refund, "核销");
        tap(overdue.findViewById(R.id.order_detail_btn_refund));
        tap(popup().findViewById(R.id.tv_confirm));
        waitText(page, R.id.order_id_status, "已提货");

        ToStoreOrderDetailsActivity details = details(list, "订单号: ZT1032");
        page = details.getWindow().getDecorView();
        waitText(page, R.id.order_id_no, "ZT1032");
        tap(details.findViewById(R.id.order_detail_btn_refuse));
        tap(shownPopup(R.id.tv_amount).findViewById(R.id.tv_amount));         // all goods are chosen at first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));    // the screen asks a moment later
        tap(shownPopup(R.id.btn_confirm).findViewById(R.id.btn_confirm));
        waitToast("申请退款成功");
        // checkCanRefund confirms on the backend what the toast reported for the order's two
        // lines.
        JsonArray goods = post("app/order/checkCanRefund", LEADER, "orderNo", "ZT1032").getAsJsonObject("data").getAsJsonArray("list");
        assertEquals(2, goods.size());
        assertTrue(goods.get(0).getAsJsonObject().get("inRefund").getAsBoolean());
    }

    /** A refund waiting for review, opened from the refund tab, shows its reason and is agreed. */
    @Test
    public void refundUnderReviewIsAgreedFromItsDetails() throws Exception {
        ToStoreOrderActivity list = orders();
        // The status filter opens a popup of options; the first option lists refunds waiting to be
        // handled.
        tap(list.findViewById(R.id.l_select_order_status));
        tap(popup().findViewById(R.id.tv_option_first));   // 待处理
        // Refund rows are listed under their refund number rather than the order number.
        waitShows(list, "退款单号: TK9001");
        ToStoreOrderDetailsActivity refund = details(list, "退款单号: TK9001");
        View page = refund.getWindow().getDecorView();
        waitText(page, R.id.order_id_refund_no, "TK9001");
        assertEquals("不想要了", text(page, R.id.order_id_refund_reason_));
        // The adapter count is the number of voucher pictures attached to the refund.
        assertEquals(2, ((RecyclerView) refund.findViewById(R.id.order_id_refund_pic_recyclerview)).getAdapter().getItemCount());
        tap(refund.findViewById(R.id.order_detail_btn_refuse));   // 同意退款
        tap(popup().findViewById(R.id.tv_confirm));
        waitToast("审核退款成功");
        // The details reload after approval, so the picture count is checked again on the reloaded
        // page.
        waitText(page, R.id.order_id_status, "已退款");   // reloaded: the same two vouchers
        assertEquals(2, ((RecyclerView) refund.findViewById(R.id.order_id_refund_pic_recyclerview)).getAdapter().getItemCount());
        JsonObject settled = post("social/app/order/list", LEADER, "refundStatus", "2", "searchParam", "").getAsJsonObject("data");
        // The string check needs these three fields next to each other in this order in the
        // serialised response.
        assertTrue(settled.toString(), settled.toString().contains("\"refundId\":\"TK9001\",\"refundStatus\":2,\"refundStatusDesc\":\"已退款\""));
    }

    private static ToStoreGroupBuyActivity sales() throws Exception {
        Activity home = start(LEADER);
        // The delivery tile opens group-buy sales, which first shows goods on sale, such as the
        // bananas waited for below.
        tap(home.findViewById(R.id.l_delivery));
        ToStoreGroupBuyActivity sales = open(ToStoreGroupBuyActivity.class);
        waitShows(sales, "香蕉 1kg");
        return sales;
    }

    /** Group-buy sales by type and date, grouped by pickup day, and searched by name. */
    @Test
    public void salesByTypeDateAndKeyword() throws Exception {
        ToStoreGroupBuyActivity sales = sales();
        // tvToday, tvDoing and tvShoppingPreSale switch the list between today's goods, goods on
        // sale and pre-sale goods; each switch is waited on by a name only that list shows.
        tap(sales.findViewById(R.id.tvToday));
        waitShows(sales, "阳光玫瑰葡萄 500g");
        tap(sales.findViewById(R.id.tvDoing));
        waitShows(sales, "香蕉 1kg");
        tap(sales.findViewById(R.id.tvShoppingPreSale));
        waitShows(sales, "智利车厘子 1kg");
        LocalDate today = LocalDate.now();
        // a heading with the pickup day starts each day's goods
        assertEquals(Arrays.asList("电商团购 智利车厘子 1kg ￥59.0 30 提货日：" + today.plusDays(3),
                "电商团购 阳澄湖大闸蟹 4只 ￥128.0 12",
                "电商团购 海南金钻凤梨 2个 ￥25.8 21 提货日：" + today.plusDays(4)),
                ClerkRows.rows(sales.findViewById(R.id.recycler)).subList(0, 3));

        tap(sales.findViewById(R.id.ivSearch));
        ToStoreGroupBuySearchActivity search = open(ToStoreGroupBuySearchActivity.class);
        waitShows(search, "阳光玫瑰葡萄 500g");      // today's next-day goods
        ((EditText) search.findViewById(R.id.ed_search_contact)).setText("牛奶");
        tap(search.findViewById(R.id.search));
        RecyclerView found = search.findViewById(R.id.recycler);
        // The keyword search replaces the list asynchronously, so the test waits for the milk row
        // to appear.
        AppHost.waitFor(() -> ClerkRows.indexOf(found, "鲜牛奶 1L") >= 0, 10000);
        assertEquals("次日达 鲜牛奶 1L ￥12.5 52", ClerkRows.rows(found).get(0));
        // The default grapes are gone once the keyword results are shown.
        assertEquals(-1, ClerkRows.indexOf(found, "阳光玫瑰葡萄 500g"));
    }

    /**
     * The group-price type is offered for a day only, and going back to the goods on sale returns
     * to next-day goods; the store solitaire tab keeps the type chosen on the first tab.
     */
    @Test
    public void typeChoicesFollowTheDateAndTab() throws Exception {
        ToStoreGroupBuyActivity sales = sales();
        // The group-price type stays hidden on the goods-on-sale view and appears only once a day
        // is chosen.
        assertEquals(View.GONE, sales.findViewById(R.id.tvShoppingPingTuan).getVisibility());
        tap(sales.findViewById(R.id.tvToday));
        waitShows(sales, "阳光玫瑰葡萄 500g");
        tap(sales.findViewById(R.id.tvShoppingPingTuan));
        waitShows(sales, "金枕头榴莲 1个");
        tap(sales.findViewById(R.id.tvDoing));
        waitShows(sales, "香蕉 1kg");
        // Going back to goods on sale hides the group-price type again.
        assertEquals(View.GONE, sales.findViewById(R.id.tvShoppingPingTuan).getVisibility());

        // withText finds the tab view by its label, so tabs are chosen by name rather than
        // position.
        tap(withText(sales.findViewById(R.id.tab), "门店接龙"));
        waitShows(sales, "手工水饺 1kg");
        // AppHost.texts collects the screen's texts, so the on-sale goods of the first tab must
        // not show here.
        assertFalse(AppHost.texts(sales).contains("香蕉 1kg"));
        tap(withText(sales.findViewById(R.id.tab), "电商团购"));
        waitShows(sales, "香蕉 1kg");
    }
}
