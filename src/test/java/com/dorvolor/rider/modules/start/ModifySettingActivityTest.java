/*
 * Changes the leader's phone through the popup that ModifySettingActivity shows. setUp logs the
 * leader in, opens the settings from the profile and keeps that popup in a field. find and type
 * work inside the popup's content view, since its fields are not in the activity's layout. One
 * test enters NEW_PHONE with its code and checks the settings row, the stored user, the session
 * and the backend. The other tries a short number, a short code and a phone already in use.
 */
package com.dorvolor.rider.modules.start;

import static com.dorvolor.rider.modules.start.StartHost.click;
import static com.dorvolor.rider.modules.start.StartHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.modules._rider_leader.RiderLeaderMainActivity;
import com.dorvolor.rider.modules._rider.setting.ModifySettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The leader changes his phone in the settings, with a code sent to the new number. */
@RunWith(RobolectricTestRunner.class)
public class ModifySettingActivityTest {

    private static final String LEADER = "13800000081";
    private static final String NEW_PHONE = "13900000081";

    /**
     * The phone-change popup opened in setUp; both tests read and fill it.
     */
    private PopupWindow dialog;

    @Before
    public void setUp() throws Exception {
        StartHost.reset();
        StartHost.storeUser(LEADER);
        StartHost.start();
        RiderLeaderMainActivity home = StartHost.followTo(RiderLeaderMainActivity.class);
        click(home, R.id.itvSetting);
        click(home, R.id.profile);
        ModifySettingActivity settings = StartHost.open(ModifySettingActivity.class);
        click(settings, R.id.item_modify_phone);
        // The popup is not part of the activity's views, so it is taken from the application's
        // latest popup window.
        dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(dialog.isShowing());
    }

    @After
    public void tearDown() throws Exception {
        // Moves the account back to LEADER's number; after the refusal test nothing had changed.
        StartHost.restorePhone(NEW_PHONE, LEADER);
    }

    @Test
    public void theNewPhoneIsStoredAndShown() throws Exception {
        type(R.id.et_phone, NEW_PHONE);
        // The code goes to the new number, not the one the leader logged in with.
        String code = StartHost.codeSentBy(find(R.id.tv_send_code), NEW_PHONE);
        assertNotNull(code);
        type(R.id.et_code, code);
        click(find(R.id.btn_confirm));

        // The popup closes only once the change is accepted; the 10-second wait covers the
        // request.
        assertTrue(AppHost.waitFor(() -> !dialog.isShowing(), 10000));
        // The settings screen is taken from the app's activity stack, since it was opened in setUp
        // and is not kept in a field.
        ModifySettingActivity settings = (ModifySettingActivity) com.dorvolor.rider.base.ActivityStack.getInstance().getTopActivity();
        assertEquals(NEW_PHONE, text(settings, R.id.tv_phone));
        assertTrue(StartHost.stored("userInfo").contains(NEW_PHONE));
        assertEquals(NEW_PHONE, UserSession.getInstance().getUserInfo().getTelPhone());
        assertNotNull(AppHost.backend().user(NEW_PHONE));
    }

    @Test
    public void aShortNumberOrAPhoneInUseIsRefused() throws Exception {
        // Seven digits are refused before any code is sent.
        type(R.id.et_phone, "1390000");
        click(find(R.id.tv_send_code));
        assertTrue(StartHost.toastShown("请输入正确的手机号码"));

        type(R.id.et_phone, "13800000041");
        // A two-character code is refused locally, before the number is checked against the
        // backend.
        type(R.id.et_code, "12");
        click(find(R.id.btn_confirm));
        assertTrue(StartHost.toastShown("请输入正确的验证码"));

        // With a four-character code the request goes out, and the backend refuses a number
        // another account already uses.
        type(R.id.et_code, "1234");
        click(find(R.id.btn_confirm));
        assertTrue(StartHost.toastShown("该手机号已被使用"));
        // After the refusal the popup stays open and the stored user keeps the leader's number.
        assertTrue(dialog.isShowing());
        assertFalse(StartHost.stored("userInfo").contains("13800000041"));
    }

    /**
     * Looks ids up in the popup's content view, where the activity's findViewById would not find
     * them.
     */
    private View find(int id) {
        return dialog.getContentView().findViewById(id);
    }

    /**
     * Sets the text directly, because StartHost.type works on an activity and these fields live in
     * the popup.
     */
    private void type(int id, String text) {
        ((TextView) find(id)).setText(text);
    }
}
