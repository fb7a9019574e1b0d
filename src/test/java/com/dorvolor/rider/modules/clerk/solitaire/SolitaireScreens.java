package com.dorvolor.rider.modules.clerk.solitaire;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;
import com.dorvolor.rider.modules.start.StartActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the solitaire tests share: the store manager of S001 signed in the way the app keeps a login,
 * the program's start to the clerk home, following the screens the app opens, tapping what a user
 * sees (popups and dialogs included) and asking the stand-in what it now holds.
 */
abstract class SolitaireScreens {

    static final String MANAGER = "13800000141";

    @Before
    public void signIn() throws Exception {
        AppHost.backend();
        ActivityStack.getInstance().finishAll();
        ShadowToast.reset();
        UserSession.getInstance().setUserInfo(new Gson().fromJson(AppHost.backend().userJson(MANAGER), UserInfoBean.class));
    }

    /** The program's start with a kept login: StartActivity, then the clerk home. */
    static ClerkMainActivity home() {
        StartActivity start = AppHost.launch(StartActivity.class);
        AppHost.grantRequested(start);
        return next(ClerkMainActivity.class);
    }

    /** Starts the next screen of this class the app asks for, as Android would; others (a version prompt) are left. */
    static <T extends Activity> T next(Class<T> cls) {
        return AppHost.launch(cls, started(cls));
    }

    /** The intent of the next screen of this class the app asks for. */
    static Intent started(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        assertTrue("the app did not open " + cls.getSimpleName(),
                AppHost.waitFor(() -> (found[0] = AppHost.nextStarted(cls.getSimpleName())) != null, 10000));
        return found[0];
    }

    /** Taps a view as a user would (butterknife lets one tap through per frame). */
    static void tap(View view) {
        idle();
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the screen (or a popup over it) shows the text. */
    static void see(Activity screen, String text) {
        assertTrue("not shown: " + text + " in " + AppHost.texts(screen),
                AppHost.waitFor(() -> allTexts(screen).stream().anyMatch(t -> t.contains(text)), 10000));
    }

    static List<String> allTexts(Activity screen) {
        List<String> out = new ArrayList<>(AppHost.texts(screen));
        for (View root : windows()) collect(root, out);
        return out;
    }

    static void waitToast(String text) {
        assertTrue("no toast " + text + " (last: " + ShadowToast.getTextOfLatestToast() + ")",
                AppHost.waitFor(() -> ShadowToast.showedToast(text), 10000));
    }

    /** The views of the windows over the activities: popups and dialogs, topmost last. */
    static List<View> windows() {
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                SolitaireScreens.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
        views.removeIf(v -> !v.isShown() || ((WindowManager.LayoutParams) v.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION);
        return views;
    }

    /** Taps the shown view with this text in the topmost popup or dialog that has one. */
    static void tapInWindow(String text) {
        idle();
        List<View> roots = windows();
        Collections.reverse(roots);
        for (View root : roots) {
            View v = find(root, text);
            if (v != null) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no popup shows " + text);
    }

    /** Taps the view with this id in the topmost popup or dialog that has one. */
    static void tapInWindow(int id) {
        inWindow(id).performClick();
        idle();
    }

    /** The view with this id in the topmost popup or dialog that has one. */
    static View inWindow(int id) {
        idle();
        List<View> roots = windows();
        Collections.reverse(roots);
        for (View root : roots) {
            View v = root.findViewById(id);
            if (v != null) return v;
        }
        throw new AssertionError("no popup has view " + id);
    }

    static View find(View view, String text) {
        return view.isShown() ? AppHost.withText(view, text) : null;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The row of the list that shows this text, laid out as on a tall screen. */
    static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        assertTrue("no row shows " + text, AppHost.waitFor(() -> (found[0] = rowNow(list, text)) != null, 10000));
        return found[0];
    }

    /** Taps the view with this id (0: the row itself) in the row that shows the text, as the list stands now. */
    static void tapRow(RecyclerView list, String text, int id) {
        idle();
        View row = row(list, text);
        View target = id == 0 ? row : row.findViewById(id);
        assertTrue("not shown: " + target, target.isShown());
        target.performClick();
        idle();
    }

    /** Waits until no row of the list shows this text. */
    static void noRow(RecyclerView list, String text) {
        assertTrue("a row still shows " + text, AppHost.waitFor(() -> rowNow(list, text) == null, 10000));
    }

    private static View rowNow(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            if (texts.stream().anyMatch(t -> t.contains(text))) return list.getChildAt(i);
        }
        return null;
    }

    /** A path of the stand-in asked as the app asks it, with the manager's session; the reply's data. */
    static JsonElement ask(String path, String form) throws Exception {
        JsonObject reply = new JsonParser().parse(AppHost.post(path, AppHost.backend().tokenFor(MANAGER),
                ("storeNo=S001&" + form).split("[=&]", -1))).getAsJsonObject();
        assertTrue(reply.toString(), reply.get("code").getAsString().equals("0"));
        return reply.get("data");
    }
}
