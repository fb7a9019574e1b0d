/*
 * Changes the password of a logged-in rider and of a logged-in clerk, each reaching
 * ModifyPassWordActivity from its own settings screen. changePassword is the shared part. It
 * checks that the phone field is prefilled with the user's number, enters the code sent to it and
 * submits the new password. It then expects the success toast, a return to LoginActivity and the
 * new password in the backend. tearDown restores both passwords whichever test ran, since a
 * changed one would break later logins.
 */
package com.dorvolor.rider.modules.start;

import static com.dorvolor.rider.modules.start.StartHost.click;
import static com.dorvolor.rider.modules.start.StartHost.text;
import static com.dorvolor.rider.modules.start.StartHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules._rider.RiderMainActivity;
import com.dorvolor.rider.modules._rider.setting.ModifySettingActivity;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;
import com.dorvolor.rider.modules.clerk.setting.ClerkSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The logged-in user changes the password with an SMS code, from the rider settings and the clerk settings. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPassWordActivityTest {

    private static final String RIDER = "13800000041";
    private static final String CLERK = "13800000031";

    @Before
    public void setUp() throws Exception {
        StartHost.reset();
    }

    @After
    public void tearDown() throws Exception {
        StartHost.restorePassword(RIDER);
        StartHost.restorePassword(CLERK);
    }

    @Test
    public void fromTheRiderSettings() throws Exception {
        StartHost.storeUser(RIDER);
        StartHost.start();
        RiderMainActivity home = StartHost.followTo(RiderMainActivity.class);
        click(home, R.id.itv_setting);
        click(home, R.id.img_modify);
        ModifySettingActivity settings = StartHost.open(ModifySettingActivity.class);
        click(settings, R.id.item_password);
        // Each test sets a different password, so its backend check cannot pass on the other
        // test's change.
        changePassword(RIDER, "abcdef");
    }

    @Test
    public void fromTheClerkSettings() throws Exception {
        StartHost.storeUser(CLERK);
        StartHost.start();
        ClerkMainActivity home = StartHost.followTo(ClerkMainActivity.class);
        click(home, R.id.itv_setting);
        click(home, R.id.view_setting);
        ClerkSettingActivity settings = StartHost.open(ClerkSettingActivity.class);
        // The clerk settings name the same screen modify_password instead of item_password.
        click(settings, R.id.modify_password);
        changePassword(CLERK, "fedcba");
    }

    private static void changePassword(String phone, String password) throws Exception {
        ModifyPassWordActivity modify = StartHost.open(ModifyPassWordActivity.class);
        // The phone is filled in from the logged-in user, so only the code and the password are
        // typed.
        assertEquals(phone, text(modify, R.id.ed_phone));
        String code = StartHost.codeSentBy(modify.findViewById(R.id.tv_get_code), phone);
        assertNotNull(code);
        type(modify, R.id.ed_code, code);
        type(modify, R.id.ed_password, password);
        click(modify, R.id.tv_submit);
        // A successful change ends with the same toast as the forgotten-password flow and sends
        // the user back to login.
        assertTrue(StartHost.toastShown("密码修改成功！请返回重新登录"));
        StartHost.open(LoginActivity.class);
        // The backend record, looked up by phone, holds the new password.
        assertEquals(password, AppHost.backend().user(phone).get("password").getAsString());
    }
}
