/*
 * Drives the clerk app's goods center under Robolectric. Each test calls ClerkGoodsHost.reset,
 * logs in with a phone number whose user decides the store and the rights, and reaches
 * GoodsCenterActivity from the home screen. It then taps rows, tabs, checkboxes and popups and
 * checks the titles, stock, prices, specs and toasts the screens show. openAs sets the center and
 * list fields that the test bodies use, so it must run before either is touched. The last test
 * never opens the center and checks that it did not start.
 */
package com.dorvolor.rider.modules.clerk.good;

import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.column;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.loginAs;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.next;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.latestPopup;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.popup;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.row;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.shows;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.started;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.tap;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.tapInPopup;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** The store goods tab of the goods center, and the goods search. */
@RunWith(RobolectricTestRunner.class)
public class StoreGoodsTest {

    /**
     * Set only by openAs and null before it; the last test never sets it.
     */
    private GoodsCenterActivity center;
    /**
     * The tests keep this one reference across tab, category and batch taps and expect its rows to
     * change, so they rely on the center keeping the same right-hand list view.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // Called before every test because the expected title lists below start from the same
        // goods data each time, although several tests change shelf status, stock, price or spec.
        ClerkGoodsHost.reset();
    }

    /** From the home tile to the store goods of the user's store, on sale first. */
    private void openAs(String phone) throws Exception {
        // The phone number picks the user; the last test shows that a number without the right is
        // stopped at the tile.
        ClerkMainActivity home = loginAs(phone);
        // The test expects a tap on the view with this numeric id on the home activity to open the
        // goods center; the last test taps the same id.
        tap(home.findViewById(2131296569));
        // Taking the started GoodsCenterActivity here is what lets every test body reach its views
        // through center.
        center = next(GoodsCenterActivity.class);
        list = center.findViewById(R.id.recycler_right);
        // The on-sale tab shows first, so these four titles, in this order, are the baseline that
        // the other tests' expected lists remove from.
        assertTrue(shows(list, R.id.tv_title, Arrays.asList("红富士苹果", "上海青", "纯牛奶", "五常大米")));
    }

    @Test
    public void shopManagerTakesAGoodsOffTheShelf() throws Exception {
        openAs("13800000021");

        // The sale-status action of an on-sale row needs the popup's tv_confirm before the success
        // toast appears.
        tap(row(list, R.id.tv_title, "红富士苹果").findViewById(R.id.tv_sale_status));
        tapInPopup(R.id.tv_confirm);

        assertTrue(toasted("下架成功"));
        // Only the apple leaves; the other three keep their order.
        assertTrue(shows(list, R.id.tv_title, Arrays.asList("上海青", "纯牛奶", "五常大米")));
        tap(center.findViewById(R.id.tv_inwarehouse));
        // The apple now comes first in the warehouse tab, ahead of the two goods that the next
        // test finds already off the shelf.
        assertTrue(shows(list, R.id.tv_title, Arrays.asList("红富士苹果", "西红柿", "原味酸奶")));
    }

    @Test
    public void tabsAndCategoriesChooseTheGoodsShown() throws Exception {
        openAs("13800000021");

        // The three tabs filter one list: sold out, in warehouse and in sale.
        tap(center.findViewById(R.id.tv_sold_out));
        assertTrue(shows(list, R.id.tv_title, Collections.singletonList("海南香蕉")));
        tap(center.findViewById(R.id.tv_inwarehouse));
        assertTrue(shows(list, R.id.tv_title, Arrays.asList("西红柿", "原味酸奶")));
        // off the shelf, the row's action puts it back on
        assertEquals(Arrays.asList("上架", "上架"), column(list, R.id.tv_sale_status));
        tap(center.findViewById(R.id.tv_in_sale));
        // Returning to the on-sale tab is polled for up to 10000 ms until the apple is back, not
        // checked at once.
        assertTrue(AppHost.waitFor(() -> column(list, R.id.tv_title).contains("红富士苹果"), 10000));

        // The left list holds the categories, starting with 全部; picking 乳品饮料 narrows the right
        // list to the milk alone.
        RecyclerView categories = center.findViewById(R.id.recycler_left);
        assertTrue(shows(categories, R.id.tv_item, Arrays.asList("全部", "水果", "蔬菜", "乳品饮料", "粮油")));
        tap(row(categories, R.id.tv_item, "乳品饮料"));
        assertTrue(shows(list, R.id.tv_title, Collections.singletonList("纯牛奶")));
    }

