/*
 * Names, writes and registers JPEG photos. newPhotoFileName makes a name, saveBitmap compresses a
 * bitmap at quality 80 into a given directory, and scanMediaFile broadcasts the file so the media
 * provider indexes it. cameraDirectory points at the public DCIM/Camera folder and ends with a
 * separator.
 */
package com.dorvolor.rider.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PhotoUtils {

    public String cameraDirectory = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM).getAbsolutePath()
            + "/Camera" + File.separator;

    /**
     * 创建新文件名
     */
    public String newPhotoFileName() {
        // Uses whole seconds, so 1234567 ms gives "1234.jpg". Two calls within the same second
        // return the same name, and saving under it overwrites the earlier file.
        long timeStamp = System.currentTimeMillis() / 1000;
        return timeStamp + ".jpg";
    }

    /**
     * 保存图片到指定目录
     */
    public File saveBitmap(Bitmap bmp, String fileDirectory, String fileName)
            throws IOException {
        File pictureFileDir = new File(fileDirectory);
        // The result of mkdirs is not checked. If the directory still does not exist, opening the
        // stream below throws FileNotFoundException, which is an IOException, to the caller.
        if (!pictureFileDir.exists()) {
            pictureFileDir.mkdirs();
        }

        String fileDir = pictureFileDir.getPath();
        String picFileName = fileDir + File.separator + fileName;
        File file = new File(picFileName);
        BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file));
        // Quality 80 on a 0 to 100 scale. Any existing file at this path is truncated first.
        bmp.compress(Bitmap.CompressFormat.JPEG, 80, os);
        os.flush();
        os.close();
        return file;
    }

    /**
     * 向系统发送broadcast， 扫描指定的多媒体文件，添加到media provider的数据库
     */
    public void scanMediaFile(File file, Context context) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(file.getPath()));
        scanIntent.setData(uri);
        context.sendBroadcast(scanIntent);
    }

}
