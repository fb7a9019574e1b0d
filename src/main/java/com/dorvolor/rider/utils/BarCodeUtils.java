/*
 * Turns text into a black-and-white Code 128 bitmap using ZXing. It can add a label under the bars
 * by drawing both onto a taller canvas.
 */
package com.dorvolor.rider.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

public class BarCodeUtils {

    /**
     * A Code 128 barcode of content, width by height pixels. With displayCode the content is also
     * written, centred, in a strip under the bars, which makes the bitmap taller. Returns null if
     * the content cannot be encoded.
     */
    public static Bitmap createBarCode(Context context, String content, int width, int height, boolean displayCode) {
        BitMatrix matrix;
        try {
            matrix = new Code128Writer().encode(content, BarcodeFormat.CODE_128, width, height);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        // The pixels are stored row by row, so with width 300 the point (5, 2) is at index 2 * 300
        // + 5 = 605.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bars = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        if (!displayCode) {
            return bars;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(ImageUtil.sp2px(context, 14));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The strip is as tall as the font's full extent; metrics.top is negative, so the
        // difference is positive.
        int textHeight = (int) Math.ceil(metrics.bottom - metrics.top);
        Bitmap result = Bitmap.createBitmap(width, height + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // A new bitmap is transparent, so it is painted white to give the text strip the same
        // background as the bars.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        // Putting the baseline at height minus top places the tallest glyph just under the bars;
        // with height 100 and top -20, the baseline is at 120.
        canvas.drawText(content, width / 2f, height - metrics.top, paint);
        // The bars have already been copied onto result, and only result is returned.
        bars.recycle();
        return result;
    }
}
