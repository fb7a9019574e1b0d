/*
 * Tests the data screen of a solitaire action, reached through the 活动数据 button of a row in the
 * action list. openData walks home, list and row, and stores the opened activity in data; page,
 * find and the tab taps all read that field afterwards. Each page is a fragment looked up by its
 * class. Checks compare what the page shows with answers of the same social/activity requests read
 * through ask, or with the clipboard after copy and export.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import static com.dorvolor.rider.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireActionActivity;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireActionDataActivity;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireActionProductBrowseRecordActivity;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireBuyRecordFragment;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireOrderDataFragment;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireProductDataFragment;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireRegistrationRecordFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data of an action (list button 活动数据): buy records, orders, registrations, goods, browse records. */
@RunWith(RobolectricTestRunner.class)
public class SolitaireActionDataTest extends SolitaireScreens {

    /**
     * Set by openData, which every test calls first; page and the tab lookups depend on it.
     */
    private SolitaireActionDataActivity data;

    private void openData(String title) {
        tap(home().findViewById(R.id.tv_today));
        SolitaireActionActivity list = next(SolitaireActionActivity.class);
        // btn1 of an action row is its 活动数据 button.
        tapRow(list.findViewById(R.id.recycler), title, R.id.btn1);
        data = next(SolitaireActionDataActivity.class);
    }

    private View page(Class<? extends Fragment> type) {
        // Searches the fragments the activity currently holds and returns the view of the first
        // one of that class; if none is present, it fails with an AssertionError naming the page.
        for (Fragment f : data.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static String clipboard() {
        // Reads the first item of the app's primary clip as text; if nothing was copied the test
        // fails with an exception.
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clip.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void paidActionShowsBuyRecordsOrdersAndGoodsStock() throws Exception {
        openData("周末水果接龙");
        View buys = page(SolitaireBuyRecordFragment.class);
        // Used only to check that the buyer's row is listed.
        row(buys.findViewById(R.id.recycler), "王阿姨");
        tap(buys.findViewById(R.id.tv_copy_url));
        waitToast("已复制");
        // The copied text must equal the server's copy notes for activity 1001 with type 1.
        assertEquals(ask("social/activity/app/copy/notes", "activityId=1001&type=1").getAsString(), clipboard());

        // Pages other than the first are reached by tapping their tab text in the window.
        tap(find(data.getWindow().getDecorView(), "订单数据"));
        View orders = page(SolitaireOrderDataFragment.class);
        // Order count, order amount and refunded amount of this action, as the order page shows
        // them.
        assertEquals("3", text(orders, R.id.tv_order_count));
        assertEquals("68.2", text(orders, R.id.tv_order_price));
        assertEquals("23.6", text(orders, R.id.tv_refund_price));
        row(orders.findViewById(R.id.recycler), "已退款");

        tap(find(data.getWindow().getDecorView(), "商品数据"));
        RecyclerView goods = page(SolitaireProductDataFragment.class).findViewById(R.id.recycler);
        // tv_status on a goods row opens a stock input in another window; 80 is entered and
        // confirmed there.
        tapRow(goods, "红富士苹果", R.id.tv_status);
        ((EditText) inWindow(R.id.input)).setText("80");
        tapInWindow(R.id.confirm);
        // The row then reads 3/80, and the server's remainStock for the same goods becomes 80.
        row(goods, "3/80");
        JsonObject apple = ask("social/activity/app/getproduct", "activityId=1001&param=600101")
                .getAsJsonObject().getAsJsonArray("content").get(0).getAsJsonObject();
        assertEquals("80", apple.get("remainStock").getAsString());
    }

    @Test
    public void registrationsArePickedUpAndExported() throws Exception {
        openData("阳光玫瑰报名团");
        View records = page(SolitaireRegistrationRecordFragment.class);
        row(records.findViewById(R.id.recycler), "陈奶奶");
        // the counts come in their own answer
        AppHost.waitFor(() -> text(records, R.id.tv_registration_person).equals("3"), 10000);
        assertEquals("3", text(records, R.id.tv_registration_person));
        assertEquals("1", text(records, R.id.tv_real_person));

        // Confirming the row's tv_enroll_refund action raises the picked-up count from 1 to 2,
        // both on screen and in the statistics answer.
        tapRow(records.findViewById(R.id.recycler), "陈奶奶", R.id.tv_enroll_refund);
        tapInWindow(R.id.tv_confirm);
        // waitFor returns whether the condition came true within 10000, so asserting it fails the
        // test if the count never changes.
        assertTrue(AppHost.waitFor(() -> text(records, R.id.tv_real_person).equals("2"), 10000));
        assertEquals("2", ask("social/activity/enroll/statistics", "activityId=1002").getAsJsonObject().get("realPickNum").getAsString());

        tap(records.findViewById(R.id.tv_export));
        waitToast("已复制");
        // The export copies one numbered line per registration; the line for the row just handled
        // must end in 已提货.
        assertTrue(clipboard(), clipboard().contains("1. 陈奶奶 13912340004 阳光玫瑰葡萄x1 已提货"));
    }

    @Test
    public void theBuyerIsCalledFromTheBuyRecords() {
        openData("周末水果接龙");
        RecyclerView buys = page(SolitaireBuyRecordFragment.class).findViewById(R.id.recycler);
        // tv_phone shows the number in a confirmation before anything is dialled.
        tapRow(buys, "李先生", R.id.tv_phone);
        see(data, "13912340002");
        tapInWindow(R.id.tv_confirm);
        // The call needs a runtime permission; granting what the activity requested lets it start
        // the ACTION_CALL intent.
        AppHost.grantRequested(data);
        Intent call = started(Intent.ACTION_CALL);
        assertEquals("tel:13912340002", call.getDataString());
    }

    @Test
    public void goodsStockNeedsANumberAndGoodsShowTheirBrowseRecords() {
        openData("周末水果接龙");
        tap(find(data.getWindow().getDecorView(), "商品数据"));
        RecyclerView goods = page(SolitaireProductDataFragment.class).findViewById(R.id.recycler);
        tapRow(goods, "海南香蕉", R.id.tv_status);
        // Confirming the stock input with nothing entered is refused with 库存不能为空.
        tapInWindow(R.id.confirm);
        waitToast("库存不能为空");

        // flay_item, the body of the goods row, opens that goods' browse records.
        tapRow(goods, "红富士苹果", R.id.flay_item);
        SolitaireActionProductBrowseRecordActivity visits = next(SolitaireActionProductBrowseRecordActivity.class);
        RecyclerView people = visits.findViewById(R.id.recycler);
        row(people, "街坊小张");
        row(people, "王阿姨");
        // Three visitors are listed, while the header below shows 4 browses and 3 buyers.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) people.getAdapter()).getData().size());
        see(visits, "4");
        assertEquals("4", ((TextView) visits.findViewById(R.id.tv_browser_num)).getText().toString());
        assertEquals("3", ((TextView) visits.findViewById(R.id.tv_buyer_number)).getText().toString());
    }

    /** The next activity intent of this action (the dialer's call). */
    private static Intent started(String action) {
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] found = new Intent[1];
        AppHost.waitFor(() -> {
            Intent i;
            // Drains every queued started activity and keeps the last one with the wanted action,
            // so earlier unrelated starts do not hide it.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (action.equals(i.getAction())) found[0] = i;
            }
            return found[0] != null;
        }, 10000);
        // If no matching intent arrived within the wait, the assertion message names the missing
        // action.
        assertTrue("no " + action, found[0] != null);
        return found[0];
    }
}
