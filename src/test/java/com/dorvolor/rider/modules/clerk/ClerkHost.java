package com.dorvolor.rider.modules.clerk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.MyApplication;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules.start.StartActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** What the clerk tests share: a fresh start as a stored user, and reading and driving the screens. */
public final class ClerkHost {

    /** Users of data.json: store leader and clerk of S001, area leaders with and without a current store. */
    public static final String LEADER = "13800000021", CLERK = "13800000031", AREA = "13800000141", AREA_NO_STORE = "13800000142";

    private ClerkHost() {
    }

    /** Statics that outlive one Robolectric test: the start flag, the cached user and the activity stack. */
    public static void reset() throws Exception {
        AppHost.backend();
        MyApplication.loginUserId = 0;
        UserSession.getInstance().userInfo = null;
        Field stack = ActivityStack.class.getDeclaredField("activities");
        stack.setAccessible(true);
        ((List<?>) stack.get(null)).clear();
    }

    /** The user as the app stores him after login, then the app's start: the screen StartActivity opens. */
    public static Activity start(String phone) throws Exception {
        UserSession.getInstance().setUserInfo(new Gson().fromJson(AppHost.backend().userJson(phone), UserInfoBean.class));
        Activity splash = AppHost.launch(StartActivity.class);
        AppHost.grantRequested(splash);
        Activity home = AppHost.follow(5000);
        assertTrue("the app did not leave the splash", home != null);
        return home;
    }

    /** The view of the first page of the clerk's home (ClerkMainFragmentTwo). */
    public static View homePage(Activity home) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.dorvolor.rider.modules.clerk.mian.ClerkMainFragmentTwo) {
                return f.getView();
            }
        }
        throw new AssertionError("no home page in " + home);
    }

    public static Intent nextStarted(String simpleName) {
        return AppHost.nextStarted(simpleName);
    }

    public static <T extends Activity> T open(Class<T> type) {
        return AppHost.open(type);
    }

    public static void tap(View view) {
        AppHost.tap(view);
    }

    public static String text(View root, int id) {
        return AppHost.text(root, id);
    }

    public static void waitText(View root, int id, String expected) {
        assertTrue("expected " + expected + " but shows " + text(root, id),
                AppHost.waitFor(() -> expected.equals(text(root, id)), 10000));
    }

    public static void waitShows(Activity screen, String text) {
        assertTrue("not shown: " + text + " in " + AppHost.texts(screen), AppHost.waitFor(() -> AppHost.texts(screen).contains(text), 10000));
    }

    /** The popup shown last (confirm and input dialogs, menus). */
    public static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no popup shown", popup != null && popup.isShowing());
        return popup.getContentView();
    }

    /** The first view under root showing the text. */
    public static View withText(View root, String text) {
        return AppHost.withText(root, text);
    }

    /** Row i of the list, scrolled into view as a user does; waits for the list to hold it. */
    public static View row(android.support.v7.widget.RecyclerView list, int i) {
        assertTrue("the list has no row " + i, AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i, 10000));
        list.scrollToPosition(i);
        android.support.v7.widget.RecyclerView.ViewHolder[] holder = new android.support.v7.widget.RecyclerView.ViewHolder[1];
        assertTrue(AppHost.waitFor(() -> (holder[0] = list.findViewHolderForAdapterPosition(i)) != null, 10000));
        return holder[0].itemView;
    }

    /** The stand-in's answer (its data) to a request as the user with this phone sends it. */
    public static JsonObject post(String path, String phone, String... fields) throws Exception {
        return new JsonParser().parse(AppHost.post(path, AppHost.backend().tokenFor(phone), fields)).getAsJsonObject();
    }
}
