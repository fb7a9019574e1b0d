/*
 * Tests the home toolbar's share menu: its first item sends a mini-program card to WeChat, while
 * the second and third save pictures to DCIM/Camera. WeChat is replaced by a recording proxy
 * written into WeChatShare's private api field, so the request the app builds is read back from
 * sentToWeChat. The gallery test compares two saved files, then repeats a save with the write
 * permission denied and later granted, counting the files each time. Native graphics mode lets the
 * thumbnail bytes decode to a bitmap with real dimensions.
 */
package com.dorvolor.rider.modules.clerk.mian;

import static com.dorvolor.rider.modules.clerk.ClerkHost.LEADER;
import static com.dorvolor.rider.modules.clerk.ClerkHost.homePage;
import static com.dorvolor.rider.modules.clerk.ClerkHost.popup;
import static com.dorvolor.rider.modules.clerk.ClerkHost.start;
import static com.dorvolor.rider.modules.clerk.ClerkHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.ClerkHost;
import com.dorvolor.rider.utils.share.WeChatShare;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareStoreTest {

    /**
     * Each sendReq argument the proxy sees is added here, in call order; the list stays empty
     * until a share is sent.
     */
    private final List<BaseReq> sentToWeChat = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ClerkHost.reset();
        // Read and write storage are granted so the saves can write to DCIM; the gallery test
        // later denies write to see the refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The toolbar menu shares the store's mini-program card with WeChat. */
    @Test
    public void miniProgramCardGoesToWeChat() throws Exception {
        Activity home = start(LEADER);
        // The recorder is installed before the menu tap so the share request reaches it.
        recordWeChat();
        tap(homePage(home).findViewById(R.id.toolbar_right));
        tap(popup().findViewById(R.id.itv_first_btn));
        // The send is polled for up to 10000 ms, and only the first recorded request is read.
        assertTrue(AppHost.waitFor(() -> !sentToWeChat.isEmpty(), 10000));
        SendMessageToWX.Req req = (SendMessageToWX.Req) sentToWeChat.get(0);
        assertEquals("鲜邻坊学府路店到店团购", req.message.title);
        // The mini-program path carries the store number and the platform as query parameters.
        assertEquals("pages/home/main?storeNo=S001&platform=Android", ((WXMiniProgramObject) req.message.mediaObject).path);
        // the card's picture is the store's share picture at the card's 300x240
        Bitmap thumb = BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length);
        assertEquals(300, thumb.getWidth());
        assertEquals(240, thumb.getHeight());
    }

    /** The share picture and the store QR are the stand-in's images, saved to the gallery. */
    @Test
    public void posterAndStoreQrAreSavedToTheGallery() throws Exception {
        Activity home = start(LEADER);
        View page = homePage(home);
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        byte[] poster = saved(page, R.id.itv_second_btn, camera);
        // Since & binds tighter than ^, this computes (poster[0] & 0x7f) ^ 0x09. The byte 0x89 is
        // -119; widened to an int and masked with 0x7f it gives 0x09, and 0x09 ^ 0x09 is 0.
        assertEquals(0, poster[0] & 0x7f ^ 0x09); // PNG signature: 0x89 'P' 'N' 'G'
        byte[] qr = saved(page, R.id.itv_third_btn, camera);
        // The two images are told apart only by their byte lengths.
        assertTrue("the store QR is another image than the poster", qr.length != poster.length);

        // storage refused: the store QR is not saved; allowed on the next try: it is
        for (File file : camera.listFiles()) assertTrue(file.delete());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowToast.reset();
        tap(page.findViewById(R.id.toolbar_right));
        tap(popup().findViewById(R.id.itv_third_btn));
        // The app's permission request is answered with a refusal once it comes.
        assertTrue(AppHost.waitFor(() -> AppHost.denyRequested(home), 10000));
        // A wait that always runs its full 500 ms gives a late save time to happen before the
        // folder is counted.
        AppHost.waitFor(() -> false, 500);
        assertEquals(0, camera.listFiles().length);
        assertFalse(ShadowToast.showedToast("已下载到相册"));
        tap(page.findViewById(R.id.toolbar_right));
        tap(popup().findViewById(R.id.itv_third_btn));
        // The same menu item again; with the request granted, one file is saved and the toast
        // appears.
        assertTrue(AppHost.waitFor(() -> AppHost.grantRequested(home), 10000));
        assertTrue(AppHost.waitFor(() -> ShadowToast.showedToast("已下载到相册"), 10000));
        assertEquals(1, camera.listFiles().length);
    }

    private static byte[] saved(View page, int menuItem, File camera) throws Exception {
        File[] before = camera.listFiles();
        // listFiles gives null while the folder does not exist yet, counted as zero.
        int had = before == null ? 0 : before.length;
        ShadowToast.reset();
        tap(page.findViewById(R.id.toolbar_right));
        tap(popup().findViewById(menuItem));
        // The saving toast is the signal that the file is written; toasts were cleared just
        // before, so an older one cannot match.
        assertTrue(AppHost.waitFor(() -> "已下载到相册".equals(ShadowToast.getTextOfLatestToast()), 10000));
        File[] files = camera.listFiles();
        assertTrue(files != null && files.length > 0);
        // The newest file by lastModified is taken as the one just saved; with >=, among files of
        // equal time the last listed wins.
        File newest = files[0];
        for (File f : files) {
            if (f.lastModified() >= newest.lastModified()) {
                newest = f;
            }
        }
        return Files.readAllBytes(newest.toPath());
    }

    /** WeChat is an outside host: what the app hands to the WeChat SDK is recorded. */
    private void recordWeChat() throws Exception {
        // A dynamic proxy implements IWXAPI. It records sendReq calls and returns true from
        // boolean methods, 0 from int methods and null from any other, so the app's boolean checks
        // on the API succeed.
        IWXAPI recorder = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq")) {
                sentToWeChat.add((BaseReq) args[0]);
            }
            return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null;
        });
        // Reflection overwrites the private api field of the WeChatShare instance; if the field is
        // renamed, this line throws NoSuchFieldException.
        Field api = WeChatShare.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(WeChatShare.getInstance(), recorder);
    }
}
