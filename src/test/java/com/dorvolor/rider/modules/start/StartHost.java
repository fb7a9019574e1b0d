package com.dorvolor.rider.modules.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.MyApplication;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.UserInfoBean;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;

/** What the start, account and background tests share: a clean session, a user stored as login stores it. */
public final class StartHost {

    private StartHost() {
    }

    /** Statics that outlive a Robolectric test: the session cache, the activity stack, the process flag. */
    public static void reset() throws IOException {
        AppHost.backend();
        ActivityStack.getInstance().finishAll();
        UserSession.getInstance().userInfo = null;
        UserSession.getInstance().version = null;
        UserSession.getInstance().channel = null;
        MyApplication.loginUserId = -1;
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops what earlier screens asked for
        }
        try {
            // ButterKnife ignores clicks until a posted runnable re-enables them; an earlier test may have ended first
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A user's tap: the screen settles first, as between two real taps. */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.performClick()) {
            throw new AssertionError("nothing listens to " + view.getResources().getResourceEntryName(view.getId()));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps a send-code button and returns the new SMS code the stand-in sent to the phone, as the SMS brings it. */
    public static String codeSentBy(View button, String phone) throws IOException {
        backend.BackendServer server = AppHost.backend();
        String before = server.lastSmsCode(phone);
        click(button);
        AppHost.waitFor(() -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(before), 10000);
        return server.lastSmsCode(phone);
    }

    /** Waits for a toast with this text. */
    public static boolean toastShown(String text) {
        return AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** What the app keeps in its preferences file "qdm" under this key, or null. */
    public static String stored(String key) {
        return RuntimeEnvironment.getApplication().getSharedPreferences("qdm", Context.MODE_PRIVATE).getString(key, null);
    }

    /** Stores the user with this phone as a login does (session token included), then forgets the cache. */
    public static UserInfoBean storeUser(String phone) throws IOException {
        return storeUser(AppHost.backend(), phone);
    }

    public static UserInfoBean storeUser(backend.BackendServer server, String phone) {
        UserInfoBean user = new Gson().fromJson(server.userJson(phone), UserInfoBean.class);
        UserSession.getInstance().setUserInfo(user);
        UserSession.getInstance().userInfo = null;
        return user;
    }

    /** Starts the splash screen as the launcher does, allowing the permissions it asks for. */
    public static StartActivity start() {
        StartActivity start = AppHost.launch(StartActivity.class);
        AppHost.grantRequested(start);
        return start;
    }

    /** The activity the app asks Android to start next (by class), without starting it; null when none comes. */
    public static Intent nextStarted(long timeoutMs) {
        final Intent[] next = new Intent[1];
        AppHost.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null, timeoutMs);
        return next[0];
    }

    /** The next intent the app starts an activity with whose action is this one (others are dropped); null when none comes. */
    public static Intent nextStarted(String action, long timeoutMs) {
        final Intent[] next = new Intent[1];
        AppHost.waitFor(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (action.equals(i.getAction())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        }, timeoutMs);
        return next[0];
    }

    public static String nextScreen(long timeoutMs) {
        Intent next = nextStarted(timeoutMs);
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }

    /** Follows the app to the next screen, which must be of this class. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T followTo(Class<T> screen) throws ClassNotFoundException {
        Activity next = AppHost.follow(5000);
        if (!screen.isInstance(next)) {
            throw new AssertionError("expected " + screen.getSimpleName() + " but reached " + next);
        }
        return (T) next;
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return AppHost.open(screen);
    }

    public static String post(String path, String token, String... fields) throws IOException {
        return AppHost.post(path, token, fields);
    }

    /** Puts the seed password back through the stand-in's own reset, for the tests that follow. */
    public static void restorePassword(String phone) throws IOException {
        post("horseman/sendAuthCode", null, "phone", phone, "type", "2");
        post("horseman/findPwdByCode", null, "phone", phone, "newPwd", "123456", "code", AppHost.backend().lastSmsCode(phone));
    }

    /** Puts the user's seed phone back through the stand-in's own change, for the tests that follow. */
    public static void restorePhone(String currentPhone, String seedPhone) throws IOException {
        if (AppHost.backend().user(currentPhone) == null) {
            return;
        }
        post("horseman/sendAuthCode", null, "phone", seedPhone, "type", "1");
        post("horseman/update", AppHost.backend().tokenFor(currentPhone), "phone", seedPhone, "authCode", AppHost.backend().lastSmsCode(seedPhone));
    }
}
