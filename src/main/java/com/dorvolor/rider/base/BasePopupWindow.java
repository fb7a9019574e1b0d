/*
 * Base popup that inflates a layout resource as its content and shows it focusable on a
 * transparent background, so a tap outside dismisses it. Showing it at a location dims the hosting
 * activity's window. Every dismissal restores the window and calls the optional
 * OnPopupDismissListener. On API 24 and above, dropdowns are resized to fit the space below the
 * anchor.
 */
package com.dorvolor.rider.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 各种popupwindows的基类
 */

public abstract class BasePopupWindow extends PopupWindow {

    protected Context context;

    protected View contentView;

    OnPopupDismissListener dismissListener;

    public interface OnPopupDismissListener {
        void onDismiss2();
    }


    public BasePopupWindow(Context context, int contentViewId) {
        this.context = context;
        contentView = View.inflate(this.context, contentViewId, null);
        initPopup(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(2131689891);
    }

    public BasePopupWindow(Context context, int contentViewId, int height) {
        this.context = context;
        contentView = View.inflate(this.context, contentViewId, null);
        initPopup(height);
        setAnimationStyle(2131689891);
    }

    private void initPopup(int height) {
        setContentView(contentView);
        setWidth(height);
        setHeight(height);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        // Any dismissal first notifies dismissListener if one is set, then sets window alpha back
        // to 1, undoing the dim from showAtLocation.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dismissListener != null) {
                    dismissListener.onDismiss2();
                }
                setBackgroundAlpha(1f);
            }
        });
    }

    @Override
    public void setAnimationStyle(int animationStyle) {
        super.setAnimationStyle(animationStyle);
    }

    @Override
    public void showAsDropDown(View anchor) { // 7.0及以上手动设置高度
        // The height becomes the screen height minus the anchor's visible bottom: a 1920 px screen
        // with the bottom at 300 gives 1620.
        if (Build.VERSION.SDK_INT >= 24) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // height_rest为anchor以下的可用高度
            int height_rest = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height_rest);
        }
        super.showAsDropDown(anchor);
    }

    /**
     * 在屏幕中弹出
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims only after the popup is shown; showAsDropDown does not dim.
        setBackgroundAlpha(0.4f);
    }

    /**
     * 设置activity的背景透明度
     *
     * @param alpha
     */
    public void setBackgroundAlpha(float alpha) {
        // context must be the Activity passed to the constructor, or this cast throws
        // ClassCastException even when alpha is out of range.
        Activity activity = (Activity) context;
        if (alpha < 0.0f || alpha > 1.0f) {
            return;
        }

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        // Full opacity clears the dim flag; any lower value sets it along with the alpha.
        if (alpha == 1f) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }
}
