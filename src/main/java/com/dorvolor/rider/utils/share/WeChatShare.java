/*
 * Builds WeChat mini-program cards, image shares and text shares, and sends them through the
 * WeChat OpenSDK from a single shared instance. register must run before any send, because every
 * send path ends in api.sendReq. Each share method stores its arguments in instance fields and
 * prepares a cover image, either synchronously or on a new thread (download, crop, scaling, poster
 * drawing, JPEG compression). It then calls sendMiniProgram through the handler, or shareImage
 * directly. All of this state lives in fields of the one shared object, so a share started before
 * an earlier one is sent replaces that earlier share's title, path and cover.
 */
package com.dorvolor.rider.utils.share;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.dorvolor.rider.R;
import com.dorvolor.rider.net.ApiConstants;
import com.dorvolor.rider.utils.ImageUtil;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class WeChatShare {

    private static WeChatShare instance;

    private IWXAPI api;
    private Context context;
    /**
     * Used as the cover only by sendMiniProgram(0), which PNG-encodes it at send time; thumbData
     * holds bytes that are already compressed and is used for any other state.
     */
    private Bitmap thumbnail;
    private byte[] thumbData;
    private String webpageUrl;
    private String title;
    private String description;
    private String sharePath;
    private String imageUrl;

    /**
     * The three poster text fields are read only by createPoster.
     */
    private String shopName;
    private String productName;
    private String joinCount;

    /**
     * Replaced by every share method that takes a callback; getCallback returns whichever was
     * stored last.
     */
    private ShareCallback callback;

    // 1：使用thumbData分享，3：分享失败，其他：使用thumbnail分享
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Handler() binds to the looper of the thread that builds the singleton, so
            // getInstance must first be called on a looper thread such as the main thread; that is
            // where the cover work done on background threads comes back to be sent.
            if (msg.what == 1) {
                sendMiniProgram(1);
            } else if (msg.what == 3) {
                ToastUtils.show("分享失败");
            } else {
                sendMiniProgram(0);
            }
        }
    };


    private WeChatShare() {

    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static WeChatShare getInstance() {
        if (instance == null) {
            synchronized (WeChatShare.class) {
                if (instance == null) {
                    instance = new WeChatShare();
                }
            }
        }
        return instance;
    }

    /**
     * The returned api is also kept in the field that every send method uses, so this must run
     * before any share.
     */
    public IWXAPI register(Context context){
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        return api;
    }

    public ShareCallback getCallback(){
        return callback;
    }

    /**
     * Gives the type followed by the current millisecond count, or just the digits when the type
     * is null, so two requests made in the same millisecond with the same type get the same id.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Returns at once, after storing the fields; the card is sent later from the handler.
     * defaultMipmap is used only when imageUrl is empty.
     */
    public void shareMiniProgram(final Context context, final String webpageUrl, String title, String description, final String sharePath, final String imageUrl, final int defaultMipmap, final ShareCallback callback) {

        this.callback = callback;
        this.context = context;
        this.webpageUrl = webpageUrl;
        this.title = title;
        this.description = description;
        this.sharePath = sharePath;
        this.imageUrl = imageUrl;

        LogUtils.log("dev  --> sharePath", sharePath);

        new Thread(new Runnable() {

                @Override
                public void run() {
                    if (!TextUtils.isEmpty(imageUrl)) {
                        Bitmap btm = null;
                        try {
                            // If downloadBitmap returns null, copy throws; the catch then posts
                            // message 3, so the user sees a toast and no card is sent.
                            btm = downloadBitmap(imageUrl + "?x-oss-process=image/resize,h_900,w_900").copy(Bitmap.Config.RGB_565, true);
                        } catch (Exception e) {
                            handler.sendEmptyMessage(3);
                            return;
                        }


                        LogUtils.log("dev  -->路径", imageUrl + "?x-oss-process=image/resize,h_900,w_900");
                        LogUtils.log("dev  -->btm大小", btm.getByteCount());
                        int width = btm.getWidth();
                        // Crops from the top-left corner to a 300:240 shape at full width, e.g. a
                        // 900-wide image gives 900x720; the height is clamped when the source is
                        // shorter.
                        int height = width * 240 / 300;
                        if (height > btm.getHeight()) {
                            height = btm.getHeight();
                        }
                        Bitmap scaled = Bitmap.createBitmap(btm, 0, 0, width, height);
                        Bitmap original = scaled.copy(Bitmap.Config.RGB_565, true);

                        int i = 1;
                        // 超过128KB时按比例逐步缩小，最多缩小24次
                        while ((scaled.getByteCount() / 1024) > 128) {
                            // Each step scales the untouched original down by i/25 of each side.
                            // For a 900x720 crop, step 17 gives 288x231, about 129 KB at two bytes
                            // per pixel, which is still over the limit, so step 18 gives 252x202.
                            // The limit is checked against the in-memory byte count, not the
                            // encoded size.
                            scaled = Bitmap.createScaledBitmap(original, width - i * width / 25, height - i * height / 25, true);
                            if (++i >= 25) {
                                break;
                            }
                        }
                        // A copy is taken before both working bitmaps are recycled; if the loop
                        // never ran, scaled is still the crop itself.
                        thumbnail = scaled.copy(Bitmap.Config.RGB_565, false);

                        scaled.recycle();
                        original.recycle();
                    } else {
                        Bitmap btm = BitmapFactory.decodeResource(context.getResources(), defaultMipmap);
                        thumbnail = Bitmap.createScaledBitmap(btm, 300, 240, true);
                        btm.recycle();
                    }
                    // Message 0 makes the handler call sendMiniProgram(0), which PNG-encodes
                    // thumbnail.
                    handler.sendEmptyMessage(0);
                }
            }
        ).start();
    }


    /**
     * Runs synchronously with a 16 KB cover limit; compressToLimit recycles btm, so the caller
     * must not use it afterwards.
     */
    public void shareMiniProgramWithBitmap(Context context, String webpageUrl, String title, String description, String sharePath, Bitmap btm, ShareCallback callback) {

        this.callback = callback;
        this.context = context;
        this.webpageUrl = webpageUrl;
        this.title = title;
        this.description = description;
        this.sharePath = sharePath;

        LogUtils.log("dev  --> sharePath", sharePath);

        this.thumbData = compressToLimit(btm, 16 * 1024, true);
        sendMiniProgram(1);
    }

    /**
     * Draws the poster at ratio 2 (600x480) on a new thread, compresses it to at most about 128
     * KB, and posts message 1 so that thumbData becomes the cover.
     */
    public void shareMiniProgramWithPoster(final Context context, final String webpageUrl, String title, String description, final String sharePath, final String imageUrl, final String shopName, String productName, String joinCount, ShareCallback callback) {

        this.callback = callback;
        this.context = context;
        this.webpageUrl = webpageUrl;
        this.title = title;
        this.description = description;
        this.sharePath = sharePath;
        this.imageUrl = imageUrl;

        this.shopName = shopName;
        this.productName = productName;
        this.joinCount = joinCount;

        LogUtils.log("dev  --> sharePath", sharePath);

        new Thread(new Runnable() {

                @Override
                public void run() {
                    Bitmap btm = createPoster(context, 2);

                    thumbData = compressToLimit(btm, 128 * 1024, true);

                    handler.sendEmptyMessage(1);

                }
            }
        ).start();
    }

    /**
     * With state 0 the cover comes from thumbnail and is left out when thumbnail is null; any
     * other state uses thumbData as it is.
     */
    public void sendMiniProgram(int state) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = this.webpageUrl; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = ApiConstants.WECHARIDTYPE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";     // 小程序原始id
        // The platform marker is joined with '&', not '?'.
        miniProgramObj.path = sharePath + "&platform=Android";            //小程序页面路径
        LogUtils.log("dev  -->", miniProgramObj.path);
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;                       // 小程序消息title
        msg.description = description;               // 小程序消息desc
        if (state == 0) {
            if (thumbnail != null) {
                msg.thumbData = bitmapToPng(thumbnail);//小程序消息封面图片
            }
        } else {
            msg.thumbData = thumbData;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // Every card goes to a chat session, whatever the caller is sharing.
        req.scene = SendMessageToWX.Req.WXSceneSession;  // 目前支持会话
        api.sendReq(req);
    }


    /**
     * PNG is lossless, so the quality value 100 has no effect and the size depends only on the
     * pixels.
     */
    public byte[] bitmapToPng(Bitmap bitmap) {
        //分配字节数组作为存储对象
        ByteArrayOutputStream baops = new ByteArrayOutputStream();
        //使用png格式压缩bitmap
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baops);
        //返回存储对象中的压缩后的数组
        return baops.toByteArray();
    }

    /**
     * Buffers the whole response in memory and then decodes it; it returns null on an IOException,
     * and also when decodeByteArray cannot decode the bytes.
     */
    public static Bitmap downloadBitmap(String imageUrl){
        try {
            URL url = new URL(com.dorvolor.rider.net.ApiConstants.redirect(imageUrl));
            BufferedInputStream bis = new BufferedInputStream(url.openStream(),1024);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            BufferedOutputStream bos = new BufferedOutputStream(baos,1024);
            try {
                copyStream(bis, bos);
            } finally {
                // The finally block closes the input even when copying fails.
                bis.close();
            }
            // Flushing moves bytes still held in the 1024-byte buffer into baos; without it, the
            // tail of the image would be missing from toByteArray.
            bos.flush();

            byte[] data = baos.toByteArray();
            return BitmapFactory.decodeByteArray(data, 0, data.length);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies until read returns -1 and closes neither stream.
     */
    private static void copyStream(InputStream inputStream,OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int count;

        while ((count = inputStream.read(buffer))!=-1){
            outputStream.write(buffer,0,count);
        }
    }

    /**
     * Every coordinate is a 300x240 layout unit times ratio. Image and text come from fields, so
     * imageUrl, shopName, productName and joinCount must be set first, as
     * shareMiniProgramWithPoster does. A failed or empty avatar URL falls back to the launcher
     * icon.
     */
    public Bitmap createPoster(Context context, int ratio) {
        this.context = context;
        Bitmap background = BitmapFactory.decodeResource(context.getResources(), R.mipmap.bg_wechat_share_poster);
        Bitmap poster = Bitmap.createScaledBitmap(background, 300 * ratio, 240 * ratio, true);

        Bitmap avatar = null;
        if (!TextUtils.isEmpty(imageUrl)) {
            avatar = downloadBitmap(imageUrl + "?x-oss-process=image/resize,h_900,w_900");
        }
        if (avatar != null) {
            avatar = avatar.copy(Bitmap.Config.RGB_565, true);
        } else {
            avatar = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher_round);
        }

        avatar = Bitmap.createScaledBitmap(avatar, 155 * ratio, 155 * ratio, true);

        poster = ImageUtil.drawCenterIcon(poster, avatar, 72 * ratio, 18 * ratio);

        RectF rectF = new RectF();
        rectF.left = 18 * ratio;
        rectF.top = 182 * ratio;
        rectF.right = 282 * ratio;
        rectF.bottom = 230 * ratio;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.colorTextGrayDark));
        paint.setTextSize(ImageUtil.sp2px(context, 8 * ratio));
        paint.setDither(true); //获取跟清晰的图像采样
        paint.setFilterBitmap(true);//过滤一些
        paint.setAntiAlias(true);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        // offY is half the line height minus the descent; it is added to the top of the text area
        // to get a baseline, and the lines below are placed at fixed offsets from that baseline.
        float offY = fontTotalHeight / 2 - fontMetrics.bottom;
        float newY = rectF.top + offY;

        paint.setColor(context.getResources().getColor(R.color.colorBlack));
        poster = ImageUtil.drawTextToBitmap(context, poster, paint, shopName, (int) rectF.left, (int) newY + 12 * ratio);

        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        paint.setColor(context.getResources().getColor(R.color.colorTextGray));

        // The width is measured while the text size is still 8*ratio, so it matches shopName as
        // drawn and the product name starts 5*ratio after it; measuring after the size change
        // would misplace it.
        float strikeTextWidth = paint.measureText(shopName);
        paint.setTextSize(ImageUtil.sp2px(context, 6 * ratio));
        poster = ImageUtil.drawTextToBitmap(context, poster, paint, productName, ((int) (rectF.left + strikeTextWidth)) + 5 * ratio, (int) newY + 10 * ratio);

        // Clearing all flags removes the strike-through before the count line, which keeps the
        // 6*ratio size.
        paint.setFlags(0);

        poster = ImageUtil.drawTextToBitmap(context, poster, paint, "已接龙" + joinCount + "件", (int) rectF.left, (int) newY + 35 * ratio);
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_wechat_logo);
        Bitmap scaledIcon = Bitmap.createScaledBitmap(icon, 100 * ratio, 36 * ratio, true);
        poster = ImageUtil.drawCenterIcon(poster, scaledIcon, 184*ratio, 188*ratio);

        background.recycle();
        icon.recycle();
        scaledIcon.recycle();

        return poster;
    }

    /**
     * megabyte is a limit in bytes (callers pass 16, 32 or 128 KB). The bitmap is encoded at
     * quality 100 and kept if it fits. Otherwise it is encoded at quality 0, and if that is still
     * not under the limit, the quality 0 bytes are returned even though they are too large. Only
     * when quality 0 fits does a binary search over quality run.
     */
    public static byte[] compressToLimit(Bitmap bitmap, long megabyte, boolean autoRecycled) {
        byte[] bytes;
        ByteArrayOutputStream byteArray = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,byteArray);
        if (byteArray.size() <= megabyte) {
            bytes = byteArray.toByteArray();
        } else {
            byteArray.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 0, byteArray);
            if (byteArray.size() < megabyte) {
                int max = 100, min = 0, mid = 0;
                while (min < max) {
                    // For a 16384-byte limit, mid 50 giving 30000 bytes sets max to 49; mid 24
                    // giving 15000 bytes sets min to 25; the search stops once min reaches max.
                    mid = (min + max) / 2;
                    byteArray.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, mid, byteArray);
                    long size = byteArray.size();
                    // An exact match ends the search and keeps that output.
                    if (size == megabyte) break;
                    else if (size > megabyte) max = mid - 1;
                    else min = mid + 1;
                }
                // The last probe was too large, so the bitmap is encoded again at the highest quality
                // known to fit. If the last
                // probe was not too large, its output is kept.
                if (max == mid - 1) {
                    byteArray.reset();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(min - 1, 0), byteArray);
                }
                bytes = byteArray.toByteArray();
            } else {
                bytes = byteArray.toByteArray();
            }
        }
        // Every caller here passes true, so the input bitmap is gone after the call.
        if (autoRecycled && !bitmap.isRecycled()) bitmap.recycle();
        return bytes;
    }

    /**
     * The image object is built before compressToLimit recycles the bitmap for the 32 KB
     * thumbnail; the caller chooses the scene.
     */
    public void shareImage(Bitmap bitmap, int scene) {
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        thumbData = compressToLimit(bitmap, 32 * 1024, true);
        LogUtils.log("dev  -->bytes.length", thumbData.length);
        mediaMessage.thumbData = thumbData;
        //构建Req

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = mediaMessage;
        req.scene = scene;
        //（这里是新建req.scene赋值成0表示发送给微信的朋友，scene赋值成1表示发送到微信朋友圈，如果不写这个scene参数
        // （或scene赋值成2）就表示发送到微信收藏

        //调用api发送
        api.sendReq(req);
    }

    /**
     * A download failure posts message 3, which shows a toast; on success shareImage runs directly
     * on this worker thread, not through the handler.
     */
    public void shareImageFromUrl(final String url, final int scene, final ShareCallback callback) {

        this.callback = callback;

        new Thread(new Runnable() {

                @Override
                public void run() {
                    Bitmap btm = null;
                    try {
                        btm = downloadBitmap(url).copy(Bitmap.Config.RGB_565, true);
                    } catch (Exception e) {
                        handler.sendEmptyMessage(3);
                        return;
                    }


                    LogUtils.log("dev  -->路径", url);
                    LogUtils.log("dev  -->btm大小", btm.getByteCount());
                    // The copy kept in thumbnail is passed to shareImage, whose compressToLimit
                    // call recycles it.
                    thumbnail = Bitmap.createBitmap(btm);

                    btm.recycle();

                    shareImage(thumbnail, scene);
                }
            }
        ).start();
    }

    /**
     * 分享纯文本
     */
    public void shareText(String text, int scene) {
        // The same text is used both as the message body and as its description.
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = scene;
        //（这里是新建req.scene赋值成0表示发送给微信的朋友，scene赋值成1表示发送到微信朋友圈，如果不写这个scene参数
        // （或scene赋值成2）就表示发送到微信收藏

        //调用api发送
        api.sendReq(req);
    }
}
