package com.dorvolor.rider.modules.clerk.check;

import static com.dorvolor.rider.modules.clerk.ClerkHost.LEADER;
import static com.dorvolor.rider.modules.clerk.ClerkHost.open;
import static com.dorvolor.rider.modules.clerk.ClerkHost.popup;
import static com.dorvolor.rider.modules.clerk.ClerkHost.post;
import static com.dorvolor.rider.modules.clerk.ClerkHost.start;
import static com.dorvolor.rider.modules.clerk.ClerkHost.tap;
import static com.dorvolor.rider.modules.clerk.ClerkHost.text;
import static com.dorvolor.rider.modules.clerk.ClerkHost.waitShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.ClerkHost;
import com.dorvolor.rider.modules.clerk.ClerkRows;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WriteOffTest {

    @Before
    public void setUp() throws Exception {
        ClerkHost.reset();
    }

    private static String state(String orderNo) throws Exception {
        return post("social/app/order/list", LEADER, "searchParam", orderNo).getAsJsonObject("data")
                .getAsJsonArray("content").get(0).getAsJsonObject().get("statusName").getAsString();
    }

    /** The write-off card, then the customer's QR code as the camera hands it to the scanner. */
    private static SureCheckActivity scan(String code) throws Exception {
        Activity home = start(LEADER);
        tap(home.findViewById(R.id.l_amount));
        ScanCodeCheckActivity scanner = open(ScanCodeCheckActivity.class);
        scanner.scanFragment.handleDecode(new Result("https://m.example/pickup?userId=" + code, null, null, BarcodeFormat.QR_CODE), null);
        return open(SureCheckActivity.class);
    }

    /** The code typed into the six boxes of the manual entry (clearing what was typed before), then confirmed. */
    private static void typePickCode(InputCheckActivity input, String code) {
        EditText boxes = input.findViewById(R.id.phone_code_hidden_edit_text);
        for (int i = 0; i < 6; i++) {
            boxes.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        for (char c : code.toCharArray()) {
            boxes.setText(String.valueOf(c));
        }
        tap(input.findViewById(R.id.tv_confirm));
    }

    /** The customer's QR code, scanned at the counter, writes off all the orders he may pick up now. */
    @Test
    public void scannedCustomerOrdersAreWrittenOff() throws Exception {
        SureCheckActivity sure = scan("70001");
        waitShows(sure, "ZT1001");
        assertEquals("黄同学", text(sure.getWindow().getDecorView(), R.id.tv_receiver_name));
        tap(sure.findViewById(R.id.tv_sure_check));
        tap(popup().findViewById(R.id.tv_all));
        tap(popup().findViewById(R.id.tv_confirm));
        waitShows(open(CheckStatusActivity.class), "订单已核销！");
        assertEquals("已提货", state("ZT1001"));
        assertEquals("已提货", state("ZT1003"));
    }

    /**
     * Orders that cannot be written off now are listed under their reason (too early, overdue,
     * refunding, another store's); writing off all of one kind takes only the orders of that kind.
     */
    @Test
    public void ordersAreSortedByWhyTheyCannotBeWrittenOffAndByKind() throws Exception {
        SureCheckActivity sure = scan("70004");
        waitShows(sure, "ZT1021");
        List<String> rows = ClerkRows.rows(sure.findViewById(R.id.recycler));
        assertTrue(rows.toString(), rows.get(2).startsWith("以下订单尚未到提货时间，无法核销 ZT1023"));
        assertTrue(rows.toString(), rows.get(3).startsWith("以下订单已超过提货时间，无法核销 ZT1024"));
        assertTrue(rows.toString(), rows.get(4).startsWith("以下订单正在退款中，请处理后方可核销 ZT1025"));
        assertTrue(rows.toString(), rows.get(5).startsWith("以下订单的自提点非当前门店，无法核销 ZT1026"));
        // only the writable orders carry the take button
        assertTrue(rows.get(0).contains("取货"));
        assertFalse(rows.get(2).contains("取货"));

        tap(sure.findViewById(R.id.tv_sure_check));
        tap(popup().findViewById(R.id.option_2));   // 电商团购
        tap(popup().findViewById(R.id.tv_confirm));
        waitShows(open(CheckStatusActivity.class), "订单已核销！");
        assertEquals("已提货", state("ZT1022"));
        assertEquals("待提货", state("ZT1021"));
    }

    /**
     * By pick code: a code nobody has is refused on the entry screen; a customer with nothing to pick up
     * gets an empty list and no write-off button; a known code writes off one order from its row.
     */
    @Test
    public void pickCodeFindsTheOrdersAndOneIsWrittenOff() throws Exception {
        Activity home = start(LEADER);
        tap(home.findViewById(R.id.l_amount));
        tap(open(ScanCodeCheckActivity.class).findViewById(R.id.tv_hand));
        InputCheckActivity input = open(InputCheckActivity.class);
        typePickCode(input, "000000");
        waitShows(input, "提货码不存在");

        typePickCode(input, "112233");
        SureCheckActivity empty = open(SureCheckActivity.class);
        waitShows(empty, "郑老师");
        assertTrue(AppHost.texts(empty).contains("暂无数据"));
        assertFalse(empty.findViewById(R.id.tv_sure_check).isClickable());

        typePickCode(input, "246802");
        SureCheckActivity sure = open(SureCheckActivity.class);
        waitShows(sure, "ZT1011");
        RecyclerView list = sure.findViewById(R.id.recycler);
        tap(ClerkRows.row(list, 0).findViewById(R.id.tv_take));
        tap(popup().findViewById(R.id.tv_confirm));
        waitShows(open(CheckStatusActivity.class), "订单已核销！");
        assertEquals("已提货", state("ZT1011"));
    }

    /** An Eleme order found by its second number is written off. */
    @Test
    public void elemeOrderIsWrittenOff() throws Exception {
        SureCheckElmActivity sure = findEleme("3001");
        waitShows(sure, "EL5001");
        assertTrue(AppHost.texts(sure).contains("待核销"));
        tap(sure.findViewById(R.id.tv_sure_check));
        tap(popup().findViewById(R.id.tv_confirm));
        waitShows(open(CheckStatusActivity.class), "订单已核销！");
        assertEquals("已核销", post("app/order/getWriteOffOrderElemeOrder", LEADER, "secondaryOrderNo", "3001", "storeNo", "S001")
                .getAsJsonObject("data").get("statusStr").getAsString());
    }

    /** An empty number is refused before asking; another store's order and a written-off one. */
    @Test
    public void elemeEntryRefusesWhatCannotBeWrittenOff() throws Exception {
        InputCheckElmActivity input = elemeEntry();
        tap(input.findViewById(R.id.tv_confirm));
        assertEquals("订单号不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) input.findViewById(R.id.ed_input)).setText("3003");
        tap(input.findViewById(R.id.tv_confirm));
        waitShows(input, "该订单不属于当前门店");

        ((EditText) input.findViewById(R.id.ed_input)).setText("3002");
        tap(input.findViewById(R.id.tv_confirm));
        SureCheckElmActivity done = open(SureCheckElmActivity.class);
        waitShows(done, "已核销");
        tap(done.findViewById(R.id.tv_sure_check));
        assertTrue("no confirmation for a written-off order",
                org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null
                        || !org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    private static InputCheckElmActivity elemeEntry() throws Exception {
        Activity home = start(LEADER);
        tap(home.findViewById(R.id.l_amount));
        tap(open(ScanCodeCheckActivity.class).findViewById(R.id.tv_check));
        return open(InputCheckElmActivity.class);
    }

    private static SureCheckElmActivity findEleme(String number) throws Exception {
        InputCheckElmActivity input = elemeEntry();
        ((EditText) input.findViewById(R.id.ed_input)).setText(number);
        tap(input.findViewById(R.id.tv_confirm));
        return open(SureCheckElmActivity.class);
    }
}
