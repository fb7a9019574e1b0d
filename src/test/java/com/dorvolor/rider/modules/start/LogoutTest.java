/*
 * Logs out from three places: the rider settings, the clerk user page and the clerk settings. Each
 * test starts with a stored user, navigates to that logout control and confirms in a popup.
 * confirmAndExpectLogin is the shared check: the success toast, LoginActivity opened, no stored or
 * in-memory user and no JPush alias. It also checks that the backend refuses the old access token.
 * startAs keeps the logged-in user in a field so that token can be posted again after logout.
 */
package com.dorvolor.rider.modules.start;

import static com.dorvolor.rider.modules.start.StartHost.click;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules._rider.RiderMainActivity;
import com.dorvolor.rider.modules._rider.setting.ModifySettingActivity;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;
import com.dorvolor.rider.modules.clerk.setting.ClerkSettingActivity;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logout, confirmed in a dialog, from each of its three places, back to LoginActivity with nothing stored. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /**
     * Set by startAs; only its access token is used, after logout.
     */
    private UserInfoBean user;

    @Before
    public void setUp() throws Exception {
        StartHost.reset();
    }

    @Test
    public void fromTheRiderSettings() throws Exception {
        RiderMainActivity home = startAs("13800000041", RiderMainActivity.class);
        click(home, R.id.itv_setting);
        click(home, R.id.img_modify);
        ModifySettingActivity settings = StartHost.open(ModifySettingActivity.class);
        click(settings, R.id.item_logout);
        confirmAndExpectLogin();
    }

    @Test
    public void fromTheClerkUserPage() throws Exception {
        ClerkMainActivity home = startAs("13800000031", ClerkMainActivity.class);
        click(home, R.id.itv_setting);
        // The clerk user page has a logout view of its own, without going through a settings
        // screen.
        click(home, R.id.tv_logout);
        confirmAndExpectLogin();
    }

    @Test
    public void fromTheClerkSettings() throws Exception {
        // A second clerk account that also lands on ClerkMainActivity.
        ClerkMainActivity home = startAs("13800000141", ClerkMainActivity.class);
        click(home, R.id.itv_setting);
        click(home, R.id.view_setting);
        ClerkSettingActivity settings = StartHost.open(ClerkSettingActivity.class);
        click(settings, R.id.logout);
        confirmAndExpectLogin();
    }

    private <T extends Activity> T startAs(String phone, Class<T> home) throws Exception {
        // storeUser returns the stored UserInfoBean, whose token is needed after it is cleared
        // from the app.
        user = StartHost.storeUser(phone);
        StartHost.start();
        return StartHost.followTo(home);
    }

    private void confirmAndExpectLogin() throws Exception {
        // The confirmation is a popup window, so it is found through the application's latest
        // popup rather than the activity's views.
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(dialog.findViewById(R.id.tv_confirm));
        assertTrue(StartHost.toastShown("退出登录成功"));
        StartHost.open(LoginActivity.class);
        assertNull(StartHost.stored("userInfo"));
        // Both the persisted JSON and the in-memory session are cleared, not just one of them.
        assertNull(UserSession.getInstance().getUserInfo());
        // The JPush alias, set to the user id at login, is removed as well.
        assertNull(JPushInterface.getAlias(RuntimeEnvironment.getApplication()));
        // the stand-in ended the session: its token is refused now
        assertTrue(StartHost.post("horseman/get", user.getAccessToken()).contains("40013"));
    }
}
