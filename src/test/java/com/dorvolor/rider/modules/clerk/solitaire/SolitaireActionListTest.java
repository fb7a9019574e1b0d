/*
 * Drives the store manager's solitaire action list end to end through the real screens. Each test
 * starts from the clerk home with the inherited helpers, taps tiles, popups and list rows, and
 * then checks both what the screens show and what the backend holds, read through ask. The helpers
 * wait up to ten seconds for screens, rows and toasts, so each step finishes before the next one
 * runs. Most tests begin with list(), which opens the list and waits for its default row.
 */
package com.dorvolor.rider.modules.clerk.solitaire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireActionActivity;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireActionDataActivity;
import com.dorvolor.rider.modules.clerk.solitaire.action.SolitaireActionSearchActivity;
import com.dorvolor.rider.utils.share.WeChatShare;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The solitaire action list of the store manager (tile 接龙活动 on the clerk home). */
@RunWith(RobolectricTestRunner.class)
public class SolitaireActionListTest extends SolitaireScreens {

    /**
     * The status option four_option3 swaps the default row for 香蕉试吃报名. The row's btn0 and the
     * confirm popup then put that action online, which drops it from the filtered list and sets
     * its status to DOING on the backend.
     */
    @Test
    public void actionListFiltersByStatusAndTakesAnActionOnline() throws Exception {
        tap(home().findViewById(R.id.tv_today));
        SolitaireActionActivity list = next(SolitaireActionActivity.class);
        // Waiting for the default row means the list has loaded before the status filter is
        // applied to it.
        row(list.findViewById(R.id.recycler), "周末水果接龙");
        see(list, "门店活动");

        tap(list.findViewById(R.id.L_select_status));
        tapInWindow(R.id.four_option3);
        row(list.findViewById(R.id.recycler), "香蕉试吃报名");
        noRow(list.findViewById(R.id.recycler), "周末水果接龙");
        tapRow(list.findViewById(R.id.recycler), "香蕉试吃报名", R.id.btn0);
        tapInWindow(R.id.tv_confirm);

        noRow(list.findViewById(R.id.recycler), "香蕉试吃报名");
        // ask adds storeNo=S001 to the form, asks for action 1005 and returns the reply's data;
        // the status is read from its form object.
        assertEquals("DOING", ask("social/activity/app/info", "activityId=1005")
                .getAsJsonObject().getAsJsonObject("form").get("status").getAsString());
    }

    /**
     * The shared opening: the tile tv_today leads to the action list, and this returns only once
     * the default row is laid out, so callers start from a filled list.
     */
    private SolitaireActionActivity list() {
        tap(home().findViewById(R.id.tv_today));
        SolitaireActionActivity list = next(SolitaireActionActivity.class);
        row(list.findViewById(R.id.recycler), "周末水果接龙");
        return list;
    }

    @Test
    public void freeActionsFilterAndTheCompanyTabShowsPlatformActions() {
        SolitaireActionActivity list = list();
        // Option three_option2 of the pay-or-free popup leaves 阳光玫瑰报名团 in the list and drops
        // 周末水果接龙.
        tap(list.findViewById(R.id.L_select_pay_or_free));
        tapInWindow(R.id.three_option2);
        row(list.findViewById(R.id.recycler), "阳光玫瑰报名团");
        noRow(list.findViewById(R.id.recycler), "周末水果接龙");

        // The 公司活动 tab is found by its text anywhere in the window. Its list holds 公司草莓节 but not
        // the store's rows, and the new-action button lNewAction is hidden there.
        tap(find(list.getWindow().getDecorView(), "公司活动"));
        row(list.findViewById(R.id.recycler), "公司草莓节");
        noRow(list.findViewById(R.id.recycler), "阳光玫瑰报名团");
        assertEquals(View.GONE, list.findViewById(R.id.lNewAction).getVisibility());
    }

