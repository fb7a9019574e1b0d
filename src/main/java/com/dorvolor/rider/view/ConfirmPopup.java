/*
 * Shows a centered confirmation popup with confirm, cancel and close controls. show stores the two
 * callbacks and opens the window. onClick then runs the callback that matches the tapped control
 * and dismisses. The close control dismisses without calling either callback.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.callback.RefreshCallback;

/**
 * 确认弹窗
 */

public class ConfirmPopup extends BasePopupWindow implements View.OnClickListener {
    private TextView confirmButton, cancelButton;
    private ImageView closeButton;

    private RefreshCallback confirmListener;
    private RefreshCallback cancelListener;

    public ConfirmPopup(Context context) {
        super(context, 2131427643);

        confirmButton = contentView.findViewById(R.id.tv_confirm_btn);
        cancelButton = contentView.findViewById(2131297173);
        closeButton = contentView.findViewById(2131296604);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Both callbacks are replaced on every call, so one instance can be reused. Each must be
     * non-null if its button can be tapped, because onClick calls it without a check.
     */
    public void show(View parent, RefreshCallback confirmListener, RefreshCallback cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;

        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // The confirm and cancel branches run their callback before dismiss, so the callback
        // executes while the popup is still on screen.
        switch (v.getId()) {
            case R.id.tv_confirm_btn:
                confirmListener.onRefresh();
                dismiss();
                break;
            case 2131297173:
                cancelListener.onRefresh();
                dismiss();
                break;
            case 2131296604:
                dismiss();
                break;
        }
    }

}
