/*
 * Drives the store's pre-order screens under Robolectric, following the path a user takes: log in,
 * open the management list of activities open for booking, then go into an activity's goods, the
 * history of finished activities or the store's own orders. Each step taps a view and picks up the
 * screen it starts through the ClerkGoodsHost helpers. The tests check the texts, counts,
 * visibility and toasts each screen shows. The management screen returned by openManage is kept in
 * a field, because the order and history tests later go back to it to reach my orders.
 */
package com.dorvolor.rider.modules.clerk.subscribe;

import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.column;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.loginAs;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.next;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.popup;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.row;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.shows;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.tap;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.tapInPopup;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;
import com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

/** Pre-orders (subscription management) of the store. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTest {

    /**
     * Set only by openManage, so every test calls that first; later steps tap it again after other
     * screens have been opened on top of it.
     */
    private SubscribeManageActivity manage;

    @Before
    public void setUp() throws Exception {
        // Clears the shared ClerkGoodsHost state before each test, so one test's order or login
        // does not carry into the next.
        ClerkGoodsHost.reset();
    }

    /** The home tile, past the store's pre-order right, to the activities open for booking. */
    private void openManage() throws Exception {
        // loginAs returns the home screen for this account; the tapped tile on it starts the
        // management screen, which next then returns.
        ClerkMainActivity home = loginAs("13800000021");
        tap(home.findViewById(2131296581));
        manage = next(SubscribeManageActivity.class);
        // Both open activities must be listed before a test goes on, since the tests pick rows out
        // of this list by name.
        assertTrue(shows(manage.findViewById(R.id.recycler), R.id.tv_bespeak_name, Arrays.asList("早餐牛奶周订", "中秋月饼订购")));
    }

    /**
     * Both overloads delegate to AppHost.text; the Activity one starts from the window's decor
     * view so an id anywhere on the screen is found.
     */
    private static String text(View root, int id) {
        return AppHost.text(root, id);
    }

    private static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Finds the goods row by its product name and taps the given button inside it, such as add or
     * minus.
     */
    private static void tapGoods(RecyclerView goods, String name, int button) {
        tap(row(goods, R.id.tv_product_name, name).findViewById(button));
    }

    /**
     * Returns the ordered quantity shown on the named row as text, so callers compare with strings
     * like "6".
     */
    private static String count(RecyclerView goods, String name) {
        return text(row(goods, R.id.tv_product_name, name), R.id.tv_num);
    }

    @Test
    public void ordersAnActivitysGoodsAndSeesTheOrder() throws Exception {
        openManage();
        // Tapping the status cell of the activity's row opens its goods for ordering.
        tap(row(manage.findViewById(R.id.recycler), R.id.tv_bespeak_name, "中秋月饼订购").findViewById(R.id.tv_pay_status));
        SubscribePromotionActivity promotion = next(SubscribePromotionActivity.class);
        // A fresh order shows 确认订购; the same button reads 确认修改 when the saved order is reopened
        // from my orders below.
        assertEquals("确认订购", text(promotion, R.id.tv_sure_subsctibe));
        RecyclerView goods = promotion.findViewById(R.id.recycler);
        assertTrue(shows(goods, R.id.tv_product_name, Arrays.asList("广式莲蓉月饼礼盒", "五仁月饼", "冰皮月饼")));

        tapGoods(goods, "广式莲蓉月饼礼盒", R.id.iv_add_cart);
        tapGoods(goods, "广式莲蓉月饼礼盒", R.id.iv_add_cart);
        tapGoods(goods, "五仁月饼", R.id.iv_add_cart);
        // Each tap on the gift box adds a step of 3 (it is sold buy 3 get 1), so two taps give 6
        // ordered and 6 / 3 = 2 given; the other mooncake adds by 1.
        assertEquals("6", count(goods, "广式莲蓉月饼礼盒"));
        assertEquals("2", text(row(goods, R.id.tv_product_name, "广式莲蓉月饼礼盒"), R.id.tv_subscribe_given_num));
        assertEquals("1", count(goods, "五仁月饼"));
        tap(promotion.findViewById(R.id.tv_sure_subsctibe));
        assertTrue(toasted("订购成功~"));
        // After a successful order the promotion screen is expected to close itself; waitFor polls
        // for up to 10 seconds.
        assertTrue(AppHost.waitFor(promotion::isFinishing, 10000));

        // manage still lies under the finished promotion screen, so its my-orders entry can be
        // tapped directly.
        tap(manage.findViewById(R.id.tv_subscribe_my));
        MySubscribeActivity mine = next(MySubscribeActivity.class);
        RecyclerView orders = mine.findViewById(R.id.recycler);
        assertTrue(shows(orders, R.id.tv_bespeak_name, Arrays.asList("中秋月饼订购", "端午粽子订购")));
        tap(row(orders, R.id.tv_bespeak_name, "中秋月饼订购").findViewById(R.id.tv_pay_status));
        SubscribePromotionActivity again = next(SubscribePromotionActivity.class);
        // The reopened screen loads the saved order asynchronously, so the test waits for the
        // total of 6 + 1 = 7 pieces ordered above.
        assertTrue(AppHost.waitFor(() -> text(again, R.id.tv_subscribe_num).equals("7"), 10000));
        assertEquals("2", text(again, R.id.tv_gift_num));
        assertEquals("¥537.9", text(again, R.id.tv_subscribe_price));
        assertEquals("确认修改", text(again, R.id.tv_sure_subsctibe));
    }

    @Test
    public void quantitiesStayWithinLimitStockAndZero() throws Exception {
        openManage();
        tap(row(manage.findViewById(R.id.recycler), R.id.tv_bespeak_name, "中秋月饼订购").findViewById(R.id.tv_pay_status));
        SubscribePromotionActivity promotion = next(SubscribePromotionActivity.class);
        RecyclerView goods = promotion.findViewById(R.id.recycler);
        // Looking the row up first makes the test fail at once if this goods line is not in the
        // list.
        row(goods, R.id.tv_product_name, "冰皮月饼");

        // nothing to take away yet
        tapGoods(goods, "五仁月饼", R.id.iv_minus);
        // The minus tap at a count of 0 is refused with a toast instead of going negative.
        assertTrue(toasted("该商品订购量不能小于0"));
        // at most 2 of these
        tapGoods(goods, "五仁月饼", R.id.iv_add_cart);
        tapGoods(goods, "五仁月饼", R.id.iv_add_cart);
        tapGoods(goods, "五仁月饼", R.id.iv_add_cart);
        // The third tap would pass the limit of 2, so it is refused and the count stays at 2.
        assertTrue(toasted("超出商品限购数量啦~"));
        assertEquals("2", count(goods, "五仁月饼"));
        // buy 3 get 1: 12 left for this store once another store's 6 + 2 are taken
        assertEquals("订3送1", text(row(goods, R.id.tv_product_name, "广式莲蓉月饼礼盒"), R.id.tv_subscribe_buy_give));
        assertEquals("12", text(row(goods, R.id.tv_product_name, "广式莲蓉月饼礼盒"), R.id.tv_stock));
        // Taps go 3, 6, 9 ordered with 1, 2, 3 given; at 9 + 3 = 12 the stock is used up, so the
        // fourth tap only toasts and the count stays 9.
        for (int i = 0; i < 4; i++) {
            tapGoods(goods, "广式莲蓉月饼礼盒", R.id.iv_add_cart);
        }
        assertTrue(toasted("广式莲蓉月饼礼盒只剩12份啦~"));
        assertEquals("9", count(goods, "广式莲蓉月饼礼盒"));
        tapGoods(goods, "广式莲蓉月饼礼盒", R.id.iv_minus);
        // One minus tap removes a whole step of 3, leaving 6 ordered and 2 given.
        assertEquals("6", count(goods, "广式莲蓉月饼礼盒"));
        assertEquals("2", text(row(goods, R.id.tv_product_name, "广式莲蓉月饼礼盒"), R.id.tv_subscribe_given_num));
        // goods taken out of the activity can't be changed
        assertEquals(View.GONE, row(goods, R.id.tv_product_name, "冰皮月饼").findViewById(R.id.iv_add_cart).getVisibility());
    }

    @Test
    public void historyShowsFinishedActivitiesReadOnlyAndMyOrdersFilterByNameAndDate() throws Exception {
        openManage();
        // The history of finished activities is reached from the same management screen.
        tap(manage.findViewById(R.id.tv_subscribe_history));
        SubscribeHistoryActivity history = next(SubscribeHistoryActivity.class);
        RecyclerView finished = history.findViewById(R.id.recycler);
        assertTrue(shows(finished, R.id.tv_bespeak_name, Collections.singletonList("端午粽子订购")));
        // column collects every row's status text; the single finished activity offers only 查看详情.
        assertEquals(Collections.singletonList("查看详情"), column(finished, R.id.tv_pay_status));
        tap(row(finished, R.id.tv_bespeak_name, "端午粽子订购").findViewById(R.id.tv_pay_status));
        SubscribePromotionActivity promotion = next(SubscribePromotionActivity.class);
        // The details load asynchronously, so the test waits for the ordered total before checking
        // the read-only state.
        assertTrue(AppHost.waitFor(() -> text(promotion, R.id.tv_subscribe_num).equals("10"), 10000));
        // The confirm bar is hidden, so a finished activity's order cannot be changed.
        assertEquals(View.GONE, promotion.findViewById(R.id.l_sure_subscribe).getVisibility());
        assertEquals(View.GONE, row(promotion.findViewById(R.id.recycler), R.id.tv_product_name, "蛋黄鲜肉粽").findViewById(R.id.iv_add_cart).getVisibility());

        tap(manage.findViewById(R.id.tv_subscribe_my));
        MySubscribeActivity mine = next(MySubscribeActivity.class);
        RecyclerView orders = mine.findViewById(R.id.recycler);
        // This test places no order, so only the dragon-boat order is listed.
        assertTrue(shows(orders, R.id.tv_bespeak_name, Collections.singletonList("端午粽子订购")));
        ((EditText) mine.findViewById(R.id.ed_search_contact)).setText("月饼");
        tap(mine.findViewById(R.id.tv_search));
        // A name filter that matches no order empties the list.
        assertTrue(shows(orders, R.id.tv_bespeak_name, Collections.emptyList()));
        ((EditText) mine.findViewById(R.id.ed_search_contact)).setText("");
        // Clearing the box and searching again restores the full list before the date filter is
        // tried.
        tap(mine.findViewById(R.id.tv_search));
        // booked today: the dragon-boat order was booked 8 days ago
        tap(mine.findViewById(R.id.L_selectDate));
        tapInPopup(R.id.popup_confirm_button);
        tapInPopup(R.id.tv_today_btn);
        // substring(5) drops the year and dash from the yyyy-MM-dd date, leaving the MM-dd the
        // screen shows.
        assertEquals(LocalDate.now().toString().substring(5), text(mine, R.id.tv_selectDate));
        // With only today selected, the order booked 8 days earlier is filtered out and the list
        // is empty.
        assertTrue(shows(orders, R.id.tv_bespeak_name, Collections.emptyList()));
    }
}
