/*
 * Popup sized by the caller that shows an image at a caller-chosen x just above an anchor. The
 * constructor caches the height so showAtPosition can place the popup's bottom edge 10 px above
 * the anchor's top.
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

public class ImageTipPopup extends PopupWindow {

    int height;
    ImageView imageView;

    /**
     * Height comes before width in the parameter list.
     */
    public ImageTipPopup(Activity context,int h,int w) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_image_tip, null);
        imageView = view.findViewById(R.id.iv_image);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setWidth(w);
        setHeight(h);
        setAnimationStyle(R.style.popwin_anim_style);// 设置动画
        setContentView(view);
        view.measure(0, 0);

        height = h;

        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void showAtPosition(View parent,int resId,int x) {
        // 获取位置
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        LogUtils.log("sq --", location[0] + "====" + location[1]);
        imageView.setImageResource(resId);
        // x is used as given, in screen coordinates, while y comes from the anchor. For example,
        // an anchor top of 700 with h = 200 gives y = 490.
        showAtLocation(parent, 0, x, location[1] - height - 10);
    }


}
