/*
 * Drives the clerk's delivery list under Robolectric and checks each flow twice: once on the
 * screen it opens, and once by reading the order back through the app/order/detail request. setUp
 * resets shared state and binds list to the OrderToHomeFragment of a freshly opened order centre,
 * so no test sees another's changes. tearDown calls clicksEnabled after every test. Each test taps
 * a row's action button or its delivery link, follows the activity that opens and compares status
 * names, list texts or toasts. The helpers tapAction, label and texts find rows and views by order
 * number and view id.
 */
package com.dorvolor.rider.modules.clerk.order;

import static com.dorvolor.rider.modules.clerk.order.ClerkScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.data.OrderBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Picking (start, continue, same-city delivery or self pickup), out-of-stock report, assign or
 * change delivery and cancel delivery, logistics with photos and track; each from the delivery list.
 */
@RunWith(RobolectricTestRunner.class)
public class PickingAndDeliveryTest {

    /**
     * The list fragment every test starts from; it is rebuilt in setUp, and tapAction and label
     * read its recycler.
     */
    private OrderToHomeFragment list;

    @After
    public void tearDown() {
        // An @After method runs after every test, failed ones included, so what clicksEnabled
        // restores is back before the next test.
        clicksEnabled();
    }

    @Before
    public void setUp() throws Exception {
        // reset must come before the fragment is built, so the list loads its orders from the
        // reset state.
        reset();
        list = fragment(openOrderCenter(home(CLERK)), OrderToHomeFragment.class);
    }

    /**
     * Reads the order as the clerk sees it through the same request the app sends, and returns its
     * data object; tests compare its status names so they check what was stored, not only what was
     * drawn.
     */
    private static JsonObject detail(String orderNo) throws Exception {
        return ask(CLERK, "app/order/detail", "orderNo=" + orderNo).getAsJsonObject("data");
    }

    /** Taps the row's action button, which must read the given text. */
    private void tapAction(String orderNo, String label) {
        // Rows arrive after the list loads, so the wait comes first; reading the row earlier would
        // find nothing for the order number.
        until(() -> orderNos(list.recycler).contains(orderNo));
        TextView action = row(list.recycler, orderNo).findViewById(R.id.btn1);
        // Checking the label before tapping makes a wrong order state fail here instead of
        // triggering some other action.
        assertEquals(label, action.getText().toString());
        tap(action);
    }

    /** "待分拣" starts picking, the picking screen shows the goods, 同城配送 completes it. */
    @Test
    public void startPickingThenSameCityDelivery() throws Exception {
        // C1001 is still 待分拣, so its button asks for confirmation before picking starts.
        tapAction("C1001", "待分拣");
        assertEquals("确定开始拣货吗?", ((TextView) popup().getContentView().findViewById(R.id.confirm_title_text)).getText().toString());
        tapPopup(R.id.tv_confirm);
        OrderPickingActivity picking = follow(OrderPickingActivity.class);
        // The goods load after the picking screen opens; C1001 has two goods rows in the test
        // data.
        until(() -> picking.recycler.getAdapter().getItemCount() == 2);
        assertEquals("订单号: C1001", picking.tvOrderNo.getText().toString());
        // The confirmation alone has already moved the order to 分拣中 on the server, before any
        // goods are touched.
        assertEquals("分拣中", detail("C1001").get("sortStatusName").getAsString());

        // a MINPRO order that may be collected offers 同城配送 and 到店自提
        assertEquals(View.VISIBLE, picking.lBox.getVisibility());
        // tv_ji_shi_da is the 同城配送 choice inside lBox; confirming it finishes picking and closes
        // the screen.
        tap(picking.findViewById(R.id.tv_ji_shi_da));
        tapPopup(R.id.tv_confirm);
        until(picking::isFinishing);
        // Same-city delivery leaves the order 已分拣 and waiting for a rider to be called.
        JsonObject done = detail("C1001");
        assertEquals("已分拣", done.get("sortStatusName").getAsString());
        assertEquals("待呼叫骑手", done.get("deliveryStatusName").getAsString());
    }

