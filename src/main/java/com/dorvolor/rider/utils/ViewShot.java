package com.dorvolor.rider.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Takes a picture of a laid-out view as it is drawn on screen.
 */
public class ViewShot {

    /**
     * The view must have been measured and laid out; its size becomes the bitmap's size.
     */
    public Bitmap capture(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
