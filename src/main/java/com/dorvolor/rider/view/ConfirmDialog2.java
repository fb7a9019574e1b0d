/*
 * Shows a centred confirmation popup from the popup_confirm layout and sends taps on its two
 * buttons to whichever callbacks the most recent display overload stored. Every display overload
 * first resets all three listener fields, so no callback from an earlier showing can fire. It then
 * fills in the texts and shows the popup centred on the anchor's window. On confirm, a stored
 * RefreshCallback is used before an InputCallback, and the one that fires is cleared before the
 * popup closes. On cancel, the cancel callback runs if one is set, and the popup closes.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.callback.InputCallback;
import com.dorvolor.rider.callback.RefreshCallback;

public class ConfirmDialog2 extends BasePopupWindow implements View.OnClickListener {

    private TextView titleText;
    private TextView messageText;
    private TextView contentText;
    private TextView cancelButton;
    private TextView confirmButton;
    /**
     * Runs on confirm; the overload that takes an InputCallback sets it to null.
     */
    private RefreshCallback confirmListener;
    /**
     * Set only by the overload that takes separate cancel and confirm callbacks; every other
     * overload nulls it.
     */
    private RefreshCallback cancelListener;
    /**
     * Runs on confirm only when confirmListener is null, which holds after the InputCallback
     * overload because that overload clears confirmListener.
     */
    private InputCallback selectListener;
    /**
     * Passed back unchanged to selectListener on confirm; only the InputCallback overload writes
     * it.
     */
    private String pendingValue;

    public ConfirmDialog2(Context context) {
        super(context, R.layout.popup_confirm);
        titleText = contentView.findViewById(R.id.confirm_title_text);
        messageText = contentView.findViewById(R.id.tv_title);
        contentText = contentView.findViewById(R.id.tv_title);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        confirmButton = contentView.findViewById(R.id.tv_confirm);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                // The else-if gives confirmListener priority, so at most one of the two confirm
                // callbacks fires per tap.
                if (confirmListener != null) {
                    confirmListener.onRefresh();
                    // Nulling the callback after it runs makes it fire once per display call, even
                    // if the popup is tapped again before it closes.
                    confirmListener = null;
                } else if (selectListener != null) {
                    selectListener.onInput(pendingValue);
                    selectListener = null;
                }
                // The popup closes even when neither confirm callback is set.
                dismiss();
                break;

            case R.id.tv_cancel:
                if (cancelListener != null) {
                    // Unlike the confirm callbacks, this one is not cleared here; it stays set
                    // until the next display call resets it.
                    cancelListener.onRefresh();
                }
                dismiss();
                break;

            case R.id.confirm_close_button:
                dismiss();
                break;

        }
    }

    /**
     * Sets only the title, from styled text, and leaves the button labels as the last showing set
     * them.
     */
    public void display(View anchor,SpannableStringBuilder string, RefreshCallback confirmListener) {
        this.confirmListener = confirmListener;
        cancelListener = null;
        selectListener = null;

        titleText.setText(string);
        showAtLocation(anchor, Gravity.CENTER,0,0);
    }


    /**
     * Title and message go to separate views; the button labels are left unchanged.
     */
    public void display(View anchor, String messageString,String titleString, RefreshCallback confirmListener) {
        this.confirmListener = confirmListener;
        cancelListener = null;
        selectListener = null;

        titleText.setText(titleString);
        messageText.setText(messageString);
        showAtLocation(anchor, Gravity.CENTER,0, 0);
    }

    public void display(View anchor, String promptMessage,String confirmMessage,String resource, RefreshCallback confirmListener) {
        this.confirmListener = confirmListener;
        cancelListener = null;
        selectListener = null;
        titleText.setText(confirmMessage);
        messageText.setText(promptMessage);
        // Replaces the confirm label with a fixed string. This label persists into later showings,
        // because only two overloads set both button labels.
        confirmButton.setText("去设置");
        showAtLocation(anchor, Gravity.CENTER ,0,0);
    }

    /**
     * Puts the text in the title view and writes fixed strings to both buttons, which restores the
     * labels other overloads may have changed.
     */
    public void display(View anchor, String messageText,RefreshCallback confirmListener) {
        this.confirmListener = confirmListener;
        cancelListener = null;
        selectListener = null;
        titleText.setText(messageText);
        cancelButton.setText("取消");
        confirmButton.setText("确认");
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }


    /**
     * Confirm will call selectListener with the value given here, not with anything the user
     * typed.
     */
    public void display(View anchor, String prompt, String value, InputCallback selectListener) {
        this.confirmListener = null;
        this.cancelListener = null;
        this.selectListener = selectListener;
        pendingValue = value;
        titleText.setText(prompt);
        showAtLocation(anchor, Gravity.CENTER,0, 0);
    }

    /**
     * The only overload that sets a cancel callback and writes caller-chosen text to both buttons.
     */
    public void display( View anchor,String promptMessage, String cancelTitle, String confirmTitle,
                         RefreshCallback cancelListener, RefreshCallback confirmListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        selectListener = null;

        titleText.setText(promptMessage);
        cancelButton.setText(cancelTitle);
        confirmButton.setText(confirmTitle);

        showAtLocation(anchor, Gravity.CENTER,0, 0);
    }

    /**
     * Writes the message through contentText and sets the confirm label to lastString; the cancel
     * label is left as it was.
     */
    public void display(View anchor, int type, String title ,String message, String lastString, RefreshCallback confirmListener) {
        this.confirmListener = confirmListener;
        cancelListener = null;
        selectListener = null;
        titleText.setText(title);
        contentText.setText(message);
        confirmButton.setText(lastString);
        showAtLocation(anchor, Gravity.CENTER,0, 0);
    }
}
