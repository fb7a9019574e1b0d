/*
 * Robolectric tests of the store leader's report screens: the daily business report and its store
 * view, a custom date range, and the count screen with transactions, goods and refunds. Each test
 * resets, starts as LEADER and opens a screen from a home card. The screens load asynchronously,
 * so each test waits on one figure before reading the others. Some expectations are fixed
 * data.json figures; others come from posting the same query to the backend and formatting the
 * result as the screen shows it.
 */
package com.dorvolor.rider.modules.clerk.count;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.ClerkHost;
import com.dorvolor.rider.modules.clerk.ClerkRows;
import com.dorvolor.rider.modules.clerk.order.OrderDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Before
    public void setUp() throws Exception {
        ClerkHost.reset();
    }

    /**
     * Opens the report from the l_to_delivery card and returns only after today's total of 57.9
     * shows, so callers start from a loaded today view.
     */
    private static BusinessDaliyActivity businessReport() throws Exception {
        Activity home = start(LEADER);
        tap(home.findViewById(R.id.l_to_delivery));
        BusinessDaliyActivity report = open(BusinessDaliyActivity.class);
        waitText(report.getWindow().getDecorView(), R.id.tv_total_sale, "57.9");
        return report;
    }

    /** The business report of today and yesterday, the store report, and the gross profit by day. */
    @Test
    public void businessAndStoreReportsWithGrossDetails() throws Exception {
        BusinessDaliyActivity report = businessReport();
        View page = report.getWindow().getDecorView();
        assertEquals("3", text(page, R.id.tv_order_num));
        // Switching tabs reloads the figures, so the test waits on the total before reading the
        // order count.
        tap(withText(report.findViewById(R.id.tab), "昨日"));
        waitText(page, R.id.tv_total_sale, "380.1");
        assertEquals("8", text(page, R.id.tv_order_num));
        // The store view of yesterday: its total of 365.1 equals the three channel sums checked
        // below, 255.2 + 39.9 + 70.0.
        tap(report.findViewById(R.id.itv_store_daliy));
        waitText(page, R.id.tv_total_sale, "365.1");
        assertEquals("7", text(page, R.id.tv_order_num));
        assertEquals("255.2", text(page, R.id.tv_to_store_sale_price));
        assertEquals("39.9", text(page, R.id.tv_to_home_sale_price));
        assertEquals("70.0", text(page, R.id.tv_solitaire_sale_price));
        tap(report.findViewById(R.id.tv_gross));
        GrossDetailsActivity gross = open(GrossDetailsActivity.class);
        waitShows(gross, "昨天");
        // Yesterday holds a single gross row, the ISO date followed by 116.10; the date comes from
        // LocalDate.now, so it follows the test clock's day.
        assertEquals(Arrays.asList(LocalDate.now().minusDays(1) + " 116.10"), ClerkRows.rows(gross.findViewById(R.id.recycler)));
    }

    /**
     * An end date needs a start date first; a picked range is queried as such; a gross figure with
     * nothing behind it opens no details.
     */
    @Test
    public void customRangeNeedsAStartDateAndEmptyGrossOpensNothing() throws Exception {
        BusinessDaliyActivity report = businessReport();
        View page = report.getWindow().getDecorView();
        tap(withText(report.findViewById(R.id.tab), "昨日"));
        waitText(page, R.id.tv_total_sale, "380.1");
        tap(withText(report.findViewById(R.id.tab), "自定义"));
        // Tapping the end date before any start date is refused at once with a toast.
        tap(report.findViewById(R.id.btn_end_date));
        assertEquals("请先选择开始日期", ShadowToast.getTextOfLatestToast());
        // ll_sale opens the date popup, and tv_today_btn picks today as both the start and the
        // end, giving today's total of 57.9 again.
        tap(report.findViewById(R.id.ll_sale));
        tap(popup().findViewById(R.id.tv_today_btn));   // from today to today
        waitText(page, R.id.tv_total_sale, "57.9");
        // substring(5) drops the "yyyy-" part of the ISO date, so the screen is expected to show
        // "MM-dd".
        assertEquals(LocalDate.now().toString().substring(5), text(page, R.id.tv_start_date));

        tap(report.findViewById(R.id.itv_store_daliy));
        waitText(page, R.id.tv_total_sale, "41.9");
        tap(report.findViewById(R.id.tv_gross_store));   // no store solitaire sales today
        // The always-false condition just lets one second pass, so a late activity start would be
        // recorded; the result of the wait is ignored.
        AppHost.waitFor(() -> false, 1000);
        assertNull(ClerkHost.nextStarted("GrossDetailsActivity"));
    }

    /** Transactions by platform, today's presale goods, and the refunds with an order's details. */
    @Test
    public void transactionsGoodsAndRefunds() throws Exception {
        Activity home = start(LEADER);
        tap(home.findViewById(R.id.l_card_wait_print));
        CountActivity count = open(CountActivity.class);
        View page = count.getWindow().getDecorView();
        // range 1 asks for the same period as the screen's default tab, today.
        JsonObject today = post("order/statistics/app", LEADER, "storeNo", "S001", "range", "1").getAsJsonObject("data");
        waitText(page, R.id.tv_expected_sale, "57.90");
        assertEquals(String.format("%.2f", today.getAsJsonObject("summary").get("totalAmount").getAsDouble()), text(page, R.id.tv_total_sale));
        assertEquals("3", text(page, R.id.tv_order_num));
        // Each row holds a platform, two amounts and an order count; the first amounts add up to
        // the expected sale, 9.90 + 32.00 + 16.00 = 57.90.
        assertEquals(Arrays.asList("有赞 9.90 9.90 1", "美团 32.00 28.00 1", "门店收银 16.00 16.00 1"),
                ClerkRows.rows(count.findViewById(R.id.vp).findViewById(R.id.recycler)));
        // Taps the tab view that holds the custom view of tab index 2, which is the 7-day range,
        // and waits for its 21 orders.
        tap((View) ((TabLayout) count.findViewById(R.id.tab)).getTabAt(2).getCustomView().getParent());   // 近7日
        waitText(page, R.id.tv_order_num, "21");

        tap(withText(count.findViewById(R.id.seg_evaluation), "商品统计"));
        RecyclerView goods = count.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GoodsCountFragment)
                .findFirst().get().getView().findViewById(R.id.recycler);
        // This first wait's result is ignored; the assert below repeats the check so that a
        // failure prints the goods rows.
        AppHost.waitFor(() -> ClerkRows.indexOf(goods, "原味酸奶 200g") >= 0, 10000);
        assertTrue(ClerkRows.rows(goods).toString(), ClerkRows.indexOf(goods, "原味酸奶 200g") >= 0);

        tap(count.findViewById(R.id.btn_refund));
        TotalRefundActivity refunds = open(TotalRefundActivity.class);
        JsonObject answer = post("order/statistics/refund", LEADER, "storeNo", "S001").getAsJsonObject("data");
        waitText(refunds.getWindow().getDecorView(), R.id.tvTotalRefund, String.format("%.2f", answer.get("totalRefund").getAsDouble()));
        assertEquals(String.format("%.2f", answer.getAsJsonObject("history").get("refund").getAsDouble()),
                text(refunds.getWindow().getDecorView(), R.id.tvHistoryRefund));
        RecyclerView history = refunds.findViewById(R.id.recyclerHistory);
        // Finds the history row showing "88.00" as a whole word and opens its refund details; an
        // index of -1 would make ClerkRows.row return null.
        tap(ClerkRows.row(history, ClerkRows.indexOf(history, "88.00")).findViewById(R.id.tv_refund_detail));
        OrderDetailsActivity details = open(OrderDetailsActivity.class);
        waitShows(details, "订单号: ZT1013");
    }
}
