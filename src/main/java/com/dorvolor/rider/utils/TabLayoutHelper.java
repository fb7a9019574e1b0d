/*
 * Gives every tab of a support TabLayout equal width and dp margins. It reaches the LinearLayout
 * held in the private mTabStrip field through reflection. Each tab view loses its padding and gets
 * zero-width, full-height, weight-1 layout params, so the tabs split the strip evenly after
 * margins. The singleton holds no state.
 */
package com.dorvolor.rider.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class TabLayoutHelper {

    private static TabLayoutHelper instance;


    private TabLayoutHelper() {
    }

    public static TabLayoutHelper getInstance() {
        if (instance == null) {
            instance = new TabLayoutHelper();
        }

        return instance;
    }


    /**
     * setMarginStart and setMarginEnd need API 17, which this annotation declares.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void setTabSpacing(TabLayout tabs, Context context, int marginStart, int marginEnd) {
        try {
            // getDeclaredField looks only at the runtime class. If tabs is a TabLayout subclass,
            // the field is not found and the catch below runs.
            Field fieldi = tabs.getClass().getDeclaredField("mTabStrip");
            fieldi.setAccessible(true);
            LinearLayout view = (LinearLayout) fieldi.get(tabs);
            for (int i = 0; i < view.getChildCount(); i++) {
                View tabView = view.getChildAt(i);
                tabView.setPadding(0, 0, 0, 0);
                // Zero width with weight 1 shares the strip equally. Four tabs in a 400 px strip
                // with no margins get 100 px each.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                // Margins are given in dp and converted to pixels per tab.
                params.setMarginStart(DimensionUtils.dpToPx(context, marginStart));
                params.setMarginEnd(DimensionUtils.dpToPx(context, marginEnd));

                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }


}
