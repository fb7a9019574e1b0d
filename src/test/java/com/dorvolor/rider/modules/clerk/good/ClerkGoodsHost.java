package com.dorvolor.rider.modules.clerk.good;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.MyApplication;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;
import com.dorvolor.rider.modules.start.StartActivity;
import com.dorvolor.rider.utils.share.WeChatShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import backend.ClerkGoodsSeed;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * What the clerk goods and subscription tests do as a user: log in from the start screen, open the
 * screens the app starts, find list rows by their text, answer popups, read toasts, and see the
 * requests the app hands to the WeChat SDK.
 */
public final class ClerkGoodsHost {

    private ClerkGoodsHost() {
    }

    /** Clears what earlier tests left in the app's statics. */
    public static void reset() throws Exception {
        Field list = ActivityStack.class.getDeclaredField("activities");
        list.setAccessible(true);
        ((List<?>) list.get(null)).clear();
        UserSession.getInstance().userInfo = null;
        MyApplication.loginUserId = -1;
        ShadowToast.reset();
        ClerkGoodsSeed.reseed(AppHost.backend());
    }

    /** From the launcher through the password login to the clerk home. */
    public static ClerkMainActivity loginAs(String phone) throws Exception {
        Activity start = AppHost.launch(StartActivity.class);
        AppHost.grantRequested(start);
        Activity login = AppHost.follow(5000);
        AppHost.grantRequested(login);
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        TextView type = login.findViewById(R.id.tv_select_login_type);
        if (type.getText().toString().equals("选择密码登录")) {
            type.performClick();
        }
        ((EditText) login.findViewById(R.id.ed_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        return next(ClerkMainActivity.class);
    }

    /** Waits for the app to start an activity of this class (others it starts are left alone) and starts it. */
    public static <T extends Activity> T next(Class<T> cls) {
        T activity = AppHost.open(cls);
        AppHost.waitFor(() -> false, 300);
        return activity;
    }

    /** A tap as a user makes it: the click, then the screen settles (Butter Knife ignores a second click in the same frame). */
    public static void tap(View view) {
        assertNotNull("nothing to tap", view);
        view.performClick();
        AppHost.waitFor(() -> true, 0);
    }

    /** Whether the app asked for an activity of this class (since the last look). */
    public static boolean started(Class<? extends Activity> cls) {
        AppHost.waitFor(() -> false, 500);
        Intent i;
        boolean found = false;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            found |= i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName());
        }
        return found;
    }

    /** The view of the activity's fragment of this class. */
    public static View fragmentView(android.support.v4.app.FragmentActivity activity, Class<?> cls) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " in " + activity);
    }

    /** The first shown TextView under root with exactly this text. */
    public static TextView withText(View root, String text) {
        return (TextView) AppHost.withText(root, text);
    }

    /** The text of one view in each row the list shows. */
    public static List<String> column(RecyclerView list, int textId) {
        list.setItemAnimator(null);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(textId);
            if (text != null && text.getVisibility() == View.VISIBLE) {
                out.add(text.getText().toString());
            }
        }
        return out;
    }

    /** Waits until the list shows these texts in its rows' view textId. */
    public static boolean shows(RecyclerView list, int textId, List<String> expected) {
        return AppHost.waitFor(() -> column(list, textId).equals(expected), 10000);
    }

    /** The row of the list whose view textId shows this text. */
    public static View row(RecyclerView list, int textId, String text) {
        View[] found = new View[1];
        AppHost.waitFor(() -> {
            column(list, textId);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(textId);
                if (t != null && t.getText().toString().equals(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, 10000);
        assertNotNull("no row shows " + text, found[0]);
        return found[0];
    }

    /** The popup window the app shows, once it shows one (the last shown otherwise). */
    public static PopupWindow popup() {
        AppHost.waitFor(() -> latestPopup() != null && latestPopup().isShowing(), 10000);
        return latestPopup();
    }

    /** The popup window the app showed last, now. */
    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a view of the last popup. */
    public static void tapInPopup(int id) {
        PopupWindow popup = popup();
        assertNotNull("no popup shown", popup);
        tap(popup.getContentView().findViewById(id));
    }

    /** Waits for a toast with this text; a later call waits for a new toast. */
    public static boolean toasted(String text) {
        boolean shown = AppHost.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
        ShadowToast.reset();
        return shown;
    }

    /**
     * Records the requests the app hands to the WeChat SDK, which still gets each of them (under the
     * test there is no WeChat app, so it answers false).
     */
    public static List<BaseReq> recordWeChat() throws Exception {
        Field field = WeChatShare.class.getDeclaredField("api");
        field.setAccessible(true);
        IWXAPI sdk = (IWXAPI) field.get(WeChatShare.getInstance());
        while (Proxy.isProxyClass(sdk.getClass())) {
            sdk = (IWXAPI) ((Recorder) Proxy.getInvocationHandler(sdk)).sdk;
        }
        List<BaseReq> sent = new ArrayList<>();
        field.set(WeChatShare.getInstance(), Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, new Recorder(sdk, sent)));
        return sent;
    }

    private static final class Recorder implements java.lang.reflect.InvocationHandler {
        final Object sdk;
        final List<BaseReq> sent;

        Recorder(Object sdk, List<BaseReq> sent) {
            this.sdk = sdk;
            this.sent = sent;
        }

        @Override
        public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {
            if (method.getName().equals("sendReq")) {
                synchronized (sent) {
                    sent.add((BaseReq) args[0]);
                }
            }
            try {
                return method.invoke(sdk, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
    }
}
