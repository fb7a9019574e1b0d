package com.dorvolor.rider.modules._rider_leader;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.MyApplication;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.modules.start.LoginActivity;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** What the leader tests share: a fresh start, the leader's login, and reading and driving the screens. */
final class LeaderHost {

    static final String LEADER = "13800000081";

    /** The update prompt the Me tab asked for at the last login. */
    static Intent versionPrompt;

    private LeaderHost() {
    }

    /** Statics that outlive one Robolectric test: the start flag, the cached user and the activity stack. */
    static void reset() throws Exception {
        AppHost.backend();
        MyApplication.loginUserId = 0;
        UserSession.getInstance().userInfo = null;
        UserSession.getInstance().version = null;
        UserSession.getInstance().channel = null;
        Field stack = ActivityStack.class.getDeclaredField("activities");
        stack.setAccessible(true);
        ((List<?>) stack.get(null)).clear();
        // the leader starts in his first store, whatever an earlier test switched to
        post("horseman/switchStore", LEADER, "storeNo", "S001");
    }

    /** Logs in from LoginActivity with phone and password, as the leader does, and opens his home. */
    static RiderLeaderMainActivity login() throws Exception {
        LoginActivity login = AppHost.launch(LoginActivity.class);
        AppHost.grantRequested(login);
        ((EditText) login.findViewById(R.id.ed_phone)).setText(LEADER);
        ((EditText) login.findViewById(R.id.ed_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        RiderLeaderMainActivity home = (RiderLeaderMainActivity) AppHost.follow(5000);
        assertNotNull("the leader's home did not open", home);
        // the Me tab asks for a newer version as soon as it is built; its prompt is another job's screen
        assertTrue(AppHost.waitFor(() -> (versionPrompt = nextStarted("CheckVersionActivity")) != null, 10000));
        return home;
    }

    /** The leader stored as the app stores him after his login (for screens reached without the login). */
    static void storeLeader() throws Exception {
        UserSession.getInstance().setUserInfo(new com.google.gson.Gson().fromJson(AppHost.backend().userJson(LEADER),
                com.dorvolor.rider.data.UserInfoBean.class));
    }

    static Intent nextStarted(String simpleName) {
        return AppHost.nextStarted(simpleName);
    }

    /** The rows a list holds (its empty view and load-more row left out). */
    static int rows(android.support.v7.widget.RecyclerView list) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Waits until the list holds the riders the stand-in answers horseman/getHorseman with these fields. */
    static void waitRiders(android.support.v7.widget.RecyclerView list, String... fields) throws Exception {
        com.google.gson.JsonArray riders = ask("horseman/getHorseman", fields).getAsJsonArray();
        assertTrue(AppHost.waitFor(() -> rows(list) == riders.size(), 10000));
        for (com.google.gson.JsonElement rider : riders) {
            row(list, rider.getAsJsonObject().get("userName").getAsString());
        }
    }

    /** The order numbers a task list shows, top to bottom (rows scrolled into view one by one). */
    static List<String> orderNos(android.support.v7.widget.RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        int headers = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        int rows = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        for (int position = headers; position < headers + rows; position++) {
            list.scrollToPosition(position);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            out.add(text(list.findViewHolderForAdapterPosition(position).itemView, R.id.tv_order_num));
        }
        return out;
    }

    /** The order numbers of the stand-in's answer to findDeliveryOrders for these fields. */
    static List<String> orderNos(String... fields) throws Exception {
        List<String> out = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement o : ask("delivery/findDeliveryOrders", fields).getAsJsonObject().getAsJsonArray("list")) {
            out.add(o.getAsJsonObject().get("orderNo").getAsString());
        }
        return out;
    }

    /** Confirms the shown call dialog and returns the number the app hands to the phone's dialer. */
    static String confirmCall() {
        PopupWindow dialog = popup();
        assertTrue(dialog.isShowing());
        tap(dialog.getContentView().findViewById(R.id.tv_confirm));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.junit.Assert.assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getData().getSchemeSpecificPart();
    }

    static <T extends Activity> T open(Class<T> type) {
        return AppHost.open(type);
    }

    static void tap(View view) {
        AppHost.tap(view);
    }

    static boolean shows(Activity screen, String text) {
        return AppHost.texts(screen).contains(text);
    }

    static void waitShows(Activity screen, String text) {
        assertTrue("not shown: " + text + " in " + AppHost.texts(screen), AppHost.waitFor(() -> shows(screen, text), 10000));
    }

    static String text(View root, int id) {
        return AppHost.text(root, id);
    }

    /** The popup shown last (confirm dialogs, store list, stock dialog). */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The row view of a list that shows the given text. */
    static View row(android.support.v7.widget.RecyclerView list, String text) {
        View[] found = new View[1];
        AppHost.waitFor(() -> (found[0] = shownRow(list, text)) != null, 10000);
        if (found[0] == null) {
            throw new AssertionError("no row shows " + text);
        }
        return found[0];
    }

    private static View shownRow(android.support.v7.widget.RecyclerView list, String text) {
        // rows are tall: scroll each one into view as a user would
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                if (contains(child, text)) {
                    return child;
                }
            }
        }
        return null;
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** What the stand-in answers the leader on this path (the "data" of its reply). */
    static com.google.gson.JsonElement ask(String path, String... fields) throws Exception {
        return new com.google.gson.JsonParser().parse(post(path, LEADER, fields)).getAsJsonObject().get("data");
    }

    /** A request to the stand-in as the user with this phone would send it (for restoring state). */
    static String post(String path, String phone, String... fields) throws Exception {
        return AppHost.post(path, AppHost.backend().tokenFor(phone), fields);
    }
}
