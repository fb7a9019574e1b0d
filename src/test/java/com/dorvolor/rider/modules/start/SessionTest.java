/*
 * Checks two ways the app loses a session and falls back to its start flow. First, launching
 * ModifySettingActivity directly, as Android does when it restores a screen in a new process, must
 * open StartActivity. Second, after a normal start the in-memory user's token is emptied and a
 * phone change is submitted. The refusal of that request must open StartActivity and then
 * LoginActivity.
 */
package com.dorvolor.rider.modules.start;

import static com.dorvolor.rider.modules.start.StartHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules._rider.RiderMainActivity;
import com.dorvolor.rider.modules._rider.setting.ModifySettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** B4: the app gives up a session the stand-in refuses, and restarts its flow where the session is lost. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    private static final String RIDER = "13800000041";

    private UserInfoBean user;

    @Before
    public void setUp() throws Exception {
        StartHost.reset();
        // The stored user lets the second case start straight into the rider home.
        user = StartHost.storeUser(RIDER);
    }

    @Test
    public void aRestartedProcessOrAnEmptyTokenGoesBackToTheStart() throws Exception {
        // Android brings back the last screen in a new process: loginUserId is -1 again
        AppHost.launch(ModifySettingActivity.class);
        // The restored screen notices the lost session and sends the app to StartActivity within a
        // second.
        assertEquals(StartActivity.class.getName(), StartHost.nextScreen(1000));

        // Reset again so the second case starts clean after the redirect above.
        StartHost.reset();
        ModifySettingActivity settings = openSettings();
        UserInfoBean tokenless = UserSession.getInstance().getUserInfo();
        tokenless.setAccessToken("");
        // setUserInfo puts the user with the emptied token back into the session.
        UserSession.getInstance().setUserInfo(tokenless);
        submitPhoneChange(settings);
        StartHost.open(StartActivity.class);
        // the form went out without a token, and its refusal ends the session too
        StartHost.open(LoginActivity.class);
    }

    /**
     * Normal start into the rider home, then the settings screen through the same controls the
     * logout test uses.
     */
    private static ModifySettingActivity openSettings() throws Exception {
        StartHost.start();
        RiderMainActivity home = StartHost.followTo(RiderMainActivity.class);
        click(home, R.id.itv_setting);
        click(home, R.id.img_modify);
        return StartHost.open(ModifySettingActivity.class);
    }

    /**
     * Fills the phone-change popup with an eleven-digit number and a four-character code, so the
     * app's own checks pass and the request is sent.
     */
    private static void submitPhoneChange(ModifySettingActivity settings) {
        click(settings, R.id.item_modify_phone);
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) dialog.findViewById(R.id.et_phone)).setText("13900000041");
        ((TextView) dialog.findViewById(R.id.et_code)).setText("1234");
        click(dialog.findViewById(R.id.btn_confirm));
    }
}
