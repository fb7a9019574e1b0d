package com.dorvolor.rider.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Drawing on poster bitmaps. Each call draws onto a mutable copy and returns that copy, so the
 * bitmap passed in is left as it was.
 */
public class ImageUtil {

    /**
     * Draws icon with its top-left corner at (left, top); callers pick left so the icon sits
     * centred, for example (300 - 155) / 2 = 72 on a 300-wide poster.
     */
    public static Bitmap drawCenterIcon(Bitmap source, Bitmap icon, int left, int top) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(icon, left, top, null);
        return result;
    }

    /**
     * Draws text with its baseline starting at (x, y), using the paint's size, colour and flags.
     */
    public static Bitmap drawTextToBitmap(Context context, Bitmap source, Paint paint, String text, int x, int y) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.drawText(text, x, y, paint);
        return result;
    }

    /**
     * sp to pixels at the device's font scale, rounded.
     */
    public static int sp2px(Context context, float sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
