package com.dorvolor.rider.service;

import static com.dorvolor.rider.modules.start.StartHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules._rider.RiderMainActivity;
import com.dorvolor.rider.modules._rider.task.MyTaskFragment;
import com.dorvolor.rider.modules._rider.task.WaitingPickingFragment;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;
import com.dorvolor.rider.modules.start.StartHost;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * B2: the push service's broadcasts reach PushReceiver; a custom message makes the rider's task list
 * reload, a notification with a sound plays its prompt and makes the clerk's home reload its message.
 * Orders and messages change here, so these tests have a stand-in of their own.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer own;
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        StartHost.reset();
        own = BackendServer.start(0);
        System.setProperty("rider.backend", own.baseUrl());
        // the phone can play any sound; the app's players are kept to see what they play
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @After
    public void tearDown() throws Exception {
        ShadowMediaPlayer.setCreateListener(null);
        System.setProperty("rider.backend", AppHost.backend().baseUrl());
        own.stop();
    }

    @Test
    public void aCustomMessageMakesTheRiderTaskListReload() throws Exception {
        StartHost.storeUser(own, "13800000041");
        StartHost.start();
        RiderMainActivity home = StartHost.followTo(RiderMainActivity.class);
        click(home, R.id.itv_task);
        assertTrue(AppHost.waitFor(() -> waitingPicking(home).contains("D20001"), 10000));

        // the store finishes picking the order, and the server tells the rider
        StartHost.post("app/order/completePicking", own.tokenFor("13800000031"), "orderNo", "D20001");
        AppHost.waitFor(() -> false, 300);
        assertTrue(waitingPicking(home).contains("D20001"));
        assertTrue(JPushInterface.pushMessage(app, "41", "{\"type\":1,\"orderNo\":\"D20001\",\"pushAddress\":\"orderPick\"}"));

        Intent started = startedService();
        assertEquals(PocessTaskService.class.getName(), started.getComponent().getClassName());
        runsInTheForeground(Robolectric.buildService(PocessTaskService.class, started).create().startCommand(0, 1).get());
        // the reloaded page leaves the picked order out, and its badge counts the one order still to pick
        assertTrue(AppHost.waitFor(() -> !waitingPicking(home).contains("D20001") && "1".equals(waitingPickingBadge(home)), 10000));
    }

    @Test
    public void aNotificationWithASoundPlaysItsPromptAndReloadsTheClerkMessage() throws Exception {
        StartHost.storeUser(own, "13800000141");
        StartHost.start();
        ClerkMainActivity home = StartHost.followTo(ClerkMainActivity.class);
        assertTrue(AppHost.waitFor(() -> AppHost.texts(home).contains("学府路店有新订单 D20030"), 10000));

        own.pushMessage("13800000141", "新订单", "学府路店有新订单 D20001", "D20001");
        assertTrue(JPushInterface.pushNotification(app, "141", "您有新订单", "{\"sound\":\"newOrder\"}"));

        Intent started = startedService();
        assertEquals(VoiceBroadcastService.class.getName(), started.getComponent().getClassName());
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        runsInTheForeground(Robolectric.buildService(VoiceBroadcastService.class, started).create().startCommand(0, 1).get());

        assertEquals(R.raw.new_order, playing());
        assertEquals((int) (audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 0.6), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(AppHost.waitFor(() -> AppHost.texts(home).contains("学府路店有新订单 D20001"), 10000));
    }

    @Test
    public void theReceiverPicksTheServiceByRoleAddressAndSound() throws Exception {
        StartHost.storeUser(own, "13800000141");
        // a clerk's custom message starts the task service only for picking
        JPushInterface.pushMessage(app, null, "{\"type\":1,\"orderNo\":\"D20001\",\"pushAddress\":\"orderTake\"}");
        assertNull(startedService());
        JPushInterface.pushMessage(app, null, "{\"type\":1,\"orderNo\":\"D20001\"}");
        assertNull(startedService());
        JPushInterface.pushMessage(app, null, "{\"type\":1,\"orderNo\":\"D20001\",\"pushAddress\":\"orderPick\"}");
        assertEquals(PocessTaskService.class.getName(), startedService().getComponent().getClassName());

        String[][] sounds = {{"overPick", "2"}, {"newAllot", "4"}, {"newTurn", "5"}, {"refund", "6"}};
        int[] prompts = {R.raw.get_order_desc, R.raw.turn_order, R.raw.turn_order, R.raw.refund};
        for (int i = 0; i < sounds.length; i++) {
            JPushInterface.pushNotification(app, null, "", "{\"sound\":\"" + sounds[i][0] + "\"}");
            Intent started = startedService();
            assertEquals(Integer.parseInt(sounds[i][1]), started.getIntExtra("type", -1));
            players.clear();
            Robolectric.buildService(VoiceBroadcastService.class, started).create().startCommand(0, 1);
            assertEquals(sounds[i][0], prompts[i], playing());
        }
        // a notification without a sound starts nothing
        JPushInterface.pushNotification(app, null, "", "{}");
        assertNull(startedService());
        assertFalse(players.isEmpty());
    }

    /** The texts of the waiting-picking page; the other task pages, loaded off screen, may show the picked order. */
    private static List<String> waitingPicking(RiderMainActivity home) {
        for (Fragment page : tasks(home).getChildFragmentManager().getFragments()) {
            if (page instanceof WaitingPickingFragment) return AppHost.texts(page.getView());
        }
        return new ArrayList<>();
    }

    private static String waitingPickingBadge(RiderMainActivity home) {
        TabLayout tabs = tasks(home).getView().findViewById(R.id.tab_task);
        return ((TextView) tabs.getTabAt(0).getCustomView().findViewById(R.id.badge)).getText().toString();
    }

    private static Fragment tasks(RiderMainActivity home) {
        for (Fragment tasks : home.getSupportFragmentManager().getFragments()) {
            if (tasks instanceof MyTaskFragment) return tasks;
        }
        throw new AssertionError("no task list");
    }

    /** From Android 8 on, a foreground service's notification names a channel that exists. */
    private void runsInTheForeground(Service service) {
        Notification shown = shadowOf(service).getLastForegroundNotification();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shown.getChannelId());
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
    }

    /** The service the receiver started for the broadcast just sent (delivered on the main thread), or null. */
    private Intent startedService() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    /** The raw prompt a player of the app is playing now, or 0. */
    private int playing() {
        for (MediaPlayer player : players) {
            ShadowMediaPlayer shadow = Shadow.extract(player);
            if (shadow.getState() == ShadowMediaPlayer.State.STARTED) {
                return shadow.getSourceResId();
            }
        }
        return 0;
    }
}
