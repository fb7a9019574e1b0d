/*
 * Runs the forgotten-password screen, which setUp reaches from a fresh start through
 * LoginActivity's forget link. The happy path enters the code sent to RIDER, sets a new password
 * and sees the success toast. It then logs in with that password and reads it back from the
 * backend. The refusal path tries an unregistered phone, a password that is too short and a wrong
 * code, in that order. tearDown puts RIDER's password back so later tests can still log in with
 * it.
 */
package com.dorvolor.rider.modules.start;

import static com.dorvolor.rider.modules.start.StartHost.click;
import static com.dorvolor.rider.modules.start.StartHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules._rider.RiderMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A forgotten password is reset with an SMS code, then the new one logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private static final String RIDER = "13800000042";

    /**
     * Opened fresh in setUp for each test; both tests type into its fields.
     */
    private ForgetPasswordActivity forget;

    @Before
    public void setUp() throws Exception {
        StartHost.reset();
        StartHost.start();
        LoginActivity login = StartHost.followTo(LoginActivity.class);
        click(login, R.id.forget);
        forget = StartHost.open(ForgetPasswordActivity.class);
    }

    @After
    public void tearDown() throws Exception {
        StartHost.restorePassword(RIDER);
    }

    @Test
    public void theNewPasswordLogsIn() throws Exception {
        type(forget, R.id.ed_phone, RIDER);
        // Returns the code the backend recorded for RIDER after tv_get_code is used; null would
        // mean no code was sent.
        String code = StartHost.codeSentBy(forget.findViewById(R.id.tv_get_code), RIDER);
        assertNotNull(code);
        type(forget, R.id.ed_code, code);
        type(forget, R.id.ed_password, "654321");
        click(forget, R.id.tv_submit);
        assertTrue(StartHost.toastShown("密码修改成功！请返回重新登录"));

        // After the success toast the app goes back to LoginActivity, where the new password is
        // tried.
        LoginActivity login = StartHost.open(LoginActivity.class);
        type(login, R.id.ed_phone, RIDER);
        type(login, R.id.ed_password, "654321");
        click(login, R.id.tv_login);
        StartHost.followTo(RiderMainActivity.class);
        // Reading the backend record shows the password really changed, not only that some login
        // succeeded.
        assertEquals("654321", AppHost.backend().user(RIDER).get("password").getAsString());
    }

    @Test
    public void anUnknownPhoneOrAShortPasswordIsRefused() throws Exception {
        type(forget, R.id.ed_phone, "13812345678");
        click(forget, R.id.tv_get_code);
        assertTrue(StartHost.toastShown("该手机号未注册"));
        // An unregistered phone is refused before sending, so no code is recorded for it.
        assertNull(AppHost.backend().lastSmsCode("13812345678"));

        type(forget, R.id.ed_phone, RIDER);
        type(forget, R.id.ed_code, "1234");
        // A three-character password fails the app's own check first; the wrong code is only
        // reported once the password has six characters.
        type(forget, R.id.ed_password, "654");
        click(forget, R.id.tv_submit);
        assertTrue(StartHost.toastShown(forget.getString(R.string.error_password)));

        type(forget, R.id.ed_password, "654321");
        click(forget, R.id.tv_submit);
        assertTrue(StartHost.toastShown("验证码错误或已过期"));
        // Neither refused submit reached the stored password, which is still the one LEADER and
        // RIDER log in with elsewhere.
        assertEquals("123456", AppHost.backend().user(RIDER).get("password").getAsString());
    }
}
