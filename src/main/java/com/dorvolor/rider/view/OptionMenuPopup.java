/*
 * Slides up a bottom menu with up to three action buttons and a cancel button. show wires all
 * three callbacks and makes the second button visible. showTwoOptions hides the second button and
 * wires only the first and third. Each action runs its callback and then dismisses. Cancel only
 * dismisses. The first and second callbacks are called unchecked, while the third may be null.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.callback.RefreshCallback;

public class OptionMenuPopup extends BasePopupWindow {
    private ImageTextView firstButton, secondButton, thirdButton;
    private TextView cancelButton;

    private RefreshCallback firstListener;
    private RefreshCallback secondListener;
    private RefreshCallback thirdListener;

    public OptionMenuPopup(Context context) {
        super(context, 2131427650);

        // Runs before the views are looked up, so the window's content, size, animation, touch
        // behavior and dismiss handling are set once per instance.
        initWindow();

        cancelButton = contentView.findViewById(R.id.tv_cancel_btn);
        firstButton = contentView.findViewById(R.id.itv_first_btn);
        thirdButton = contentView.findViewById(R.id.itv_third_btn);
        secondButton = contentView.findViewById(R.id.itv_second_btn);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstListener.onRefresh();
                dismiss();
            }
        });

        secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondListener.onRefresh();
                dismiss();
            }
        });

        thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (thirdListener != null){
                    thirdListener.onRefresh();
                }
                dismiss();
            }
        });
    }

    private void initWindow() {
        setContentView(contentView);

        // Full screen width with height fitted to the menu content, which suits a sheet anchored
        // at the bottom.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimationStyle(2131689892);

        // 设置弹出窗体可点击
        setOutsideTouchable(true);
        setFocusable(true);

        // Every dismissal path resets the background alpha to 1, including outside taps as well as
        // the buttons.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //Popupwindow关闭的时候背景色还原
                setBackgroundAlpha(1f);
            }
        });
    }

    public void show(View parent, RefreshCallback firstListener, RefreshCallback secondListener, RefreshCallback thirdListener) {
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        // The visibility is reset here because an earlier showTwoOptions on the same instance may
        // have hidden the second button.
        secondButton.setVisibility(View.VISIBLE);
        this.thirdListener = thirdListener;

        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * secondListener is left as it was, which is harmless because the second button is hidden and
     * cannot be tapped.
     */
    public void showTwoOptions(View parent, RefreshCallback firstListener, RefreshCallback thirdListener) {
        this.firstListener = firstListener;
        this.thirdListener = thirdListener;

        secondButton.setVisibility(View.GONE);

        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
