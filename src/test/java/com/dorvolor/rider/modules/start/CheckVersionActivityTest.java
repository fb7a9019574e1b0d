/*
 * Drives the version prompt for a clerk under Robolectric. Each test stores the clerk, starts the
 * app and follows it to ClerkMainActivity, where CheckVersionActivity opens on top. The first test
 * takes Later, checks that the offered version is kept, and checks that a second start opens no
 * prompt. The second withdraws the newer version and reaches the prompt only through a row on the
 * user page. The third presses Update twice: first it meets the install-permission page, then,
 * with installs allowed, it receives the install intent for the downloaded package.
 */
package com.dorvolor.rider.modules.start;

import static com.dorvolor.rider.modules.start.StartHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/** The clerk's user page checks the version; the prompt offers Later and Update. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp") // a phone's screen, tall enough for the user page's rows
public class CheckVersionActivityTest {

    /**
     * The stored user for every test here; its start lands on ClerkMainActivity, as followTo
     * expects.
     */
    private static final String CLERK = "13800000031";

    @Before
    public void setUp() throws Exception {
        StartHost.reset();
    }

    @After
    public void tearDown() throws Exception {
        // the seed's newer version, for the tests that follow
        AppHost.backend().withdrawVersion("1.1.0");
        // Withdrawing before publishing restores 1.1.0 whether or not the test withdrew it, so the
        // next test class again finds a newer version on the backend.
        AppHost.backend().publishVersion("1.1.0", 0, "新增配送异常上报", "优化历史订单日期筛选");
    }

    @Test
    public void aNewerVersionIsOfferedAndLaterKeepsItIgnored() throws Exception {
        // The prompt is the screen opened after the clerk home, so the start-up check found 1.1.0
        // newer than the running version.
        CheckVersionActivity prompt = startAsClerk();
        assertTrue(AppHost.texts(prompt).contains("发现新版本V1.1.0, 更新内容为: "));
        assertTrue(AppHost.texts(prompt).contains("优化历史订单日期筛选"));

        // left_btn is Later: the prompt closes and the offered version is written to the stored
        // key "version".
        click(prompt, R.id.left_btn);
        assertTrue(prompt.isFinishing());
        assertEquals("1.1.0", StartHost.stored("version"));

        // the next start sends the ignored version, and the stand-in asks for no prompt
        StartHost.reset();
        StartHost.start();
        StartHost.followTo(ClerkMainActivity.class);
        // UserSession's channel turns to 1.1.0 once the start-up check has run; only after that
        // wait is an empty nextScreen within 500 ms evidence that no prompt followed.
        assertTrue(AppHost.waitFor(() -> "1.1.0".equals(UserSession.getInstance().getChannel()), 10000));
        assertNull(StartHost.nextScreen(500));
    }

    @Test
    public void withoutANewerVersionOnlyTheSettingsRowShowsOne() throws Exception {
        // With 1.1.0 gone, 1.0.0 is the newest version the backend knows, so the start-up check
        // finds nothing to offer.
        AppHost.backend().withdrawVersion("1.1.0");
        StartHost.storeUser(CLERK);
        StartHost.start();
        ClerkMainActivity home = StartHost.followTo(ClerkMainActivity.class);
        // The channel reaching 1.0.0 marks the check as done before the 500 ms wait for a screen
        // that must not come.
        assertTrue(AppHost.waitFor(() -> "1.0.0".equals(UserSession.getInstance().getChannel()), 10000));
        assertNull(StartHost.nextScreen(500));

        // The settings tab attaches the user page; its recycler's first row holds btn_7_1, which
        // asks for the prompt on demand.
        click(home, R.id.itv_setting);
        RecyclerView rows = userPage(home).findViewById(R.id.recycler);
        click(rows.getChildAt(0).findViewById(R.id.btn_7_1));
        CheckVersionActivity shown = StartHost.open(CheckVersionActivity.class);
        // Asked on demand, the prompt lists the current 1.0.0 even though it is not newer.
        assertTrue(AppHost.texts(shown).contains("发现新版本V1.0.0, 更新内容为: "));
    }

    @Test
    public void updateDownloadsThePackageAndHandsItToTheInstaller() throws Exception {
        CheckVersionActivity prompt = startAsClerk();
        // right_btn is Update; without leave to install packages, the app first opens the system
        // page that grants it.
        click(prompt, R.id.right_btn);
        // installing needs the user's leave first; the app opens the page for it
        assertNotNull(StartHost.nextStarted(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, 1000));
        // Robolectric's package manager now allows install requests, so the second Update click
        // goes on to download instead of asking again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);

        Intent install;
        SecurityManager before = System.getSecurityManager();
        // NoExit turns the app's exit after the hand-over into a SecurityException; the finally
        // restores the earlier manager even if nextStarted times out.
        System.setSecurityManager(new NoExit());
        try {
            click(prompt, R.id.right_btn);
            install = StartHost.nextStarted(Intent.ACTION_VIEW, 10000);
        } finally {
            System.setSecurityManager(before);
        }
        // The intent carries the package's MIME type and a content URI from the app's FileProvider
        // authority.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.dorvolor.rider.provider", install.getData().getAuthority());
        assertEquals("/external/rider-1.1.0.apk", install.getData().getPath());
        // Without the read grant the installer could not open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the provider's "external" path is the storage root, where the package was written
        byte[] downloaded = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "rider-1.1.0.apk").toPath());
        // An APK is a zip archive, so its first two bytes are PK; ISO-8859-1 maps each byte to
        // exactly one char.
        assertEquals("PK", new String(downloaded, 0, 2, "ISO-8859-1"));
        // Choosing Update leaves no ignored version: the key is either absent or empty.
        assertFalse(StartHost.stored("version") != null && !StartHost.stored("version").isEmpty());
    }

    /**
     * Finds the UserFragment among the home's fragments and returns its view; it fails the test if
     * the settings tab has not attached that page.
     */
    private static android.view.View userPage(ClerkMainActivity home) {
        for (android.support.v4.app.Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof com.dorvolor.rider.modules.clerk.user.UserFragment) {
                return page.getView();
            }
        }
        throw new AssertionError("no user page");
    }

    /**
     * Shared path to the prompt: store CLERK, start, wait for the clerk home, then take
     * CheckVersionActivity as the next screen.
     */
    private static CheckVersionActivity startAsClerk() throws Exception {
        StartHost.storeUser(CLERK);
        StartHost.start();
        StartHost.followTo(ClerkMainActivity.class);
        return StartHost.open(CheckVersionActivity.class);
    }

    /** After handing the package over, the app exits its process; the test JVM must outlive that. */
    @SuppressWarnings("removal")
    private static final class NoExit extends SecurityManager {
        @Override
        public void checkExit(int status) {
            // Throwing here makes System.exit fail in the calling thread rather than stop the JVM;
            // the status is kept in the message.
            throw new SecurityException("exit(" + status + ")");
        }

        /**
         * Leaving this empty allows every other permission, so the manager blocks nothing but
         * exit.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }
    }
}