    /** A goods row of the picking screen reports 换货 with a quantity; the row is marked. */
    @Test
    public void outOfStockReportMarksTheRow() throws Exception {
        tapAction("C1012", "分拣中");
        OrderPickingActivity picking = follow(OrderPickingActivity.class);
        until(() -> picking.recycler.getAdapter().getItemCount() == 2);
        // The second goods row; its report is checked below through index 1 of the order's details
        // array.
        View goods = at(picking.recycler, 1);
        tap(goods.findViewById(R.id.tv_refund));

        OrderApplyOutOfStockActivity report = follow(OrderApplyOutOfStockActivity.class);
        // The report screen shows the name and spec of the goods whose row was tapped.
        assertEquals("口罩 10只", report.tvGoodName.getText().toString());
        // ivChange selects 换货, and 2 is the quantity sent with it.
        tap(report.ivChange);
        report.edStockNumber.setText("2");
        tap(report.findViewById(R.id.tv_stock));
        tapPopup(R.id.tv_confirm);
        until(report::isFinishing);
        // After the report, the stored lackStockStatus of the second details entry must read 2.
        assertEquals(2, detail("C1012").getAsJsonArray("details").get(1).getAsJsonObject().get("lackStockStatus").getAsInt());

        // The report's result code is handed to the picking screen by hand with request code 100;
        // only after that does the row hide its report button.
        picking.onActivityResult(100, org.robolectric.Shadows.shadowOf(report).getResultCode(), null);
        assertEquals(View.GONE, at(picking.recycler, 1).findViewById(R.id.tv_refund).getVisibility());
    }

    /** Continue picking only by the clerk who started it; 到店自提 then waits for the buyer at the store. */
    @Test
    public void continuePickingOnlyOwnOrdersAndSelfPickup() throws Exception {
        // C1004 is being picked by another clerk: the tap sends nothing and opens nothing
        tapAction("C1004", "分拣中");
        // A fixed pause gives any request or new screen time to start; a null nextIntent then
        // shows that nothing was opened.
        idle(300);
        assertNull(nextIntent());

        // C1003 is being picked by this clerk, so the same 分拣中 button opens the picking screen.
        tapAction("C1003", "分拣中");
        OrderPickingActivity picking = follow(OrderPickingActivity.class);
        until(() -> picking.recycler.getAdapter().getItemCount() == 2);
        // tv_self_ctstore is the 到店自提 choice; the order then has type 到店自提 and status 待自提.
        tap(picking.findViewById(R.id.tv_self_ctstore));
        tapPopup(R.id.tv_confirm);
        until(picking::isFinishing);
        assertEquals("待自提", detail("C1003").get("deliveryStatusName").getAsString());
        assertEquals("到店自提", detail("C1003").get("deliveryTypeName").getAsString());
    }

    /** 换货 and 退款 need a quantity: the stand-in refuses an empty one and the screen stays. */
    @Test
    public void outOfStockWithoutQuantityIsRefused() throws Exception {
        tapAction("C1012", "分拣中");
        OrderPickingActivity picking = follow(OrderPickingActivity.class);
        until(() -> picking.recycler.getAdapter().getItemCount() == 2);
        // This time the report button of the first goods row is clicked directly.
        at(picking.recycler, 0).findViewById(R.id.tv_refund).performClick();
        OrderApplyOutOfStockActivity report = follow(OrderApplyOutOfStockActivity.class);
        // Choosing 退款 shows lStock, the quantity field, which is deliberately left empty.
        tap(report.ivRefund);
        assertEquals(View.VISIBLE, report.lStock.getVisibility());
        tap(report.findViewById(R.id.tv_stock));
        tapPopup(R.id.tv_confirm);
        // The refusal comes back as a toast after the request; the report screen must still be
        // open afterwards.
        until(() -> "请输入数量".equals(toast()));
        assertTrue(!report.isFinishing());
    }

    /**
     * Returns "" when the view is not visible, so a hidden button compares as an empty label
     * (C1005 below) instead of returning its stale text.
     */
    private String label(String orderNo, int id) {
        View v = row(list.recycler, orderNo).findViewById(id);
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
    }

