/*
 * Exercises the store's solitaire goods pool inside the goods center. openPool walks from the home
 * tile to the tab 接龙商品池 and stores the pool fragment's root view in the field pool, which list()
 * and the button lookups then use. Each test works on rows of the on-sale list or the depot, on
 * the add library and on the goods editor, and then checks the result on the backend through
 * poolGoods. In the assertions, taking goods off sale gives status 0 and putting them on sale
 * gives status 1.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.good.GoodsCenterActivity;
import com.dorvolor.rider.modules.clerk.solitaire.good.SolitaireGoodsAddActivity;
import com.dorvolor.rider.modules.clerk.solitaire.good.SolitaireGoodsEditActivity;
import com.dorvolor.rider.modules.clerk.solitaire.good.SolitaireGoodsFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The store's solitaire goods pool, the third tab of the goods center. */
@RunWith(RobolectricTestRunner.class)
public class SolitaireGoodsPoolTest extends SolitaireScreens {

    /**
     * Set by openPool, which every test calls first, because list() and the pool lookups read
     * pool.
     */
    private GoodsCenterActivity center;
    private View pool;

    /** Home tile 商品 -> goods center -> tab 接龙商品池, on-sale goods first. */
    private void openPool() {
        tap(home().findViewById(R.id.l_card_alipay));
        center = next(GoodsCenterActivity.class);
        tap(find(center.getWindow().getDecorView(), "接龙商品池"));
        // The tab's fragment is found by its type among those the fragment manager holds; if none
        // matched, pool would stay null and list() would throw.
        for (Object f : center.getSupportFragmentManager().getFragments()) {
            if (f instanceof SolitaireGoodsFragment) pool = ((SolitaireGoodsFragment) f).getView();
        }
        // Waiting for an on-sale row ensures the pool's first page has loaded before a test taps
        // into it.
        row(list(), "红富士苹果 5斤装");
    }

    private RecyclerView list() {
        return pool.findViewById(R.id.recycler);
    }

    /**
     * Searches the pool with productNoOrName and returns the first hit, or null when there is
     * none; tests use this to tell a deleted product from one that was only moved off sale.
     */
    private static JsonObject poolGoods(String productNo) throws Exception {
        JsonArray all = ask("app/social/store/product/page/store/product", "productNoOrName=" + productNo)
                .getAsJsonObject().getAsJsonArray("content");
        return all.size() == 0 ? null : all.get(0).getAsJsonObject();
    }

    @Test
    public void poolGoodsAreTakenOffSaleAndAddedFromTheLibrary() throws Exception {
        openPool();
        // tv_assort on an on-sale row, once confirmed, takes 阳光玫瑰葡萄 off sale: it leaves the list
        // and product 600104 then reads status 0.
        tapRow(list(), "阳光玫瑰葡萄", R.id.tv_assort);
        tapInWindow(R.id.tv_confirm);
        noRow(list(), "阳光玫瑰葡萄");
        assertEquals(0, poolGoods("600104").get("status").getAsInt());

        tap(pool.findViewById(R.id.l_goods_add));
        SolitaireGoodsAddActivity library = next(SolitaireGoodsAddActivity.class);
        // The library offers 丹东草莓 but not 红富士苹果. Tapping the row itself (id 0) opens the editor.
        row(library.findViewById(R.id.recycler), "丹东草莓");
        noRow(library.findViewById(R.id.recycler), "红富士苹果");
        tapRow(library.findViewById(R.id.recycler), "丹东草莓", 0);
        SolitaireGoodsEditActivity edit = next(SolitaireGoodsEditActivity.class);
        see(edit, "丹东99草莓");
        ((EditText) edit.findViewById(R.id.edSellPrice)).setText("36.9");
        // the text colour button: the editor (its page loaded) types in red, and the panel beside it shows red
        WebView editor = edit.findViewById(2131296527);
        // Under Robolectric the WebView never loads its page, so its client is told directly that
        // editor.html has finished.
        shadowOf(editor).getWebViewClient().onPageFinished(editor, "file:///android_asset/editor.html");
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);   // the calls that waited for the page
        tap(edit.findViewById(R.id.iv_text_color));
        assertEquals("javascript:RE.setTextColor('#D32F2F');", shadowOf(editor).getLastEvaluatedJavascript());
        // 0xFFD32F2F is #D32F2F with full alpha, the same colour the script passes to
        // RE.setTextColor.
        assertEquals(0xFFD32F2F, ((ColorDrawable) edit.findViewById(R.id.colorPanelView).getBackground()).getColor());
        tap(edit.findViewById(R.id.tvSave));

