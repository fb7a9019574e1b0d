/*
 * Takes the login screen, reached from a fresh start in setUp, through both of its modes.
 * tv_select_login_type switches from the default password mode to code mode, which shows ed_code
 * and runs a countdown on the get-code view. A successful login is judged by where it lands
 * (RiderMainActivity for RIDER, RiderLeaderMainActivity for LEADER) and by what it stores: the
 * user JSON, the role and the JPush alias, which equals the user id. The refusal tests expect a
 * toast from either the backend or local validation, with nothing stored and no screen opened.
 */
package com.dorvolor.rider.modules.start;

import static com.dorvolor.rider.modules.start.StartHost.click;
import static com.dorvolor.rider.modules.start.StartHost.text;
import static com.dorvolor.rider.modules.start.StartHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules._rider.RiderMainActivity;
import com.dorvolor.rider.modules._rider_leader.RiderLeaderMainActivity;
import com.dorvolor.rider.utils.SpUtil;
import com.google.gson.Gson;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login by SMS code, login by password, and what the login screen refuses. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * A rider with id 41 and role 4; LEADER has id 81 and role 8.
     */
    private static final String RIDER = "13800000041";
    private static final String LEADER = "13800000081";

    /**
     * The LoginActivity reached in setUp, before any typing.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        StartHost.reset();
        StartHost.start();
        login = StartHost.followTo(LoginActivity.class);
    }

    @Test
    public void codeLoginStoresTheRiderAndOpensHisHome() throws Exception {
        // Password mode is the default, so the code field stays hidden until the login type is
        // switched.
        assertFalse(login.findViewById(R.id.ed_code).isShown());
        click(login, R.id.tv_select_login_type);
        // The switch label changes to offer the other mode once code mode is on.
        assertEquals("选择密码登录", text(login, R.id.tv_select_login_type));
        assertTrue(login.findViewById(R.id.ed_code).isShown());

        type(login, R.id.ed_phone, RIDER);
        String code = StartHost.codeSentBy(login.findViewById(R.id.tv_get_code), RIDER);
        assertNotNull(code);
        // the countdown holds the button
        assertEquals("已发送", text(login, R.id.tv_get_code));
        assertFalse(login.findViewById(R.id.tv_get_code).isClickable());

        type(login, R.id.ed_code, code);
        click(login, R.id.tv_login);
        StartHost.followTo(RiderMainActivity.class);

        // userInfo holds the logged-in user as Gson JSON; the id and a non-empty access token both
        // come from the login reply.
        UserInfoBean stored = new Gson().fromJson(StartHost.stored("userInfo"), UserInfoBean.class);
        assertEquals(41, stored.getId());
        assertFalse(stored.getAccessToken().isEmpty());
        // Role 4 is the value that routed this user to RiderMainActivity; the leader test sees 8.
        assertEquals(4, SpUtil.getInt("role"));
        // The JPush alias is the user id as text.
        assertEquals("41", JPushInterface.getAlias(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void passwordLoginOpensTheLeaderHome() throws Exception {
        type(login, R.id.ed_phone, LEADER);
        type(login, R.id.ed_password, "123456");
        click(login, R.id.tv_login);
        StartHost.followTo(RiderLeaderMainActivity.class);
        assertEquals(8, UserSession.getInstance().getUserInfo().getRole());
        assertEquals("81", JPushInterface.getAlias(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void theStandInsRefusalsShowAndNothingIsStored() throws Exception {
        type(login, R.id.ed_phone, LEADER);
        // The right leader phone with a password other than the one that logs in.
        type(login, R.id.ed_password, "654321");
        click(login, R.id.tv_login);
        assertTrue(StartHost.toastShown("账号或密码错误"));

        // a rider whose account the stand-in has stopped
        type(login, R.id.ed_phone, "13800000044");
        type(login, R.id.ed_password, "123456");
        click(login, R.id.tv_login);
        assertTrue(StartHost.toastShown("账号已停用，请联系管理员"));

        // Switching to code mode, a code the backend never sent is refused.
        click(login, R.id.tv_select_login_type);
        type(login, R.id.ed_phone, LEADER);
        type(login, R.id.ed_code, "0000");
        click(login, R.id.tv_login);
        assertTrue(StartHost.toastShown("验证码错误或已过期"));

        // None of the three refusals stored a user or opened a screen.
        assertNull(StartHost.stored("userInfo"));
        assertNull(StartHost.nextScreen(500));
    }

    @Test
    public void aShortPhoneOrPasswordIsRefusedBeforeAnyRequest() throws Exception {
        // Ten digits are refused locally, both for get-code and for login, so no code is recorded
        // for the number.
        type(login, R.id.ed_phone, "1380000004");
        click(login, R.id.tv_get_code);
        assertTrue(StartHost.toastShown(login.getString(R.string.hint_phone_invalid)));
        click(login, R.id.tv_login);
        assertTrue(StartHost.toastShown(login.getString(R.string.hint_phone_invalid)));
        assertNull(AppHost.backend().lastSmsCode("1380000004"));

        // An empty phone has its own message, separate from a malformed one.
        type(login, R.id.ed_phone, "");
        click(login, R.id.tv_login);
        assertTrue(StartHost.toastShown(login.getString(R.string.hint_phone_null)));

        type(login, R.id.ed_phone, LEADER);
        // Five characters, one fewer than the six-character password that logs in, are refused
        // before any request.
        type(login, R.id.ed_password, "12345");
        click(login, R.id.tv_login);
        assertTrue(StartHost.toastShown(login.getString(R.string.hint_password)));

        // In code mode an empty code field is refused before any request, and the screen stays
        // put.
        click(login, R.id.tv_select_login_type);
        click(login, R.id.tv_login);
        assertTrue(StartHost.toastShown(login.getString(R.string.hint_code_type_null)));
        assertNull(StartHost.nextScreen(500));
    }
}
