package com.dorvolor.rider;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The host's part, as Android and a user at the screen would do it: starts the backend stand-in and
 * points the app's backend setting at it, starts activities the app asks for, answers permission
 * requests, and reads what a screen shows.
 */
public final class AppHost {

    private static BackendServer backend;
    private static ShadowActivity.PermissionsRequest answered;

    private AppHost() {
    }

    public static BackendServer backend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("rider.backend", backend.baseUrl());
        }
        return backend;
    }

    public static <T extends Activity> T launch(Class<T> activityClass) {
        return launch(activityClass, new Intent(RuntimeEnvironment.getApplication(), activityClass));
    }

    public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
        // an installed package is signed
        PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        if (installed.signatures == null) {
            installed.signatures = new Signature[]{new Signature("5249444552".getBytes())};
        }
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /** The next activity the app starts, if it is of the named class (others are dropped), or null. */
    public static Intent nextStarted(String simpleName) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().endsWith("." + simpleName)) {
                return next;
            }
        }
        return null;
    }

    /** Waits for the app to start an activity of this class and starts it as Android would. */
    public static <T extends Activity> T open(Class<T> type) {
        Intent[] next = new Intent[1];
        if (!waitFor(() -> (next[0] = nextStarted(type.getSimpleName())) != null, 10000)) {
            throw new AssertionError("no " + type.getSimpleName() + " started");
        }
        return launch(type, next[0]);
    }

    /** A tap as a user makes it: ButterKnife drops a second tap within one frame, so the frame passes after it. */
    public static void tap(View view) {
        if (!view.performClick()) {
            throw new AssertionError("not clickable: " + view);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps a view whose tap loads the list again, and waits for that load's answer: the list's adapter
     * reports a change after the tap. What the tap itself clears before its request goes out does not
     * count. A load of the list that is still out at the tap must be answered first, or its answer
     * would pass for this one.
     */
    public static void tapAndAwaitList(View view, RecyclerView list) {
        int[] changes = {0};
        RecyclerView.AdapterDataObserver counter = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                changes[0]++;
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                changes[0]++;
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                changes[0]++;
            }
        };
        if (!view.performClick()) {
            throw new AssertionError("not clickable: " + view);
        }
        list.getAdapter().registerAdapterDataObserver(counter);
        try {
            if (!waitFor(() -> changes[0] > 0, 10000)) {
                throw new AssertionError("no answer to the load the tap started");
            }
        } finally {
            list.getAdapter().unregisterAdapterDataObserver(counter);
        }
    }

    /** A form POST to the stand-in as the app sends it (with this token, if any); returns the reply's JSON text. */
    public static String post(String path, String token, String... fields) throws IOException {
        StringBuilder body = new StringBuilder(token == null ? "" : "accessToken=" + token);
        for (int i = 0; i < fields.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        backend();
        // the stand-in the app's backend setting names (a test may run one of its own)
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("rider.backend") + "/api/v1/" + path).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return in.hasNext() ? in.next() : "";
        }
    }

    /** Runs the main looper until the condition holds; background work (network, timers) goes on meanwhile. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Waits for the app to start an activity and starts it as Android would; null when none comes. */
    @SuppressWarnings("unchecked")
    public static Activity follow(long timeoutMs) throws ClassNotFoundException {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null, timeoutMs);
        if (next[0] == null || next[0].getComponent() == null) {
            return null;
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName());
        return launch(cls, next[0]);
    }

    /** Answers the activity's last permission request as a user who allows it. */
    public static boolean grantRequested(Activity activity) {
        return answerRequested(activity, true);
    }

    /** Answers the activity's last permission request as a user who refuses it. */
    public static boolean denyRequested(Activity activity) {
        return answerRequested(activity, false);
    }

    private static boolean answerRequested(Activity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            return false;
        }
        answered = request;
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // as the system's answer does, this ends the request, so that the activity can ask again
        ReflectionHelpers.setField(Activity.class, activity, "mHasCurrentPermissionsRequest", false);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /** The texts a user sees on the screen, top to bottom. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The text of the view with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first shown view under root (null while there is none) with exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown inside one view, top to bottom. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