    @Test
    public void searchFindsGoodsByKeywordAndPutsOneOnTheShelf() throws Exception {
        openAs("13800000021");
        tap(center.findViewById(R.id.iv_search));
        SearchGoodsActivity search = next(SearchGoodsActivity.class);
        // The search screen has its own recycler_right. Before any keyword it shows the off-shelf
        // 西红柿 and the 花生油, which the center's on-sale list lacks.
        RecyclerView found = search.findViewById(R.id.recycler_right);
        // in stock, whatever the shelf
        assertTrue(shows(found, R.id.tv_title, Arrays.asList("红富士苹果", "上海青", "西红柿", "纯牛奶", "五常大米", "花生油")));

        ((EditText) search.findViewById(R.id.ed_search_contact)).setText("油");
        // The keyword 油 matches only 花生油 in this data.
        tap(search.findViewById(R.id.search_btn));
        assertTrue(shows(found, R.id.tv_title, Collections.singletonList("花生油")));
        // not on the e-commerce platform: no action on it
        tap(row(found, R.id.tv_title, "花生油").findViewById(R.id.tv_sale_status));
        assertTrue(toasted("该商品未在电商平台上架"));

        ((EditText) search.findViewById(R.id.ed_search_contact)).setText("西红柿");
        tap(search.findViewById(R.id.search_btn));
        // 西红柿 is off the shelf, so its action offers to put it on, as the popup title checked next
        // shows.
        tap(row(found, R.id.tv_title, "西红柿").findViewById(R.id.tv_sale_status));
        assertEquals("您确定上架该商品吗？", ((TextView) popup().getContentView().findViewById(R.id.confirm_title_text)).getText().toString());
        tapInPopup(R.id.tv_confirm);
        assertTrue(toasted("上架成功"));
        // After confirming, the row's action becomes 下架, polled for up to 10000 ms.
        assertTrue(AppHost.waitFor(() -> column(found, R.id.tv_sale_status).equals(Collections.singletonList("下架")), 10000));
    }

    @Test
    public void regionalManagerSetsStockAndPrice() throws Exception {
        // This user's stock dialog shows the price field, unlike the user of the next test, whose
        // price row is GONE.
        openAs("13800000141");
        // tv_del on a row opens the stock dialog; edit_barcode is its stock field, as its use
        // below shows.
        tap(row(list, R.id.tv_title, "纯牛奶").findViewById(R.id.tv_del));
        View dialog = popup().getContentView();
        EditText stock = dialog.findViewById(R.id.edit_barcode);
        EditText price = dialog.findViewById(R.id.edit_price);
        // The dialog opens with the stock as the text 40.0.
        assertEquals("40.0", stock.getText().toString());
        assertTrue(price.isShown());
        // the dynamic-stock defaults
        tap(dialog.findViewById(R.id.stock_his_button));
        // The button fills both fields with 60 and 4.5. The stock is polled, and the price is read
        // only after it.
        assertTrue(AppHost.waitFor(() -> stock.getText().toString().equals("60"), 10000));
        assertEquals("4.5", price.getText().toString());

        stock.setText("35");
        price.setText("4.8");
        tap(dialog.findViewById(R.id.tv_confirm));
        // The closing of the popup is the signal that the save finished; the row then shows the
        // whole-number stock and the price as "￥ " plus the value.
        assertTrue(AppHost.waitFor(() -> !latestPopup().isShowing(), 10000));
        View milk = row(list, R.id.tv_title, "纯牛奶");
        assertEquals("35", ((TextView) milk.findViewById(R.id.tv_stock)).getText().toString());
        assertEquals("￥ 4.8", ((TextView) milk.findViewById(R.id.tv_price)).getText().toString());

        // no stock record today: nothing to edit
        tap(row(list, R.id.tv_title, "五常大米").findViewById(R.id.tv_del));
        assertTrue(toasted("该商品今日没有订购，可能存在相似商品请搜索"));
    }

