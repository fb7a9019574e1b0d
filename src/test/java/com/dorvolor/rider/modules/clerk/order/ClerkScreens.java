package com.dorvolor.rider.modules.clerk.order;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.OrderListAdapter2;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.MyApplication;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.OrderCenterSearchBean;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;
import com.dorvolor.rider.modules.start.StartActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * What a clerk does on the order screens, for the tests of this package: starts the app, logs in,
 * opens the order center from the home card, taps rows, popups and dialogs, and reads the stand-in's
 * own answer to compare with what a screen shows.
 */
final class ClerkScreens {

    /** 刘店长, role 14, store S001 (stubs/backend/data.json). */
    static final String CLERK = "13800000141";
    /** The home page's card that opens the order center. */
    static final int ORDER_CENTER_CARD = 2131296585;

    private ClerkScreens() {
    }

    /** A clean process: no stacked activities, no stored user, the start screen not yet run. */
    static void reset() {
        ActivityStack.getInstance().finishAll();
        UserSession.getInstance().setUserInfo(null);
        MyApplication.loginUserId = -1;
        clicksEnabled();
    }

    /**
     * ButterKnife ignores a click until the main looper has run the re-enabling it posted after the
     * previous one; a test that ended right after a click leaves that post to a looper that is gone.
     */
    static void clicksEnabled() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** From the program's start: StartActivity, its permissions, the login screen, the password login. */
    static Activity startAndLogIn(String phone, String password) throws Exception {
        AppHost.backend();
        Activity screen = AppHost.launch(StartActivity.class);
        AppHost.grantRequested(screen);
        Activity login = follow(com.dorvolor.rider.modules.start.LoginActivity.class);
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        return follow(ClerkMainActivity.class);
    }

    /**
     * Starts, as Android would, the activity of this class the app asked for; other screens it asked for
     * meanwhile (the version prompt of the home page) are passed over.
     */
    static <T extends Activity> T follow(Class<T> type) {
        Intent[] wanted = new Intent[1];
        until(() -> {
            for (Intent i; (i = nextIntent()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    wanted[0] = i;
                    return true;
                }
            }
            return false;
        });
        return AppHost.launch(type, wanted[0]);
    }

    /** The state the app keeps after a login of this user (another job's test logs in itself). */
    static Activity home(String phone) throws Exception {
        UserInfoBean user = new Gson().fromJson(AppHost.backend().userJson(phone), UserInfoBean.class);
        UserSession.getInstance().setUserInfo(user);
        MyApplication.loginUserId = 0;
        Activity home = AppHost.launch(ClerkMainActivity.class);
        idle(300);
        while (nextIntent() != null) {
            // the home page's own prompts (a newer version) are not what these tests look at
        }
        return home;
    }

    /** Taps the home card "订单中心" and follows to the order center, its first list loaded. */
    static OrderCenterActivity openOrderCenter(Activity home) throws Exception {
        home.findViewById(ORDER_CENTER_CARD).performClick();
        OrderCenterActivity center = follow(OrderCenterActivity.class);
        idle(300);
        return center;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    /** Lets the network and the main looper run for a while. */
    static void idle(long ms) {
        waitFor(() -> false, ms);
    }

    /** Waits for the condition; fails the test when it does not come. */
    static void until(java.util.function.BooleanSupplier condition) {
        if (!waitFor(condition, 10000)) throw new AssertionError("the screen did not get there");
    }

    /**
     * As AppHost.waitFor, but the main looper's clock moves on with the time waited, so what the app
     * posts with a delay (the refund confirmation after 100 ms) comes too.
     */
    private static boolean waitFor(java.util.function.BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes one click per looper turn). */
    static void tap(View view) {
        view.performClick();
        idle(100);
    }

    /** Taps the visible text view under root that shows exactly this text. */
    static void tapText(View root, String text) {
        View v = findText(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on screen");
        v.performClick();
        idle(100);
    }

    static View findText(View root, String text) {
        return AppHost.withText(root, text);
    }

    /** The order numbers a list holds, in order. */
    static String orderNos(RecyclerView recycler) {
        StringBuilder out = new StringBuilder();
        for (OrderCenterSearchBean b : ((OrderListAdapter2) recycler.getAdapter()).getData()) {
            out.append(out.length() == 0 ? "" : ",").append(b.getContact().getRefundId() != null
                    ? b.getContact().getRefundId() : b.getContact().getOrderNo());
        }
        return out.toString();
    }

    /** The row view of the list entry with this order (or refund) number, scrolled into view. */
    static View row(RecyclerView recycler, String number) {
        List<OrderCenterSearchBean> data = ((OrderListAdapter2) recycler.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (number.equals(data.get(i).getContact().getOrderNo()) || number.equals(data.get(i).getContact().getRefundId())) {
                // the adapter's header, if any, comes first
                int position = i + ((OrderListAdapter2) recycler.getAdapter()).getHeaderLayoutCount();
                recycler.scrollToPosition(position);
                recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                recycler.layout(0, 0, 1080, 1920);
                RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
                if (holder == null) throw new AssertionError(number + " not laid out");
                return holder.itemView;
            }
        }
        throw new AssertionError(number + " not in the list: " + orderNos(recycler));
    }

    /** The item view at this adapter position, scrolled into view. */
    static View at(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("position " + position + " not laid out");
        return holder.itemView;
    }

    /** The texts of every entry of a list, each entry scrolled into view in turn. */
    static List<String> entryTexts(RecyclerView recycler) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) collect(at(recycler, i), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Scrolls the list to its last entry (the load-more row), as a user's swipe to the end does. */
    static void scrollToEnd(RecyclerView recycler) {
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        idle(100);
    }

    /** The popup (dialog, dropdown) the app showed last. */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a view of the popup shown last. */
    static void tapPopup(int id) {
        PopupWindow popup = popup();
        if (popup == null || !popup.isShowing()) throw new AssertionError("no popup showing");
        popup.getContentView().findViewById(id).performClick();
        idle(100);
    }

    /** A view of the popup shown last that is its own (not one of the same id inside its list rows). */
    static TextView popupText(int id) {
        ViewGroup content = (ViewGroup) popup().getContentView();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getId() == id) return (TextView) content.getChildAt(i);
        }
        throw new AssertionError("the popup has no view " + id + " of its own");
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next activity intent the app asked for (with or without a component), or null. */
    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The stand-in's own answer to a request of this user (form fields "k=v&..."), its data. */
    static JsonObject ask(String phone, String path, String form) throws Exception {
        return new JsonParser().parse(AppHost.post(path, AppHost.backend().tokenFor(phone), form.split("[=&]", -1))).getAsJsonObject();
    }

    /** The number of rows the stand-in finds for this list query of the clerk. */
    static int total(String form) throws Exception {
        return ask(CLERK, "app/order/page", form).getAsJsonObject("data").get("totalElements").getAsInt();
    }
}
