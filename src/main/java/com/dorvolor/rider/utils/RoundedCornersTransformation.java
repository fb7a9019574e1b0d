/*
 * A Glide transformation that redraws a bitmap with rounded corners whose radius is given in dp.
 * transform paints the source through a BitmapShader onto a same-size ARGB_8888 bitmap. That
 * bitmap is taken from Glide's pool when one is available, or created otherwise.
 */
package com.dorvolor.rider.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Corner radius in px, set per instance when constructed.
     */
    private float radius;

    /**
     * Uses the system display density, not the context's. With density 2.0 and i = 8, the radius
     * is 16 px.
     */
    public RoundedCornersTransformation(Context context, int i) {
        super();
        radius = Resources.getSystem().getDisplayMetrics().density * i;
    }


    /**
     * The class name and radius are written to the digest, so the disk cache key varies with the radius.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(Key.CHARSET));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap bitmap, int i, int i1) {
        return createRoundedBitmap(bitmapPool, bitmap);
    }



    private Bitmap createRoundedBitmap(BitmapPool pool, Bitmap bitmap) {
        // A null source passes straight through as null.
        if (bitmap == null) return null;

        // Reuses a pooled bitmap of exactly the source's size and config when one is available,
        // and allocates a new one otherwise.
        Bitmap bmp = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (bmp == null) {
            bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bmp);
        Paint paint = new Paint();
        // Painting through a shader means only pixels inside the rounded rectangle are drawn. The
        // corners outside it are left unpainted.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rect = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);

        return bmp;
    }
}
