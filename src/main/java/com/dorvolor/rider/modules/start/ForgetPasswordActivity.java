/*
 * Password-reset screen that reuses the login presenter. The phone field is prefilled from the
 * session; get-code checks the phone, asks the presenter for a code and starts a 60-second
 * countdown on the button, while submit checks phone, code and password in that order and sends
 * them to forgetPassword. A successful reset arrives through onLoginSuccess, which toasts and
 * opens the login screen a second later. A quick run of taps on the version label shows a toast.
 */
package com.dorvolor.rider.modules.start;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.modules.start.presenter.LoginPresenter;
import com.dorvolor.rider.modules.start.presenter.LoginPresenterImpl;
import com.dorvolor.rider.modules.start.view.LoginView;
import com.dorvolor.rider.modules.start.view.StartView;
import com.dorvolor.rider.utils.PhoneUtils2;
import com.dorvolor.rider.utils.PermissionUtils2;
import com.dorvolor.rider.utils.StatusBarUtils;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.CodeCountDownTimer;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ForgetPasswordActivity extends BaseActivity implements LoginView, StartView {


    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Created in initView; the click handlers dereference it.
     */
    private LoginPresenter presenter;
    /**
     * Start of the current tap window on the version label, in milliseconds.
     */
    private long lastBackPressTime2;
    /**
     * Taps counted inside the current window after its first tap.
     */
    private int backPressCount = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pass;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        // Requests permissions only when some are missing.
        if (!PermissionUtils2.hasPermissions(this)) {
            PermissionUtils2.requestPermissions(this);
        }
        // Prefills only when both user info and its phone are present; otherwise the field stays
        // empty.
        if (UserSession.getInstance().getUserInfo() != null && UserSession.getInstance().getUserInfo().getTelPhone() != null)
            edPhone.setText(UserSession.getInstance().getUserInfo().getTelPhone());
    }

    @OnClick({R.id.tv_submit, R.id.tv_get_code, R.id.tv_version, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                if (handleBackExit())
                    return;
                // The phone is sent as typed, after handleBackExit has checked it; the value 2 is
                // passed to the presenter unchanged.
                presenter.getCode(edPhone.getText().toString(), 2);
                // The countdown starts as soon as the request is issued, without waiting for its
                // result.
                startCountdown();
                break;
            case R.id.tv_submit:
                // Short-circuit evaluation means only the first failing field shows a toast:
                // phone, then code, then password.
                if (!handleBackExit() && !validateField(edCode) && !validateField(edPassword))
                    presenter.forgetPassword(edPhone.getText().toString(), edPassword.getText().toString(), edCode.getText().toString());
                break;
            case R.id.tv_login:
                ActivityStack.getInstance().finishActivity(this);
                break;
            case R.id.tv_version:
                // Trace: the first tap after a gap of over 2000 ms resets the count to 0 and
                // starts the window; later taps inside it raise the count without moving the
                // start, so the toast shows on the sixth tap within 2000 ms of the first, and
                // further taps in that window show nothing.
                long currentTime2 = System.currentTimeMillis();
                // five taps within two seconds show which server environment is in use
                if (currentTime2 - lastBackPressTime2 > 2000) {
                    backPressCount = 0;
                    lastBackPressTime2 = currentTime2;
                } else {
                    backPressCount++;
                    if (backPressCount == 5) {
                        if (TextUtils.equals("https://adminapi.example/", "http://sitadminapi.example/"))
                            ToastUtils.show(getString(R.string.sit));
                        else
                            ToastUtils.show(getString(R.string.update_succ));
                    }
                }
                break;
        }
    }


    @Override
    public void onLoginSuccess() {
        ToastUtils.show("密码修改成功！请返回重新登录");
        // The login screen opens 1000 ms after the toast, delivered on the main thread.
        io.reactivex.Flowable.timer(1000L, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                ActivityStack.getInstance().startActivity(LoginActivity.class, true);
            }
        });
    }


    @Override
    protected void initView() {
        // The presenter is created here, so the click handlers depend on initView having run.
        presenter = new LoginPresenterImpl(this, this, this, loadingHelper);
    }


    /**
     * Returns true, after showing the matching toast, when the phone is empty or fails
     * PhoneUtils2.isPhoneValid; callers treat true as "stop".
     */
    public boolean handleBackExit() {
        if (TextUtils.isEmpty(edPhone.getText().toString())) {
            ToastUtils.show(getString(R.string.please_input_phone));
            return true;
        }
        if (!PhoneUtils2.isPhoneValid(edPhone.getText().toString())) {
            ToastUtils.show(getString(R.string.error_phone));
            return true;
        }
        return false;
    }

    public void startCountdown() {
        // Runs for 60000 ms in 1000 ms steps on the get-code button.
        CodeCountDownTimer timer = new CodeCountDownTimer(tvGetCode, 60000L, 1000L);
        timer.start();
    }

    /**
     * Returns true when the field is invalid. The view id picks the rules: ed_code needs at least
     * 4 characters, any other field at least 6 with the password messages, so code "123" shows
     * error_code and password "12345" shows error_password.
     */
    public boolean validateField(EditText et) {
        boolean validateCode = et.getId() == R.id.ed_code;
        if (TextUtils.isEmpty(et.getText().toString())) {
            ToastUtils.show(getString(validateCode ? R.string.please_input_code : R.string.please_input_password));
            return true;
        }

        int minLength = validateCode ? 4 : 6;
        if (et.getText().toString().length() < minLength) {
            ToastUtils.show(getString(validateCode ? R.string.error_code : R.string.error_password));
            return true;
        }
        return false;
    }
}
