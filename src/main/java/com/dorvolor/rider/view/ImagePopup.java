/*
 * Shows a single image in a fixed-size popup with a transparent background, placed just above an
 * anchor view and using an animation style from resources. The constructor fixes the size and
 * remembers the height as the upward offset. showImage swaps in the image resource and positions
 * the window in screen coordinates.
 */
package com.dorvolor.rider.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dorvolor.rider.R;
import com.dorvolor.rider.utils.LogUtils;

public class ImagePopup extends PopupWindow {
    ImageView imageView;
    private int offsetY;
    public ImagePopup(Activity context, int widthPixels, int pixels) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(2131427654, null);
        imageView=contentView.findViewById(R.id.icon);
        this.setFocusable(true);          //设置PopupWindow可获得焦点
        this.setTouchable(true);            //设置PopupWindow可触摸
        this.setOutsideTouchable(true);     //设置非PopupWindow区域可触摸

        this.setWidth( widthPixels);   // 设置弹出窗体的宽
        this.setHeight(pixels); // 设置弹出窗体的高
        this.setAnimationStyle(2131689891);// 设置弹出窗体动画效果
        this.setContentView(contentView); // 设置弹出窗体的内容


        contentView.measure(0,0);
        // The popup height doubles as the upward offset, so the window ends just above the anchor.
        offsetY = pixels;
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
    // 在锚点上方显示图片
    public void showImage(View anchor, int id,int left) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        imageView.setImageResource(id);
        LogUtils.debug("sq --",location[0]+"===="+location[1]);
        // Places the window at screen x = left and y = anchor top − height − 10. For example, an
        // anchor top of 800 and a height of 200 give y = 590, so the image's bottom sits 10 px
        // above the anchor.
        showAtLocation(anchor, Gravity.NO_GRAVITY, left, location[1]-offsetY-10);
    }
}
