/*
 * Shows a fixed-size popup with a transparent background, inflated from the arrow layout, just
 * above an anchor view. The constructor sizes the window and also caches the same size in width
 * and height, so showAbove can work out the screen offset from those fields.
 */
package com.dorvolor.rider.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dorvolor.rider.R;
import com.dorvolor.rider.utils.LogUtils;

public class ArrowPopup extends PopupWindow {

    /**
     * Pixel size, equal to the values passed to setWidth and setHeight and used only for
     * positioning in showAbove.
     */
    int width, height;

    public ArrowPopup(Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_arrow, null);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth((int) context.getResources().getDimension(R.dimen.y77));
        setHeight((int) context.getResources().getDimension(R.dimen.y240));
        setAnimationStyle(R.style.popwin_anim_style);// 设置动画
        setContentView(view);
        view.measure(0, 0);

        height = (int) context.getResources().getDimension(R.dimen.y240);
        width = (int) context.getResources().getDimension(R.dimen.y77);

        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void showAbove(View parent) {
        // 获取位置
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        LogUtils.log("sq --", location[0] + "====" + location[1]);
        // Gravity 0 with the anchor's screen coordinates: x moves left by half the popup width
        // plus 16, and y puts the popup's bottom edge 10 px above the anchor's top. For example,
        // an anchor at (300, 800) with width 77 and height 240 gives (246, 550).
        showAtLocation(parent, 0, location[0] - width / 2 - 16, location[1] - height - 10);
    }


}
