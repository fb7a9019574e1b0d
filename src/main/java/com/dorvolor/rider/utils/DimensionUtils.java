package com.dorvolor.rider.utils;

import android.content.Context;

public class DimensionUtils {

    /**
     * dp to whole pixels, rounded: 10 dp at density 2.75 gives 28 px.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
