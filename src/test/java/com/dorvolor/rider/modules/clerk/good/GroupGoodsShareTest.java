/*
 * Tests sharing group-buy goods from the goods center. Each test logs in, opens the center's
 * group-buy tab and enters the share screen of one goods item, whose tabs are a mini-program card,
 * editable copywriting, a poster and promotion images. setUp wraps the app's WeChat SDK so every
 * request handed to it lands in the wechat list, and sent waits for the request at a given
 * position there. The tests check the card's title, path and thumbnail, the copied and shared
 * text, the poster shared and saved, the promotion images saved and one shared, and search in
 * next-day goods. showsTheGoods and camera check the pictures sent or saved.
 */
package com.dorvolor.rider.modules.clerk.good;

import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.column;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.fragmentView;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.loginAs;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.next;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.popup;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.recordWeChat;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.row;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.shows;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.tap;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.tapInPopup;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.toasted;
import static com.dorvolor.rider.modules.clerk.good.ClerkGoodsHost.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvolor.rider.AppHost;
import com.dorvolor.rider.R;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;
import com.dorvolor.rider.modules.clerk.good.share.GoodsShareActivity;
import com.dorvolor.rider.modules.clerk.good.share.PhotoViewActivity;
import com.dorvolor.rider.modules.clerk.good.share.ShareEdittextFragment;
import com.dorvolor.rider.modules.clerk.good.share.ShareImageActivity;
import com.dorvolor.rider.modules.clerk.good.share.ShareMiniProgramCardFragment;
import com.dorvolor.rider.modules.clerk.good.share.SharePosterImageFragment;
import com.dorvolor.rider.modules.clerk.good.share.ShareSpreadImageFragment;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import backend.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** Group-buy goods and their four share tabs, with the requests handed to the WeChat SDK. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupGoodsShareTest {

    /**
     * Filled by the recorder installed in setUp, in the order the app sends; it is a new empty
     * list for each test, so index 0 is that test's first request.
     */
    private List<BaseReq> wechat;
    /**
     * center and list are set by openGroupGoods, which every test calls first.
     */
    private GoodsCenterActivity center;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        ClerkGoodsHost.reset();
        // Must follow reset, so the recorder wraps the SDK the app holds now; recordWeChat unwraps
        // any earlier recorder first, so proxies do not pile up across tests.
        wechat = recordWeChat();
    }

    /** The goods center's second tab, next-day goods first. */
    private void openGroupGoods() throws Exception {
        ClerkMainActivity home = loginAs("13800000021");
        tap(home.findViewById(2131296569));
        center = next(GoodsCenterActivity.class);
        list = center.findViewById(R.id.recycler);
        // the page loaded with the center; shown, it loads again
        assertTrue(shows(list, R.id.tv_name, Arrays.asList("东北珍珠米 次日达", "散养土鸡蛋 30枚")));
        // The group-buy tab is tapped even though its page already shows, and the helper waits for
        // the list to reload before the same two goods are asserted again.
        AppHost.tapAndAwaitList(withText(center.findViewById(R.id.tab_top), "电商团购商品"), list);
        assertTrue(shows(list, R.id.tv_name, Arrays.asList("东北珍珠米 次日达", "散养土鸡蛋 30枚")));
    }

    private GoodsShareActivity share(String name) {
        // btn_sx is the row's share button; for goods not sold out the share screen opens with no
        // popup first.
        tap(row(list, R.id.tv_name, name).findViewById(R.id.btn_sx));
        return next(GoodsShareActivity.class);
    }

    private SendMessageToWX.Req sent(int index) {
        // Waits up to 10 seconds for more than index requests; the cast throws ClassCastException
        // if the request there is not a SendMessageToWX.Req.
        assertTrue(AppHost.waitFor(() -> wechat.size() > index, 10000));
        return (SendMessageToWX.Req) wechat.get(index);
    }

    @Test
    public void sharesANextDayGoodsAsAMiniProgramCard() throws Exception {
        openGroupGoods();
        GoodsShareActivity share = share("东北珍珠米 次日达");
        assertEquals("东北珍珠米 次日达", ((TextView) share.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("次日达", ((TextView) share.findViewById(R.id.tv_goods_type)).getText().toString());
        // The line price has a space after the yen sign, unlike the card's new price checked
        // later.
        assertEquals("¥ 39.9", ((TextView) share.findViewById(R.id.tv_goods_line_price)).getText().toString());

        tap(withText(share.findViewById(R.id.tab_top), "小程序卡"));
        View card = fragmentView(share, ShareMiniProgramCardFragment.class);
        assertEquals("学府路店", ((TextView) card.findViewById(R.id.tv_store_name)).getText().toString());
        tap(card.findViewById(R.id.btn_share_session));

        SendMessageToWX.Req req = sent(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("东北珍珠米 次日达", req.message.title);
        WXMiniProgramObject program = (WXMiniProgramObject) req.message.mediaObject;
        // The path names the store, activity, product type and goods number; the pin-tuan share
        // below uses another page, productType=3 and an extra activityType=3.
        assertEquals("pages/mainPages/groupProduct/main?storeNo=S001&activityId=9101&productType=1&productNo=G2001&platform=Android",
                program.path);
        // The thumbnail must be non-empty bytes that decode to a picture, which showsTheGoods then
        // checks pixel by pixel.
        assertTrue(req.message.thumbData.length > 0);
        showsTheGoods(BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length));
    }

    @Test
    public void soldOutGoodsAskFirstAndPinTuanSharesItsGroupPage() throws Exception {
        openGroupGoods();
        tap(row(list, R.id.tv_name, "散养土鸡蛋 30枚").findViewById(R.id.btn_sx));
        // Sold-out goods ask before sharing; the share screen opens only after confirm.
        assertEquals("该商品已售罄，是否确定分享？",
                ((TextView) popup().getContentView().findViewById(R.id.confirm_title_text)).getText().toString());
        tapInPopup(R.id.tv_confirm);
        assertEquals("散养土鸡蛋 30枚", ((TextView) next(GoodsShareActivity.class).findViewById(R.id.tv_goods_name)).getText().toString());

        tap(center.findViewById(R.id.tv_yushou_good));
        assertTrue(shows(list, R.id.tv_name, Arrays.asList("阳澄湖大闸蟹 预售")));
        // Presale goods carry the e-commerce group-buy label, while the searched next-day goods
        // below carry 次日达.
        assertEquals(Arrays.asList("电商团购"), column(list, R.id.tv_car_group));
        tap(center.findViewById(R.id.tv_pingtuan_good));
        assertTrue(shows(list, R.id.tv_name, Arrays.asList("新疆哈密瓜 两人团")));
        GoodsShareActivity share = share("新疆哈密瓜 两人团");
        assertEquals("拼团", ((TextView) share.findViewById(R.id.tv_goods_type)).getText().toString());
        View card = fragmentView(share, ShareMiniProgramCardFragment.class);
        assertEquals("¥9.9", ((TextView) card.findViewById(R.id.tv_new_price)).getText().toString());
        tap(card.findViewById(R.id.btn_share_session));

        // Index 0 again, since each test's request list starts empty.
        SendMessageToWX.Req req = sent(0);
        assertEquals("就等你了！仅需19.9元就可以抢到新疆哈密瓜 两人团", req.message.title);
        assertEquals("pages/groupbuy/productdetail/main?storeNo=S001&activityId=9301&productType=3&productNo=G4001&activityType=3&platform=Android",
                ((WXMiniProgramObject) req.message.mediaObject).path);
    }

    @Test
    public void copywritingIsEditedCopiedAndSharedAndThePosterSharedAndSaved() throws Exception {
        openGroupGoods();
        GoodsShareActivity share = share("东北珍珠米 次日达");
        View text = fragmentView(share, ShareEdittextFragment.class);
        TextView shown = text.findViewById(R.id.tv_content);
        assertEquals("今天下单明天到店自提，东北珍珠米只要29.9元！", shown.getText().toString());
        // The text typed between the two taps on tv_edit_save is what tv_content shows after the
        // second tap.
        tap(text.findViewById(R.id.tv_edit_save));
        ((EditText) text.findViewById(R.id.ed_content)).setText("明早到店，珍珠米29.9元");
        tap(text.findViewById(R.id.tv_edit_save));
        assertEquals("明早到店，珍珠米29.9元", shown.getText().toString());
        tap(text.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the edited text, not the original, on the system clipboard.
        assertEquals("明早到店，珍珠米29.9元", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(text.findViewById(R.id.btn_share_session));
        // The session share sends the edited text as a plain text object.
        assertEquals("明早到店，珍珠米29.9元", ((WXTextObject) sent(0).message.mediaObject).text);

        // the poster carries the goods' QR code from the stand-in
        View poster = fragmentView(share, SharePosterImageFragment.class);
        assertEquals("29.9", ((TextView) poster.findViewById(R.id.tv_price)).getText().toString());
        tap(poster.findViewById(R.id.btn_share_timeline));
        // Index 1, because the copywriting share was request 0.
        SendMessageToWX.Req req = sent(1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
        tap(poster.findViewById(R.id.btn_save));
        // toasted also clears the toasts, so the later wait for the failure toast cannot match
        // this one.
        assertTrue(toasted("已保存到相册~"));
        // Exactly one file, so the camera folder holds nothing but this poster.
        assertEquals(1, camera().length);
        byte[] saved = java.nio.file.Files.readAllBytes(camera()[0].toPath());
        showsTheGoods(BitmapFactory.decodeByteArray(saved, 0, saved.length));

        // no camera folder to write to: the save fails and says so
        File folder = camera()[0].getParentFile();
        // Replacing the Camera folder with a plain file of the same name leaves the next save
        // nowhere to write; each of the three calls must succeed for that to hold.
        assertTrue(camera()[0].delete() && folder.delete() && folder.createNewFile());
        tap(poster.findViewById(R.id.btn_save));
        assertTrue(toasted("保存失败"));
        // Removes the plain file afterwards.
        assertTrue(folder.delete());
    }

    @Test
    public void promotionImagesAreViewedOneSharedAndAllSaved() throws Exception {
        openGroupGoods();
        GoodsShareActivity share = share("东北珍珠米 次日达");
        View images = fragmentView(share, ShareSpreadImageFragment.class);
        RecyclerView grid = images.findViewById(R.id.recycler);
        // column is called only for its measure and layout, so the grid has child views to count
        // and tap.
        column(grid, R.id.tv_add_image);
        assertEquals(3, grid.getChildCount());
        tap(grid.getChildAt(1));
        PhotoViewActivity photo = next(PhotoViewActivity.class);
        // The tapped position, 1, is passed to the photo viewer.
        assertEquals(1, photo.getIntent().getIntExtra("currentPosition", -1));

        tap(images.findViewById(R.id.btn_save));
        assertTrue(AppHost.waitFor(() -> "下载完成~".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
        // Saving all writes each of the three images to the camera folder.
        assertEquals(3, camera().length);

        tap(images.findViewById(R.id.btn_share_session));
        ShareImageActivity chooser = next(ShareImageActivity.class);
        RecyclerView choices = chooser.findViewById(R.id.recycler);
        column(choices, R.id.tv_add_image);
        // Picks the third image in the chooser before sharing it.
        tap(choices.getChildAt(2).findViewById(R.id.tv_add_image));
        tap(chooser.findViewById(R.id.btn_share_session));
        SendMessageToWX.Req req = sent(0);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertNotNull(((WXImageObject) req.message.mediaObject).imageData);
    }

    @Test
    public void nextDayGoodsAreSearchedByNameAndShared() throws Exception {
        openGroupGoods();
        tap(center.findViewById(R.id.search_btn2));
        SearchShoppingGroupGoodsActivity search = next(SearchShoppingGroupGoodsActivity.class);
        RecyclerView found = search.findViewById(R.id.recycler);
        assertTrue(shows(found, R.id.tv_name, Arrays.asList("东北珍珠米 次日达", "散养土鸡蛋 30枚")));
        ((EditText) search.findViewById(R.id.ed_search_contact)).setText("珍珠米");
        tap(search.findViewById(R.id.search_btn));
        assertTrue(shows(found, R.id.tv_name, Arrays.asList("东北珍珠米 次日达")));
        // Search results label the goods with the next-day tag.
        assertEquals(Arrays.asList("次日达"), column(found, R.id.tv_car_group));

        tap(row(found, R.id.tv_name, "东北珍珠米 次日达"));
        GoodsShareActivity share = next(GoodsShareActivity.class);
        tap(fragmentView(share, ShareMiniProgramCardFragment.class).findViewById(R.id.btn_share_session));
        // Shared from search, the card path is the same as when shared from the center's list.
        assertEquals("pages/mainPages/groupProduct/main?storeNo=S001&activityId=9101&productType=1&productNo=G2001&platform=Android",
                ((WXMiniProgramObject) sent(0).message.mediaObject).path);
    }

    /** A picture of the goods, not a one-colour strip: the stand-in's one-colour picture of G2001, and dark text or QR on light. */
    private static void showsTheGoods(Bitmap picture) {
        // A height above 100 pixels rules out a thin strip; on failure the message gives the size.
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getHeight() > 100);
        int goods = Store.keyColor("g2001.png");
        boolean goodsPicture = false, dark = false, light = false;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                int p = picture.getPixel(x, y);
                // A pixel counts as the goods' colour when its red, green and blue differ from the
                // key colour by under 24 in total; a key of (200,100,50) matches (210,95,52),
                // total 10+5+2=17.
                goodsPicture |= Math.abs(Color.red(p) - Color.red(goods)) + Math.abs(Color.green(p) - Color.green(goods))
                        + Math.abs(Color.blue(p) - Color.blue(goods)) < 24;
                // Dark means a channel sum under 150 and light over 600, out of 765 at most:
                // (40,40,40) sums to 120 and is dark, while (250,250,250) sums to 750 and is
                // light.
                dark |= Color.red(p) + Color.green(p) + Color.blue(p) < 150;
                light |= Color.red(p) + Color.green(p) + Color.blue(p) > 600;
            }
        }
        assertTrue("the goods' picture is on it", goodsPicture);
        assertTrue("dark text or the QR code on light is on it", dark && light);
    }

    private static File[] camera() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").listFiles();
        // listFiles gives null when the folder does not exist, so an absent folder counts as no
        // files.
        return files == null ? new File[0] : files;
    }
}