    /**
     * Binds every adapter position through at and collects the text of one view per row, in
     * adapter order; callers compare the list's toString, so order matters.
     */
    private static List<String> texts(RecyclerView recycler, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            out.add(((TextView) at(recycler, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** 取消配送 of an order waiting for a rider, then the store's own rider is assigned. */
    @Test
    public void cancelDeliveryThenAssignOwnRider() throws Exception {
        // C1005, C1006 and C1007 are listed under the 进行中 tab.
        tapText(list.tab, "进行中");
        until(() -> orderNos(list.recycler).contains("C1006"));
        assertEquals("取消配送", label("C1006", R.id.btn1));
        tap(row(list.recycler, "C1006").findViewById(R.id.btn1));
        tapPopup(R.id.tv_confirm);
        // Both conditions are needed: the row is reloaded after the cancel, and checking only the
        // order number could pass on the old row that still reads 取消配送.
        until(() -> orderNos(list.recycler).contains("C1006") && "查看物流".equals(label("C1006", R.id.btn1)));
        // The store cancelled the delivery, so the order's status name becomes 门店取消.
        JsonObject cancelled = ask(CLERK, "app/order/detail", "orderNo=C1006").getAsJsonObject("data");
        assertEquals("门店取消", cancelled.get("deliveryStatusName").getAsString());

        // tv_delivery opens the assign/change screen and passes the order number as the orderNo
        // extra.
        tap(row(list.recycler, "C1006").findViewById(R.id.tv_delivery));
        ChangeDeliveryActivity change = follow(ChangeDeliveryActivity.class);
        assertEquals("C1006", change.getIntent().getStringExtra("orderNo"));
        // Riders and delivery types load separately; for this order there is one rider and there
        // are four types.
        until(() -> change.recycler.getAdapter().getItemCount() == 1 && change.recyclerType.getAdapter().getItemCount() == 4);
        assertEquals("[自营骑手, 点我达, 美团骑手, 达达]", texts(change.recyclerType, R.id.tv_item).toString());
        assertEquals("[张骑手]", texts(change.recycler, R.id.tv_content).toString());
        // The rider must be selected before 确认; without a choice the screen only shows a toast, as
        // the next test checks.
        tap(at(change.recycler, 0));
        tap(change.findViewById(R.id.tv_queren));
        // The confirmation text names the delivery type the chosen rider belongs to, 自营骑手.
        assertEquals("确定订单指派/转单给自营骑手吗？", change.tvMsg.getText().toString());
        tap(change.findViewById(R.id.tv_wancheng));
        until(() -> "指派成功".equals(toast()));
        JsonObject assigned = ask(CLERK, "app/order/detail", "orderNo=C1006").getAsJsonObject("data");
        // After assigning, the server shows the order as accepted and stores the chosen rider as
        // courierName.
        assertEquals("已接单", assigned.get("deliveryStatusName").getAsString());
        assertEquals("张骑手", assigned.get("courierName").getAsString());
    }

    /** A JD order cannot be cancelled here, and only the store's own riders may take it; one must be chosen. */
    @Test
    public void jdOrderOnlyOwnRidersAndOneMustBeChosen() throws Exception {
        tapText(list.tab, "进行中");
        until(() -> orderNos(list.recycler).contains("C1005"));
        // btn1 is hidden for C1005, so label returns "" and the order offers no cancel from the
        // list.
        assertEquals("", label("C1005", R.id.btn1));
        tap(row(list.recycler, "C1005").findViewById(R.id.tv_delivery));
        ChangeDeliveryActivity change = follow(ChangeDeliveryActivity.class);
        // Only one delivery type is offered for this order, the store's own riders.
        until(() -> change.recyclerType.getAdapter().getItemCount() == 1);
        assertEquals("[自营骑手]", texts(change.recyclerType, R.id.tv_item).toString());
        // Confirming with no rider selected gives the toast and leaves lConfim, the confirm panel,
        // hidden.
        tap(change.findViewById(R.id.tv_queren));
        assertEquals("请选择派送骑手", toast());
        assertEquals(View.GONE, change.lConfim.getVisibility());
    }

    /** 查看物流 shows the goods photos and the stand-in's track of the order. */
    @Test
    public void logisticsShowPhotosAndTrack() throws Exception {
        tapText(list.tab, "进行中");
        until(() -> orderNos(list.recycler).contains("C1007"));
        assertEquals("查看物流", label("C1007", R.id.btn1));
        tap(row(list.recycler, "C1007").findViewById(R.id.btn1));
        LookLogisticsActivity logistics = follow(LookLogisticsActivity.class);
        // The track loads after the screen opens; >= 2 rather than an exact count, so additional
        // track entries do not fail the test.
        until(() -> logistics.recyclerLocus.getAdapter().getItemCount() >= 2);
        // recyclerPack lists the goods photos; C1007 has two.
        assertEquals(2, logistics.recyclerPack.getAdapter().getItemCount());
        String track = entryTexts(logistics.recyclerLocus).toString();
        assertTrue(track, track.contains("用户下单") && track.contains("分拣完成"));
    }

    /** An order the stand-in has no track for shows the empty note. */
    @Test
    public void logisticsWithoutTrackShowNote() throws Exception {
        // A locally built order with an unknown number and an empty goods list, passed as the pic
        // extra, so the screen's request for its track fails.
        OrderBean.ContentBean unknown = new OrderBean.ContentBean();
        unknown.setOrderNo("C9999");
        unknown.setDetails(new ArrayList<>());
        LookLogisticsActivity logistics = AppHost.launch(LookLogisticsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LookLogisticsActivity.class).putExtra("pic", unknown));
        // The failed request shows 订单不存在 as a toast, and the screen falls back to its 没有轨迹信息 note.
        until(() -> "订单不存在".equals(toast()));
        assertTrue(AppHost.texts(logistics).contains("没有轨迹信息"));
    }
}
