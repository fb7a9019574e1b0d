/*
 * Helpers for getting a photo. A bottom popup lets the user either launch the camera, which writes
 * into a caller-supplied path, or open a gallery picker, and both results return to the activity
 * under fixed request codes. The other helpers build timestamped paths under a directory on
 * external storage, shrink an image through ImageCompressor, read an image's pixel size without
 * loading it, and read a file fully into memory.
 */
package com.dorvolor.rider.utils.picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.utils.DateUtils;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.utils.WindowUtils;
import com.dorvolor.rider.utils.compress.ImageCompressor;
import com.tangxiaolv.telegramgallery.GalleryActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class PictureUtils {

    /**
     * Computed once when the class loads, from the external storage root; newPhotoFilePath creates
     * the directory on demand.
     */
    public static String photoDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/AAA/";

    public static String newPhotoFilePath() {
        File dir = new File(photoDir);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // Only the directory is created here, not the file; the name is the directory, the
        // DateUtils timestamp and ".jpg".
        return new StringBuffer(photoDir).append(DateUtils.getTimestamp()).append(".jpg").toString();
    }

    /**
     * 压缩图片
     *
     * @param context 上下文
     * @param source  源文件
     * @return 压缩好的图片
     */
    public static File compressImage(Context context, File source) {
        // Sizes are logged in whole kilobytes by integer division, so a 1,536,000-byte file prints
        // as 1500k.
        LogUtils.debug("dev    没压缩-->", source.length() / 1024 + "k");
        LogUtils.debug("dev    没压缩-->", getImageSize(source)[0] + "*" + getImageSize(source)[1]);

        File dest = null;
        try {
            ImageCompressor.CompressTask task = ImageCompressor.create(context);
            task.setSource(source);
            // If compression throws IOException, the trace is printed and null is returned, so
            // callers must handle a null result.
            dest = task.compress();
            LogUtils.debug("dev    压缩-->", dest.length() / 1024 + "k");
            LogUtils.debug("dev    压缩-->", getImageSize(dest)[0] + "*" + getImageSize(dest)[1]);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return dest;
    }

    /**
     * 显示弹窗
     *
     * @param activity 上下文
     */
    public static void showPhotoPopup(final Activity activity, final String photoPath) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popup_menu, null);
        // 背景变暗
        WindowUtils.setDimmed(activity, true);
        // -1 and -2 are the ViewGroup.LayoutParams values MATCH_PARENT and WRAP_CONTENT, so the
        // popup spans the width and is as tall as its content.
        final PopupWindow popupWindow = new PopupWindow(contentView.findViewById(R.id.container), -1, -2);
        popupWindow.setContentView(contentView);
        popupWindow.setAnimationStyle(R.style.Popupwindow);
        TextView takePhotoView = (TextView) contentView.findViewById(R.id.picture_popup_take_photo);
        TextView pickGalleryView = (TextView) contentView.findViewById(R.id.picture_popup_pick_gallery);
        TextView cancelView = (TextView) contentView.findViewById(R.id.picture_popup_cancel);
        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri fileUri;
                // Up to API 23 a plain file URI is passed. Newer versions reject file URIs shared
                // through an Intent, so a content URI from the FileProvider registered as the
                // package name plus ".provider" is used.
                if (Build.VERSION.SDK_INT <= 23) {
                    fileUri = Uri.fromFile(new File(photoPath));
                } else {
                    fileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(photoPath));
                }
                // EXTRA_OUTPUT makes the camera write the full picture to photoPath; the activity
                // gets the outcome in onActivityResult with request code 103.
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, fileUri), 103);
                popupWindow.dismiss();
            }
        });
        pickGalleryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The gallery result reaches the activity with request code 101.
                PictureUtils.openGallery(activity, 101);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // The three buttons all end in dismiss, so the dimming set above is undone whichever way
        // the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowUtils.setDimmed(activity, false);
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public static void openGallery(Activity activity, int requestCode) {
        // The caller receives the picker's result in onActivityResult under the given request
        // code.
        GalleryActivity.openActivity(activity, false, 1, requestCode);
    }

    /**
     * 获取图片长/宽
     *
     * @param file file
     * @return 长/宽
     */
    public static int[] getImageSize(File file) {
        int[] ints = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 不会把位图读到内存 但是可以获取到宽度与高度
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        // decodeFile returns null here; the size is read back from the options, and a file that
        // can't be decoded reports -1 for each side.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // 宽度
        ints[0] = options.outWidth;
        // 高度
        ints[1] = options.outHeight;
        return ints;
    }

    /**
     * 读取字节
     *
     * @param context context
     * @param file    file
     * @return byte[]
     */
    public static byte[] readFileBytes(Context context, File file) {
        byte[] buffer;

        // The file is read in 1,024-byte chunks: a 2,500-byte file takes reads of 1024, 1024 and
        // 452 bytes before read returns -1.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        InputStream steam = null;
        try {
            steam = context.getContentResolver().openInputStream(Uri.fromFile(file));
            byte[] temp = new byte[1024];
            while (true) {
                int len = steam.read(temp);
                if (len == -1) {
                    break;
                }
                byteArrayOutputStream.write(temp, 0, len);
            }
            steam.close();

            byteArrayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (steam != null) {
                try {
                    steam.close();
                } catch (IOException ignored) {
                }
            }
        }
        buffer = byteArrayOutputStream.toByteArray();

        return buffer;
    }
}