        // After the add toast, the new product 600105 holds mallPrice 36.9 and status 1.
        waitToast("添加商品成功");
        JsonObject added = poolGoods("600105");
        assertEquals(36.9, added.get("mallPrice").getAsDouble(), 0.001);
        assertEquals(1, added.get("status").getAsInt());
    }

    @Test
    public void goodsInARunningActionAreNotDeletedOthersAre() throws Exception {
        openPool();
        // tv_add_fresh with confirm asks to delete the product. The app refuses with a toast
        // naming 红富士苹果 5斤装, and product 600101 is still found in the pool.
        tapRow(list(), "红富士苹果 5斤装", R.id.tv_add_fresh);
        tapInWindow(R.id.tv_confirm);
        waitToast("红富士苹果 5斤装正在接龙活动中，不能删除");
        assertTrue(poolGoods("600101") != null);

        // with all selected, a row's own delete deletes that row only (海南香蕉 waits in the depot meanwhile)
        tapRow(list(), "海南香蕉", R.id.tv_assort);
        tapInWindow(R.id.tv_confirm);
        noRow(list(), "海南香蕉");
        // tvInDepot switches the list to the depot, where 海南香蕉 now appears.
        tap(pool.findViewById(R.id.tvInDepot));
        row(list(), "海南香蕉");
        tap(pool.findViewById(R.id.ivSelectAll));
        tapRow(list(), "赣南脐橙 3斤装", R.id.tv_add_fresh);
        tapInWindow(R.id.tv_confirm);
        noRow(list(), "赣南脐橙 3斤装");
        // null means 600103 is gone from the pool entirely, not just moved off sale.
        assertEquals(null, poolGoods("600103"));
        // From the depot, tv_assort with confirm puts 海南香蕉 back on sale, which shows as status 1
        // on 600102.
        tapRow(list(), "海南香蕉", R.id.tv_assort);
        tapInWindow(R.id.tv_confirm);
        noRow(list(), "海南香蕉");
        assertEquals(1, poolGoods("600102").get("status").getAsInt());
    }

    @Test
    public void allGoodsOfTheDepotGoOnSaleAtOnce() throws Exception {
        openPool();
        tapRow(list(), "海南香蕉", R.id.tv_assort);
        tapInWindow(R.id.tv_confirm);
        noRow(list(), "海南香蕉");

        tap(pool.findViewById(R.id.tvInDepot));
        row(list(), "海南香蕉");
        // ivSelectAll marks the depot rows, and tvUpOrDown with confirm puts them on sale.
        // Afterwards the status=0 query has a totalElements of 0.
        tap(pool.findViewById(R.id.ivSelectAll));
        tap(pool.findViewById(R.id.tvUpOrDown));
        tapInWindow(R.id.tv_confirm);
        noRow(list(), "海南香蕉");
        assertEquals(1, poolGoods("600102").get("status").getAsInt());
        assertEquals(0, ask("app/social/store/product/page/store/product", "status=0")
                .getAsJsonObject().get("totalElements").getAsInt());
    }

    @Test
    public void baseGoodsAreFoundBySearchAndAdded() throws Exception {
        openPool();
        tap(pool.findViewById(R.id.l_goods_add));
        SolitaireGoodsAddActivity library = next(SolitaireGoodsAddActivity.class);
        // tv_no_find starts a second SolitaireGoodsAddActivity, taken from the intent the app
        // starts, with its own search box and tv_search button.
        tap(library.findViewById(R.id.tv_no_find));
        SolitaireGoodsAddActivity base = next(SolitaireGoodsAddActivity.class);
        ((EditText) base.findViewById(R.id.ed_search_contact)).setText("牛奶");
        tap(base.findViewById(R.id.tv_search));
        tapRow(base.findViewById(R.id.recycler), "伊利纯牛奶", 0);
        SolitaireGoodsEditActivity edit = next(SolitaireGoodsEditActivity.class);
        see(edit, "100202");
        // Saving without entering a price still stores mallPrice 48.0 for 100202.
        tap(edit.findViewById(R.id.tvSave));

        waitToast("添加商品成功");
        assertEquals(48.0, poolGoods("100202").get("mallPrice").getAsDouble(), 0.001);
    }

    @Test
    public void editingPoolGoodsNeedsAPriceThenSavesTheChange() throws Exception {
        openPool();
        tapRow(list(), "海南香蕉", R.id.tv_edit);
        SolitaireGoodsEditActivity edit = next(SolitaireGoodsEditActivity.class);
        see(edit, "600102");
        EditText name = edit.findViewById(R.id.edShopGoodsName);
        assertEquals("海南香蕉", name.getText().toString());
        name.setText("海南香蕉 特价");
        ((EditText) edit.findViewById(R.id.edSellPrice)).setText("");
        tap(edit.findViewById(R.id.tvSave));
        waitToast("销售价不能为空或0");
        assertEquals("海南香蕉", poolGoods("600102").get("socialProductName").getAsString());

        ((EditText) edit.findViewById(R.id.edSellPrice)).setText("9.9");
        tap(edit.findViewById(R.id.tvSave));
        waitToast("修改商品成功");
        JsonObject saved = poolGoods("600102");
        assertEquals("海南香蕉 特价", saved.get("socialProductName").getAsString());
        assertEquals(9.9, saved.get("mallPrice").getAsDouble(), 0.001);
    }
}
