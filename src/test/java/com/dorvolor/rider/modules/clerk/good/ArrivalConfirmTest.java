/*
 * Tests marking delivered goods as not arrived, for the clerk who logs in with the given phone.
 * setUp resets the seeded data, logs in, opens the arrival screen and waits for its five goods.
 * canMark reads whether a row's reason button still shows, which is how the assertions tell marked
 * goods from unmarked ones. One test marks a single item through a confirm popup, then two in a
 * batch, and reads the record screen. The other narrows the list by category and keyword and
 * checks an empty batch and select-all.
 */
package com.dorvolor.rider.modules.clerk.good;

import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.column;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.loginAs;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.next;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.latestPopup;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.popup;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.row;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.shows;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.tap;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.tapInPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Confirming which delivered goods did not arrive, and the record of them. */
@RunWith(RobolectricTestRunner.class)
public class ArrivalConfirmTest {

    /**
     * Both fields are set in setUp before each test; list is the right-hand goods list that
     * canMark and the row lookups read.
     */
    private ArrivalConfirmActivity arrivals;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        ClerkGoodsHost.reset();
        ClerkMainActivity home = loginAs("13800000021");
        tap(home.findViewById(2131296703));
        arrivals = next(ArrivalConfirmActivity.class);
        list = arrivals.findViewById(R.id.recycler_right);
        // The five seeded goods must show before any test acts, so later row lookups do not race
        // the first load.
        assertTrue(shows(list, R.id.tv_goods_name, Arrays.asList("红富士苹果", "海南香蕉", "上海青", "纯牛奶", "原味酸奶")));
    }

    private boolean canMark(String name) {
        // A row is still markable exactly when its reason button is VISIBLE; once the goods are
        // marked the button no longer shows.
        return row(list, R.id.tv_goods_name, name).findViewById(R.id.tv_arrival_reason).getVisibility() == View.VISIBLE;
    }

    @Test
    public void marksGoodsNotArrivedOneAndInBatchAndSeesThemInTheRecord() throws Exception {
        // the yoghurt was marked yesterday
        assertTrue(!canMark("原味酸奶") && canMark("海南香蕉"));
        tap(row(list, R.id.tv_goods_name, "海南香蕉").findViewById(R.id.tv_arrival_reason));
        assertEquals("确认未到货吗？", ((TextView) popup().getContentView().findViewById(R.id.confirm_title_text)).getText().toString());
        tapInPopup(R.id.tv_confirm);
        // The mark and the list refresh happen asynchronously, so the test waits up to 10 seconds
        // for the banana's button to disappear.
        assertTrue(AppHost.waitFor(() -> !canMark("海南香蕉"), 10000));

        tap(row(list, R.id.tv_goods_name, "上海青").findViewById(R.id.checkbox_goods_select));
        tap(row(list, R.id.tv_goods_name, "纯牛奶").findViewById(R.id.checkbox_goods_select));
        // The counter follows the two checkboxes just ticked.
        assertEquals("2", ((TextView) arrivals.findViewById(R.id.tv_select_number)).getText().toString());
        tap(arrivals.findViewById(R.id.tv_confirm));
        assertTrue(shows(arrivals.findViewById(R.id.recycler_selected), R.id.tv_name, Arrays.asList("上海青", "纯牛奶")));
        tap(arrivals.findViewById(R.id.tv_submit));
        assertEquals("确认批量未到货？", ((TextView) popup().getContentView().findViewById(R.id.confirm_title_text)).getText().toString());
        tapInPopup(R.id.tv_confirm);
        assertTrue(AppHost.waitFor(() -> !canMark("上海青") && !canMark("纯牛奶"), 10000));
        // After the batch goes through, the selected-goods panel is GONE.
        assertEquals(View.GONE, arrivals.findViewById(R.id.l_selected).getVisibility());

        tap(arrivals.findViewById(R.id.tv_ok));
        ArrivalHistoryActivity record = next(ArrivalHistoryActivity.class);
        RecyclerView marked = record.findViewById(R.id.recycler);
        // The record lists the newest marks first: the batch of two, then the banana, then the
        // yoghurt marked the day before.
        assertTrue(shows(marked, R.id.tv_goods_name, Arrays.asList("纯牛奶", "上海青", "海南香蕉", "原味酸奶")));
        assertEquals("未到货（吴店长确认）", column(marked, R.id.tv_remark).get(0));
        ((EditText) record.findViewById(R.id.ed_contact)).setText("奶");
        tap(record.findViewById(R.id.search));
        // The keyword 奶 leaves only the two records whose names contain it.
        assertTrue(shows(marked, R.id.tv_goods_name, Arrays.asList("纯牛奶", "原味酸奶")));
    }

    @Test
    public void categoryAndKeywordNarrowTheListAndNothingSelectedSubmitsNothing() throws Exception {
        RecyclerView categories = arrivals.findViewById(R.id.recycler_left);
        tap(row(categories, R.id.tv_item, "乳品饮料"));
        assertTrue(shows(list, R.id.tv_goods_name, Arrays.asList("纯牛奶", "原味酸奶")));
        ((EditText) arrivals.findViewById(R.id.ed_contact)).setText("苹果");
        tap(arrivals.findViewById(R.id.search));
        // The apple lies outside the dairy category picked just before, so the keyword search is
        // not held to that category.
        assertTrue(shows(list, R.id.tv_goods_name, Collections.singletonList("红富士苹果")));

        // the batch needs a selection: no confirm is asked for
        tap(arrivals.findViewById(R.id.tv_submit));
        // With nothing selected the counter stays INVISIBLE and no confirm popup is shown.
        assertEquals(View.INVISIBLE, arrivals.findViewById(R.id.tv_select_number).getVisibility());
        assertTrue(latestPopup() == null || !latestPopup().isShowing());
        // select-all counts only what can still be marked
        ((EditText) arrivals.findViewById(R.id.ed_contact)).setText("");
        tap(arrivals.findViewById(R.id.search));
        assertTrue(shows(list, R.id.tv_goods_name, Arrays.asList("红富士苹果", "海南香蕉", "上海青", "纯牛奶", "原味酸奶")));
        tap(arrivals.findViewById(R.id.tv_cancel));
        // Select-all counts 4 of the five goods shown, because the yoghurt marked the day before
        // can no longer be marked.
        assertEquals("4", ((TextView) arrivals.findViewById(R.id.tv_select_number)).getText().toString());
    }
}
