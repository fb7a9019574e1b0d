/*
 * Checks the clerk's "me" page: after login as CLERK, tapping the settings icon moves the home
 * ViewPager to its second page, which shows the clerk's phone, name and role and a connected
 * printer. Its one-row menu is then tapped and the version check screen must be started; an update
 * prompt the page starts by itself is taken off first so it isn't mistaken for the tapped one.
 */
package com.dorvolor.rider.modules.clerk.user;

import static com.dorvolor.rider.modules.clerk.ClerkHost.CLERK;
import static com.dorvolor.rider.modules.clerk.ClerkHost.nextStarted;
import static com.dorvolor.rider.modules.clerk.ClerkHost.start;
import static com.dorvolor.rider.modules.clerk.ClerkHost.tap;
import static com.dorvolor.rider.modules.clerk.ClerkHost.text;
import static com.dorvolor.rider.modules.clerk.ClerkHost.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.ClerkHost;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserPageTest {

    @Before
    public void setUp() throws Exception {
        ClerkHost.reset();
        // Toasts are cleared along with the host, so none from an earlier test is read here.
        ShadowToast.reset();
    }

    /** The "me" page shows the clerk and the printer, leads to the version (settings and logout: LogoutTest, ModifyPassWordActivityTest). */
    @Test
    public void userPageShowsTheClerkAndThePrinter() throws Exception {
        ClerkMainActivity home = (ClerkMainActivity) start(CLERK);
        tap(home.findViewById(R.id.itv_setting));
        // The settings icon switches the home pager to page 1 rather than starting a new screen.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vp)).getCurrentItem());
        // Texts are read from the root view of the page, which holds every id checked below.
        View me = home.findViewById(R.id.tv_uesrName).getRootView();
        assertEquals("13800000031", text(me, R.id.tv_phone));
        assertEquals("孙店员", text(me, R.id.tv_uesrName));
        assertEquals("店员", text(me, R.id.tv_role));
        waitText(me, R.id.tv_printer, "已连接");

        RecyclerView rows = me.findViewById(R.id.recycler);
        assertTrue(AppHost.waitFor(() -> rows.getChildCount() == 1, 10000));
        nextStarted("none"); // drops the update prompt the page raised on its own
        tap(rows.getChildAt(0).findViewById(R.id.btn_7_1));
        // The condition is never true, so this only lets 300 ms pass for the tap to start its
        // screen.
        AppHost.waitFor(() -> false, 300);
        assertNotNull(nextStarted("CheckVersionActivity"));

    }
}
