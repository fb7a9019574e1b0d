/*
 * Centered dialog for changing the phone number: the user requests a verification code for the
 * entered number, types in the code and confirms. Sending a code validates the number, asks the
 * LoginPresenter for a code and starts a 60-second countdown on the button. Confirming validates
 * both fields and asks the SettingPresenter to modify the phone. onUpdateSuccess hands the entered
 * number to the TextCallback from showDialog and closes the dialog, so showDialog must have run
 * before an update succeeds.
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
import com.dorvolor.rider.callback.TextCallback;
import com.dorvolor.rider.modules._rider.setting.presenter.SettingPresenter;
import com.dorvolor.rider.modules._rider.setting.presenter.SettingPresenterImpl;
import com.dorvolor.rider.modules._rider.setting.view.SettingView;
import com.dorvolor.rider.modules.start.presenter.LoginPresenter;
import com.dorvolor.rider.modules.start.presenter.LoginPresenterImpl;
import com.dorvolor.rider.modules.start.view.StartView;
import com.dorvolor.rider.utils.PhoneUtils2;
import com.dorvolor.rider.utils.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;

public class PhoneVerifyDialog extends BasePopupWindow implements View.OnClickListener,
        StartView, SettingView {

    private EditText phoneInput, codeInput;
    private TextView sendCodeButton, cancelButton, confirmButton;

    private TextCallback callback;

    private SettingPresenter phonePresenter;

    private LoginPresenter codePresenter;

    public PhoneVerifyDialog(Context context, CompositeDisposable superPresenter) {
        super(context, R.layout.dialog_phone_verify);
        phoneInput = contentView.findViewById(R.id.et_phone);
        codeInput = contentView.findViewById(R.id.et_code);
        sendCodeButton = contentView.findViewById(R.id.tv_send_code);
        cancelButton = contentView.findViewById(R.id.btn_cancel);
        confirmButton = contentView.findViewById(R.id.btn_confirm);
        sendCodeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Both presenters share the caller's CompositeDisposable and use this dialog as their
        // view.
        codePresenter = new LoginPresenterImpl(context, this, superPresenter);
        phonePresenter = new SettingPresenterImpl(context, this, superPresenter);
    }

    public void showDialog(View parent, TextCallback callback) {
        this.callback = callback;
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onUpdateSuccess() {
        // Reads the field without trimming, while modifyPhone received the trimmed value.
        callback.onText(phoneInput.getText().toString());
        dismiss();
    }

    /**
     * Shows a toast and returns true when the code is empty or shorter than 4 characters. A true
     * result means the click handler stops.
     */
    public boolean isCodeInvalid() {
        if (TextUtils.isEmpty(codeInput.getText().toString())) {
            ToastUtils.show("请输入验证码");
            return true;
        }
        if (codeInput.getText().toString().length() < 4) {
            ToastUtils.show("请输入正确的验证码");
            return true;
        }
        return false;
    }

    /**
     * Shows a toast and returns true when the number is empty or fails PhoneUtils2.isPhoneValid.
     */
    public boolean isPhoneInvalid() {
        if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            ToastUtils.show("请输入手机号码");
            return true;
        }
        if (!PhoneUtils2.isPhoneValid(phoneInput.getText().toString())) {
            ToastUtils.show("请输入正确的手机号码");
            return true;
        }
        return false;
    }

    public void startCountdown() {
        // Runs for 60000 ms in 1000 ms steps. Each send creates a new timer, and the button stays
        // unclickable until that timer finishes.
        CodeCountDownTimer countDownTimer = new CodeCountDownTimer(sendCodeButton, 60000, 1000);
        countDownTimer.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                if (isPhoneInvalid())
                    return;
                // The countdown starts right after the request without waiting for a result. The
                // second argument is passed as it stands.
                codePresenter.getCode(phoneInput.getText().toString(), 1);
                startCountdown();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                if (isPhoneInvalid())
                    return;
                if (isCodeInvalid())
                    return;
                // The number is checked before the code, so only the first problem found is shown
                // in a toast.
                phonePresenter.modifyPhone(phoneInput.getText().toString().trim(), codeInput.getText().toString());
                break;
        }
    }
}