    @Test
    public void shopManagerSetsStockWithoutPriceAndAnEmptyStockIsRefused() throws Exception {
        openAs("13800000021");
        tap(row(list, R.id.tv_title, "上海青").findViewById(R.id.tv_del));
        View dialog = popup().getContentView();
        // The price field's parent row is checked, since hiding it removes the price input for
        // this user.
        assertEquals(View.GONE, ((View) dialog.findViewById(R.id.edit_price).getParent()).getVisibility());
        EditText stock = dialog.findViewById(R.id.edit_barcode);

        stock.setText("");
        tap(dialog.findViewById(R.id.tv_confirm));
        // An empty stock is refused with a toast and the dialog stays open, so the same dialog
        // view and field are reused for the second try.
        assertTrue(toasted("库存不能为空"));
        assertTrue(popup().isShowing());

        stock.setText("12");
        tap(dialog.findViewById(R.id.tv_confirm));
        assertTrue(AppHost.waitFor(() -> "12".equals(((TextView) row(list, R.id.tv_title, "上海青").findViewById(R.id.tv_stock)).getText().toString()), 10000));
        // The price stays 3.9 because this user had no price field to change.
        assertEquals("￥ 3.9", ((TextView) row(list, R.id.tv_title, "上海青").findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void defaultSpecIsChosenFromTheGoodsSpecs() throws Exception {
        openAs("13800000021");
        // Before any choice the row shows 500g, the first of the two specs listed below.
        assertEquals("500g", ((TextView) row(list, R.id.tv_title, "红富士苹果").findViewById(R.id.tv_norm)).getText().toString());
        // tv_add opens a popup whose rv_list holds the goods' specs.
        tap(row(list, R.id.tv_title, "红富士苹果").findViewById(R.id.tv_add));
        RecyclerView specs = popup().getContentView().findViewById(R.id.rv_list);
        assertTrue(shows(specs, R.id.tv_sort_name, Arrays.asList("500g", "1kg")));

        tap(row(specs, R.id.tv_sort_name, "1kg"));
        tapInPopup(R.id.btn_confirm);

        // After confirming 1kg, the row's spec text changes, polled for up to 10000 ms.
        assertTrue(AppHost.waitFor(() -> "1kg".equals(((TextView) row(list, R.id.tv_title, "红富士苹果").findViewById(R.id.tv_norm)).getText().toString()), 10000));

        // the row keeps its sku: the goods still goes off the shelf
        tap(row(list, R.id.tv_title, "红富士苹果").findViewById(R.id.tv_sale_status));
        tapInPopup(R.id.tv_confirm);
        assertTrue(toasted("下架成功"));
    }

    @Test
    public void batchStockAndBatchUnshelve() throws Exception {
        openAs("13800000021");
        // The stock column follows the on-sale order apple, 上海青, milk, rice, so after the batch
        // only the two ticked goods read 8 while 30 and 10 stay.
        tap(row(list, R.id.tv_title, "上海青").findViewById(R.id.cb_check));
        tap(row(list, R.id.tv_title, "纯牛奶").findViewById(R.id.cb_check));
        tap(center.findViewById(R.id.tv_batch));
        ((EditText) popup().getContentView().findViewById(R.id.edit_barcode)).setText("8");
        tapInPopup(R.id.tv_confirm);
        // The wait's result is not asserted; the assertEquals after it reports the actual column
        // if it never matched.
        AppHost.waitFor(() -> column(list, R.id.tv_stock).equals(Arrays.asList("30", "8", "8", "10")), 10000);
        assertEquals(Arrays.asList("30", "8", "8", "10"), column(list, R.id.tv_stock));

        // the ticked goods off the shelf
        tap(row(list, R.id.tv_title, "上海青").findViewById(R.id.cb_check));
        tap(center.findViewById(R.id.tv_up_down));
        tapInPopup(R.id.tv_confirm);
        assertTrue(toasted("下架成功"));
        assertTrue(shows(list, R.id.tv_title, Arrays.asList("红富士苹果", "纯牛奶", "五常大米")));

        // everything on sale, across pages, off the shelf at once
        tap(center.findViewById(R.id.iv_all_select));
        tap(center.findViewById(R.id.tv_up_down));
        tapInPopup(R.id.tv_confirm);
        assertTrue(toasted("下架成功"));
        assertTrue(shows(list, R.id.tv_title, Collections.emptyList()));

    }

    @Test
    public void aClerkWithoutTheSolitaireRightIsStoppedAtTheGoodsTile() throws Exception {
        // This user lacks the right: a toast appears and no GoodsCenterActivity is started, so
        // center and list stay null here.
        ClerkMainActivity home = loginAs("13800000031");
        tap(home.findViewById(2131296569));
        assertTrue(toasted("你未获得接龙权限,请联系管理员"));
        assertFalse(started(GoodsCenterActivity.class));
    }
}
