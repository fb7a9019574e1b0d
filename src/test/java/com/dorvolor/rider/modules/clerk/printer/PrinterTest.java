/*
 * Checks the printer warning on the clerk's home page for stores with a disconnected printer and
 * with no printer. Each test first switches the clerk's store with a horseman/switchStore request
 * and only then starts the home, so the page loads that store's printer. ClerkHost.reset in setUp
 * clears what earlier tests changed, switched stores included.
 */
package com.dorvolor.rider.modules.clerk.printer;

import static com.dorvolor.rider.modules.clerk.ClerkHost.AREA;
import static com.dorvolor.rider.modules.clerk.ClerkHost.homePage;
import static com.dorvolor.rider.modules.clerk.ClerkHost.open;
import static com.dorvolor.rider.modules.clerk.ClerkHost.post;
import static com.dorvolor.rider.modules.clerk.ClerkHost.start;
import static com.dorvolor.rider.modules.clerk.ClerkHost.tap;
import static com.dorvolor.rider.modules.clerk.ClerkHost.text;
import static com.dorvolor.rider.modules.clerk.ClerkHost.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.ClerkHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrinterTest {

    @Before
    public void setUp() throws Exception {
        ClerkHost.reset();
    }

    private static View homeOf(String storeNo) throws Exception {
        // The switch is posted before start, so the home built next belongs to the chosen store.
        post("horseman/switchStore", AREA, "storeNo", storeNo);
        return homePage(start(AREA));
    }

    /** A disconnected printer raises the home's warning card, which opens the printer's state. */
    @Test
    public void disconnectedPrinterIsShown() throws Exception {
        View page = homeOf("S002");
        // The warning card shows for S002, whose printer is bound but disconnected.
        View card = page.findViewById(R.id.l_card_to_printer);
        assertEquals(View.VISIBLE, card.getVisibility());
        tap(card);
        // The printer screen fills its status after loading, so that field is waited for before
        // the fixed labels of the bound printer are read.
        View shown = open(PrinterActivity.class).findViewById(android.R.id.content);
        waitText(shown, R.id.tv_printer_status, "已断开");
        assertEquals("已绑定打印机", text(shown, R.id.tv_bind_status));
        assertEquals("易联云打印机", text(shown, R.id.tv_printer_brand));
        assertEquals("YL8000002", text(shown, R.id.tv_printer_code));
    }

    /** A store without a printer: "未连接" on the user page, the warning on the home until it is closed. */
    @Test
    public void storeWithoutPrinterWarnsUntilClosed() throws Exception {
        View page = homeOf("S003");
        // The user page's printer label is looked up from the root view, not from the home page
        // itself.
        View me = page.getRootView();
        waitText(me, R.id.tv_printer, "未连接");
        View card = page.findViewById(R.id.l_card_to_printer);
        assertEquals(View.VISIBLE, card.getVisibility());
        // Tapping l_monthly_settlement hides the warning card in place on the same page.
        tap(page.findViewById(R.id.l_monthly_settlement));
        assertEquals(View.GONE, card.getVisibility());
    }
}
