/*
 * Centered confirm/cancel popup built on the contentView that BasePopupWindow inflates.
 * showConfirm stores the callback and fills in the title and message before showing the popup. The
 * confirm button runs that callback and then dismisses, while cancel only dismisses. Progress
 * views can be toggled when the layout provides them.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.callback.DoneCallback;

public class ConfirmDialog extends BasePopupWindow implements View.OnClickListener {
    private TextView titleView;
    private TextView messageView;
    private TextView cancelButton;
    private TextView confirmButton;

    /**
     * Replaced on each showConfirm call. It may be null, and then confirm only closes the popup.
     */
    DoneCallback callback;

    public ConfirmDialog(Context context) {
        super(context, R.layout.dialog_confirm);
        titleView = contentView.findViewById(R.id.tv_title);
        messageView = contentView.findViewById(R.id.tv_name);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        confirmButton = contentView.findViewById(R.id.btn_confirm);
        EditText editText = contentView.findViewById(R.id.et_name);
        progressView = contentView.findViewById(R.id.progress);
        progressLabel = contentView.findViewById(R.id.tv_progress);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    /**
     * Looked up in the constructor. They are null when the layout has no matching views, and
     * setProgressVisible checks progressView before touching either one.
     */
    View progressView, progressLabel;

    // true hides the progress views, false shows them
    public void setProgressVisible(boolean visible) {
        // Only progressView is null-checked, so progressLabel must exist whenever progressView
        // does.
        if (progressView != null) {
            if (visible) {
                progressView.setVisibility(View.GONE);
                progressLabel.setVisibility(View.GONE);
            } else {
                progressView.setVisibility(View.VISIBLE);
                progressLabel.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The callback runs before dismiss, so it executes while the popup is still
                // showing.
                if (callback != null)
                    callback.onDone();
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    public void showConfirm(View parent, String title, String message, DoneCallback callback) {
        this.callback = callback;
        titleView.setText(title);
        messageView.setText(message);
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
