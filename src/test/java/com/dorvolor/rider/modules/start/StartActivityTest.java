/*
 * Checks where the splash screen leads. Without a stored user it finishes itself, leaves
 * loginUserId at 0 and reaches LoginActivity. With a stored user, each role lands on its home,
 * checked by the class name nextScreen reports. The rider start is followed to its home so the
 * JPush alias, set to the user id, can be read.
 */
package com.dorvolor.rider.modules.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.MyApplication;
import com.dorvolor.rider.modules._rider.RiderMainActivity;
import com.dorvolor.rider.modules._rider_leader.RiderLeaderMainActivity;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;
import com.dorvolor.rider.modules.clerk.store.SelectStoreActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash screen routes to LoginActivity, or with a stored user to the home of its role. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() throws Exception {
        StartHost.reset();
    }

    @Test
    public void withoutStoredUserTheAppReachesLogin() throws Exception {
        StartActivity start = StartHost.start();
        // Zero here is the value with no stored user; the session test describes a restored
        // process as having -1.
        assertEquals(0, MyApplication.loginUserId);
        LoginActivity login = StartHost.followTo(LoginActivity.class);
        assertTrue(start.isFinishing());
        assertTrue(AppHost.texts(login).contains(login.getString(R.string.lbl_ed_phone)));
    }

    @Test
    public void withStoredUserTheAppReachesTheHomeOfItsRole() throws Exception {
        // Each pair is a stored phone and the screen its start must open; one clerk account goes
        // to SelectStoreActivity instead of the clerk home.
        String[][] homes = {
                {"13800000081", RiderLeaderMainActivity.class.getName()},
                {"13800000141", ClerkMainActivity.class.getName()},
                {"13800000142", SelectStoreActivity.class.getName()},
                {"13800000031", ClerkMainActivity.class.getName()},
        };
        for (String[] home : homes) {
            // Reset inside the loop, so each start sees only the user stored for that pair.
            StartHost.reset();
            StartHost.storeUser(home[0]);
            StartHost.start();
            // The phone in the message tells which pair failed.
            assertEquals("user " + home[0], home[1], StartHost.nextScreen(10000));
        }

        // The rider is checked on its own so the alias can be read once RiderMainActivity is open.
        StartHost.reset();
        StartHost.storeUser("13800000041");
        StartHost.start();
        StartHost.followTo(RiderMainActivity.class);
        assertEquals("41", JPushInterface.getAlias(RuntimeEnvironment.getApplication()));
    }
}
