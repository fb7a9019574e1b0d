package com.dorvolor.rider.modules.clerk.order;

import static com.dorvolor.rider.modules.clerk.order.ClerkScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.OrderListAdapter2;
import com.dorvolor.rider.utils.DateUtils;

import cn.aigestudio.datepicker.views.MonthView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;

/** Delivery orders, pickup orders with one-click print, order search. */
@RunWith(RobolectricTestRunner.class)
public class OrderListsTest {

    private final String today = DateUtils.formatDate(new Date());

    @After
    public void tearDown() {
        clicksEnabled();
    }

    @Before
    public void setUp() {
        reset();
    }

    /** Status tab, date, next page and channel of the delivery orders, from the login on. */
    @Test
    public void deliveryOrdersByTabDatePageAndChannel() throws Exception {
        Activity home = startAndLogIn(CLERK, "123456");
        OrderToHomeFragment list = fragment(openOrderCenter(home), OrderToHomeFragment.class);

        // 待分拣 of today: C1002 (美团) and C1004 (picked by another clerk) stay there whatever else runs
        until(() -> orderNos(list.recycler).contains("C1004"));
        assertTrue(orderNos(list.recycler).contains("C1002"));
        assertEquals(String.valueOf(total("isDelivery=1&statusParam=WAIT_SORT&startTime=" + today)), list.tvOrderNum.getText().toString());

        // a day chosen in the calendar, which opens at this month of this year: today's orders again
        tap(list.lSelectTime);
        tapPopup(R.id.tv_date_pick);
        String picked = tapToday((MonthView) ((ViewGroup) popup().getContentView().findViewById(R.id.ll_container)).getChildAt(0));
        assertEquals(picked.substring(5), list.tvSelectOrderTime.getText().toString());
        String count = String.valueOf(total("isDelivery=1&statusParam=WAIT_SORT&startTime=" + picked));
        until(() -> count.equals(list.tvOrderNum.getText().toString()));

        // 已完成 of all days: ten rows, the rest when the list reaches its end
        AppHost.tapAndAwaitList(findText(list.tab, "已完成"), list.recycler);
        assertEquals("送货日:", list.tvDateType.getText().toString());
        tap(list.lSelectTime);
        tapPopup(R.id.tv_all);
        until(() -> orderNos(list.recycler).contains("C0901-01"));
        assertEquals("所有", list.tvSelectOrderTime.getText().toString());
        int all = total("isDelivery=1&statusParam=FINISHED");
        assertEquals(String.valueOf(all), list.tvOrderNum.getText().toString());
        OrderListAdapter2 adapter = (OrderListAdapter2) list.recycler.getAdapter();
        assertEquals(10, adapter.getData().size());
        scrollToEnd(list.recycler);
        until(() -> adapter.getData().size() == all);

        // channel 有赞: the one finished 有赞 order
        tap(list.lChannel);
        tapPopup(R.id.option0);
        until(() -> "C1010".equals(orderNos(list.recycler)));
        assertEquals("有赞", list.tvChannel.getText().toString());
        assertEquals("有赞用户", ((TextView) row(list.recycler, "C1010").findViewById(R.id.tv_name)).getText().toString());
    }

