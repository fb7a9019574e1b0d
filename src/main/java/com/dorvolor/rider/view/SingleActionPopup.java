/*
 * Shows a centered popup with a single action button. show stores the callback and opens the
 * window, and a tap runs that callback and dismisses.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.callback.RefreshCallback;

public class SingleActionPopup extends BasePopupWindow {
    private ImageTextView actionButton;
    private RefreshCallback callback;

    public SingleActionPopup(Context context) {
        super(context, 2131427651);

        actionButton = contentView.findViewById(R.id.itv_first_btn);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onRefresh();
                dismiss();
            }
        });
    }

    /**
     * The callback is replaced on each call and must be non-null, since the click handler calls it
     * without a check.
     */
    public void show(View parent, RefreshCallback callback) {
        this.callback = callback;

        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

}
