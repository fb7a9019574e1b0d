/*
 * Shows a fixed-size popup with a transparent background above an anchor view, with an ImageView
 * whose picture can be swapped. The constructor caches the size in width and height for the
 * position arithmetic. showAbove keeps the current image and showWithImage sets a new one; both
 * use the same offset.
 */
package com.dorvolor.rider.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dorvolor.rider.R;
import com.dorvolor.rider.utils.LogUtils;

public class ImageArrowPopup extends PopupWindow {

    /**
     * Pixel size, equal to the values passed to setWidth and setHeight and used only for
     * positioning.
     */
    int width, height;
    ImageView imageView;

    public ImageArrowPopup(Activity context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_arrow, null);
        imageView = view.findViewById(R.id.iv_image);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth((int) context.getResources().getDimension(R.dimen.x190));
        setHeight((int) context.getResources().getDimension(R.dimen.y240));
        setAnimationStyle(R.style.popwin_anim_style);// 设置动画
        setContentView(view);
        view.measure(0, 0);

        height = (int) context.getResources().getDimension(R.dimen.y240);
        width = (int) context.getResources().getDimension(R.dimen.x190);

        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void showAbove(View parent) {
        // 获取位置
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        LogUtils.log("sq --", location[0] + "====" + location[1]);
        // x moves left by half the width plus 13, and y puts the popup's bottom edge 10 px above
        // the anchor's top. For example, an anchor at (400, 900) with width 190 and height 240
        // gives (292, 650).
        showAtLocation(parent, 0, location[0] - width / 2 - 13, location[1] - height - 10);
    }

    public void showWithImage(View parent,int resId) {
        // The image is set before the popup is shown, so it opens with the new picture.
        imageView.setImageResource(resId);
        // 获取位置
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        LogUtils.log("sq --", location[0] + "====" + location[1]);
        showAtLocation(parent, 0, location[0] - width / 2 - 13, location[1] - height - 10);
    }


}