    @Test
    public void searchFindsAnActionByTitleAndOpensItsData() {
        SolitaireActionActivity list = list();
        tap(list.findViewById(R.id.tvSearch));
        SolitaireActionSearchActivity search = next(SolitaireActionSearchActivity.class);
        ((EditText) search.findViewById(R.id.ed_search_contact)).setText("草莓节");
        tap(search.findViewById(R.id.tv_search_click));
        row(search.findViewById(R.id.recycler), "公司草莓节");
        noRow(search.findViewById(R.id.recycler), "周末水果接龙");

        // A search row's btn0 opens SolitaireActionDataActivity, which shows the purchase record
        // heading and the action's name.
        tapRow(search.findViewById(R.id.recycler), "公司草莓节", R.id.btn0);
        SolitaireActionDataActivity data = next(SolitaireActionDataActivity.class);
        see(data, "购买记录");
        see(data, "草莓节");
    }

    @Test
    public void actionsAreSharedToWeChatAndTheStoreQrIsSaved() throws Exception {
        SolitaireActionActivity list = list();
        // btn2 opens a share popup whose first button shares the action. The shared path is read
        // from the private sharePath field of the share singleton and carries storeNo=S001 and
        // id=1001.
        tapRow(list.findViewById(R.id.recycler), "周末水果接龙", R.id.btn2);
        tapInWindow(R.id.itv_first_btn);
        assertEquals("pages/mainPages/actDetail/main?storeNo=S001&id=1001",
                ReflectionHelpers.getField(WeChatShare.getInstance(), "sharePath"));

        // the phone's camera folder, where the app saves the code
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // mkdirs returns false when the folder already exists, so either outcome passes. Only DCIM
        // is made here; the Camera folder is left to the save.
        assertTrue(camera.getParentFile().mkdirs() || camera.getParentFile().isDirectory());
        // ivShareStore opens the store share popup, and its third button saves the store code,
        // which is confirmed by the 已下载到相册 toast.
        tap(list.findViewById(R.id.ivShareStore));
        tapInWindow(R.id.itv_third_btn);
        waitToast("已下载到相册");
        File[] saved = camera.listFiles();
        // Exactly one file means exactly one save. Its bytes must equal what the URL from the
        // qrcode endpoint serves, so the image is stored byte for byte.
        assertEquals(1, saved.length);
        try (InputStream served = new URL(ask("social/activity/enroll/qrcode", "type=1").getAsString()).openStream()) {
            assertArrayEquals(readAll(served), Files.readAllBytes(saved[0].toPath()));
        }

        // storage refused: nothing is saved; allowed on the next try: the code is saved
        assertTrue(saved[0].delete());
        // Clearing the recorded toasts lets the later assertFalse see only toasts from the refused
        // attempt.
        ShadowToast.reset();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(list.findViewById(R.id.ivShareStore));
        tapInWindow(R.id.itv_third_btn);
        // Polls until AppHost can refuse the app's pending storage permission request.
        assertTrue(AppHost.waitFor(() -> AppHost.denyRequested(list), 10000));
        // A condition that never holds makes waitFor a plain 500 ms pause, which gives a save time
        // to appear if the refusal had not stopped it.
        AppHost.waitFor(() -> false, 500);
        assertEquals(0, camera.listFiles().length);
        assertFalse(ShadowToast.showedToast("已下载到相册"));
        tap(list.findViewById(R.id.ivShareStore));
        tapInWindow(R.id.itv_third_btn);
        // On the second attempt the permission is granted, so the save goes through and leaves one
        // file again.
        assertTrue(AppHost.waitFor(() -> AppHost.grantRequested(list), 10000));
        waitToast("已下载到相册");
        assertEquals(1, camera.listFiles().length);

        // no camera folder to write to: the save fails and says so
        for (File file : camera.listFiles()) assertTrue(file.delete());
        // Replacing the Camera folder with a plain file of the same name makes the write fail, and
        // the app reports this with 下载失败.
        assertTrue(camera.delete() && camera.createNewFile());
        ShadowToast.reset();
        tap(list.findViewById(R.id.ivShareStore));
        tapInWindow(R.id.itv_third_btn);
        waitToast("下载失败");
        assertFalse(ShadowToast.showedToast("已下载到相册"));
        // Removes the blocking file so it does not linger after the test.
        assertTrue(camera.delete());
    }

    /**
     * Copies the stream into one array in 8 KB chunks; read returns -1 at the end, which stops the
     * loop.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
