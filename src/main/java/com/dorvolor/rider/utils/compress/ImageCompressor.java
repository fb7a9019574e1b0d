package com.dorvolor.rider.utils.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before upload: the longer side is brought down to at most MAX_SIDE pixels and
 * the result is saved as a JPEG in the app's cache folder.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    public static CompressTask create(Context context) {
        return new CompressTask(context);
    }

    public static class CompressTask {

        private final Context context;
        private File source;

        CompressTask(Context context) {
            this.context = context;
        }

        public void setSource(File source) {
            this.source = source;
        }

        /**
         * Writes the compressed copy and returns it; the source file is not changed.
         */
        public File compress() throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            int longer = Math.max(options.outWidth, options.outHeight);
            // Halves until the longer side fits, e.g. 4000 px decodes at 1/4 as 1000 px.
            int sampleSize = 1;
            while (longer / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + source);
            }
            File dest = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(dest);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            } finally {
                out.close();
                bitmap.recycle();
            }
            return dest;
        }
    }
}
