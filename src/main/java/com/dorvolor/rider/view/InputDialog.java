/*
 * Centred prompt with a text field. Confirm passes the entered text to a KeywordCallback and
 * closes the popup, while blank input keeps it open; cancel just closes it.
 */
package com.dorvolor.rider.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.BasePopupWindow;
import com.dorvolor.rider.callback.KeywordCallback;

public class InputDialog extends BasePopupWindow implements View.OnClickListener {

    private TextView titleText;
    private TextView cancelButton;
    private TextView confirmButton;
    private EditText inputField;

    private KeywordCallback callback;

    public InputDialog(Context context) {
        super(context, R.layout.popup_input);
        titleText = contentView.findViewById(R.id.tv_title);
        cancelButton = contentView.findViewById(R.id.tv_cancel);
        confirmButton = contentView.findViewById(R.id.tv_confirm);
        inputField = contentView.findViewById(R.id.input_field);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }


    /**
     * The input field is not cleared here, so text typed during an earlier showing is still there.
     */
    public void display(View anchor,String prompt, KeywordCallback confirmListener) {
        callback = confirmListener;
        titleText.setText(prompt);
        showAtLocation(anchor, Gravity.CENTER,0,0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_confirm:
                // The blank check trims the text but the callback gets it untrimmed: "   " keeps
                // the popup open, while " ab " is passed with its spaces.
                if (TextUtils.isEmpty(inputField.getText().toString().trim())) return;
                callback.onKeyword(inputField.getText().toString());
                dismiss();
                break;
        }
    }
}