    /** Taps today in the calendar's month view, as a finger does; answers the date it reports. */
    private static String tapToday(MonthView month) {
        month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        month.layout(0, 0, 700, 600);
        Calendar first = Calendar.getInstance();
        int day = first.get(Calendar.DAY_OF_MONTH);
        first.set(Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(Calendar.DAY_OF_WEEK) - 2 + day;
        float x = (cell % 7 + 0.5F) * 100, y = (cell / 7 + 0.5F) * 100;
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
        return first.get(Calendar.YEAR) + "-" + (first.get(Calendar.MONTH) + 1) + "-" + day;
    }

    /** The pickup tab lists today's orders to collect; one-click print prints all of them. */
    @Test
    public void pickupOrdersAndOneClickPrint() throws Exception {
        OrderCenterActivity center = openOrderCenter(home(CLERK));
        tapText(center.tab, "自提订单");
        OrderToStoreFragment list = fragment(center, OrderToStoreFragment.class);
        until(() -> orderNos(list.recycler).contains("P3002"));
        int waiting = total("isDelivery=0&statusParam=WAIT_PICKUP&startTime=" + today);
        assertEquals(String.valueOf(waiting), list.tvOrderNum.getText().toString());
        int printedBefore = ask(CLERK, "app/order/detail", "orderNo=P3002").getAsJsonObject("data").get("printCount").getAsInt();

        tap(list.lPrinter);
        until(() -> popup() != null && popup().isShowing());
        assertEquals("今日待提货共" + waiting + "单，是否确认一键打印今日待提货的电商订单？",
                ((TextView) popup().getContentView().findViewById(R.id.confirm_title_text)).getText().toString());
        tapPopup(R.id.tv_confirm);
        until(() -> "打印成功~".equals(toast()));
        assertEquals(printedBefore + 1, ask(CLERK, "app/order/detail", "orderNo=P3002").getAsJsonObject("data").get("printCount").getAsInt());
    }

    /** Pickup filters: all days, order type, goods kind; a filter that leaves nothing shows an empty list of 0. */
    @Test
    public void pickupFiltersByDayTypeAndGoods() throws Exception {
        OrderCenterActivity center = openOrderCenter(home(CLERK));
        tapText(center.tab, "自提订单");
        OrderToStoreFragment list = fragment(center, OrderToStoreFragment.class);
        until(() -> orderNos(list.recycler).contains("P3002"));
        tap(list.lSelectTime);
        tapPopup(R.id.tv_all);
        until(() -> orderNos(list.recycler).contains("P3003"));

        tap(list.lSelectType);
        tapPopup(R.id.tv_third);
        until(() -> "P3002".equals(orderNos(list.recycler)));
        assertEquals("电商团购", list.tvSelectType.getText().toString());

        tap(list.lselectGoodType);
        tapPopup(R.id.tv_exclude_store);
        until(() -> orderNos(list.recycler).isEmpty() && "0".equals(list.tvOrderNum.getText().toString()));
        tap(list.lselectGoodType);
        tapPopup(R.id.tv_include_store);
        until(() -> "P3002".equals(orderNos(list.recycler)));
        assertEquals("含门店商品", list.tvSelectGoodType.getText().toString());
    }

    /** From the home page: the latest message names an order, and a tap searches for it. */
    @Test
    public void latestMessageOpensTheSearchForItsOrder() throws Exception {
        AppHost.backend().pushMessage(CLERK, "退款申请", "订单C1015有新的退款申请", "C1015");
        Activity home = home(CLERK);
        until(() -> AppHost.texts(home).contains("订单C1015有新的退款申请"));
        tap(home.findViewById(2131296713));
        OrderCenterSearchActivity search = follow(OrderCenterSearchActivity.class);
        assertEquals("C1015", search.edContact.getText().toString());
        until(() -> "C1015".equals(orderNos(search.recycler)));
    }

    /** An order number typed on the keyboard stays as typed; search, switch to refunds, open the refund found. */
    @Test
    public void searchOrdersAndRefundsByTypedOrderNumber() throws Exception {
        OrderCenterActivity center = openOrderCenter(home(CLERK));
        tap(center.findViewById(R.id.iv_away));
        OrderCenterSearchActivity search = follow(OrderCenterSearchActivity.class);
        search.edContact.requestFocus();
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("C1009".toCharArray())) {
            search.edContact.dispatchKeyEvent(key);
        }
        assertEquals("C1009", search.edContact.getText().toString());
        tap(search.findViewById(R.id.search));
        until(() -> "C1009".equals(orderNos(search.recycler)));

        tap(search.tvRefundOrder);
        until(() -> orderNos(search.recycler).contains("R5001"));
        tap(row(search.recycler, "R5001"));
        Intent open = nextIntent();
        assertEquals(ToHomeOrderRefundDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("R5001", open.getStringExtra("orderNo"));
        assertEquals(1, open.getIntExtra("isRefund", 0));
    }
}
