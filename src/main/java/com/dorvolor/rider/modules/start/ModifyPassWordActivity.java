/*
 * Runs the change-password form: the phone is prefilled from the session, the user requests an SMS
 * code, enters it with a new password, and tv_submit sends the three values through
 * LoginPresenter.forgetPassword. Checks run phone first, then code, then password, stopping at the
 * first toast. The screen reuses the presenter and LoginView callbacks of the login screen, so
 * success arrives in onLoginSuccess, which returns the user to LoginActivity after one second.
 */
package com.dorvolor.rider.modules.start;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.utils.PhoneUtils2;
import com.dorvolor.rider.view.CodeCountDownTimer;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 修改密码activity
 */

public class ModifyPassWordActivity extends BaseActivity implements LoginView, StartView {


    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    private LoginPresenter presenter;
    private int clickCount = 0; // 连续点击次数
    private long lastClickTime = 0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Assumes the session already holds user info, since getUserInfo() is dereferenced
        // directly.
        edPhone.setText(UserSession.getInstance().getUserInfo().getTelPhone());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgert_password;
    }

    @Override
    protected String getTitleText() {
        return "修改密码";
    }

    @Override
    protected void initView() {
        presenter = new LoginPresenterImpl(this, this, this, loadingHelper);
    }

    @OnClick({R.id.tv_submit, R.id.tv_get_code, R.id.logo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logo:
                // 2秒内连续点击 logo 5 次，提示当前接口环境
                long currentTime = System.currentTimeMillis();
                // Same window as on the login screen: a tap more than 2000 ms after lastClickTime
                // opens a new window, and the sixth tap inside it brings clickCount to 5; here the
                // toast shows only the hint, with no address appended.
                if ((currentTime - lastClickTime) > 2000) {
                    clickCount = 0;
                    lastClickTime = currentTime;
                } else {
                    clickCount++;
                    if (clickCount == 5) {
                        String api1 = "https://adminapi.example/";
                        String api = "https://sitadminapi.example/";
                        if (TextUtils.equals(api1, api)) {
                            ToastUtils.show(getString(R.string.setting_url_error_hint));
                        } else {
                            ToastUtils.show(getString(R.string.setting_url_success_hint));
                        }
                    }
                }
                break;
            case R.id.tv_submit:
                if (handleBackExit()) {
                    return;
                }
                // Code and password share validateField, which applies 4- and 6-character minimums
                // by field id.
                if (validateField(edCode)) {
                    return;
                }
                if (validateField(edPassword)) {
                    return;
                }
                // forgetPassword takes phone, password, then code, which differs from the order
                // the fields are checked.
                presenter.forgetPassword(edPhone.getText().toString(), edPassword.getText().toString(), edCode.getText().toString());
                break;
            case R.id.tv_get_code:
                if (handleBackExit()) {
                    return;
                }
                // Type 2 here against type 1 on the login screen; the phone check runs first, and
                // the countdown starts without waiting for the request's result.
                presenter.getCode(edPhone.getText().toString(), 2);
                startCountDown();
                break;

        }
    }

    @Override
    public void onLoginSuccess() {
        ToastUtils.show("密码修改成功！请返回重新登录");
        // Flowable.timer emits a single value after 1000 ms; observeOn delivers it on the main
        // thread, where LoginActivity is started through ActivityStack.
        io.reactivex.Flowable.timer(1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        ActivityStack.getInstance().startActivity(LoginActivity.class, true);
                    }
                });
    }

    public boolean handleBackExit() {
        if (TextUtils.isEmpty(edPhone.getText().toString())) {
            ToastUtils.show(getString(R.string.hint_phone_null));
            return true;
        } else if (!PhoneUtils2.isPhoneValid(edPhone.getText().toString())) {
            ToastUtils.show(getString(R.string.hint_phone_invalid));
            return true;
        }
        return false;
    }

    public void startCountDown() {
        // Each request starts a fresh timer on tvGetCode with a 60,000 ms total and 1,000 ms
        // ticks.
        CodeCountDownTimer timer = new CodeCountDownTimer(tvGetCode, 60 * 1000, 1000);
        timer.start();
    }

    /**
     * 校验验证码或密码输入
     */
    public boolean validateField(EditText ed) {
        // Returns true to stop the caller; ids other than ed_code get the password rules, so empty
        // input shows the matching null hint and input shorter than 4 (code) or 6 (password) shows
        // the length hint, for example password "abc12" (length 5) is rejected.
        boolean isCode = ed.getId() == R.id.ed_code;
        if (TextUtils.isEmpty(ed.getText().toString())) {
            ToastUtils.show(getString((isCode ? R.string.hint_code_type_null : R.string.hint_password_type_null)));
            return true;
        } else {
            if (ed.getText().toString().length() < (isCode ? 4 : 6)) {
                ToastUtils.show(getString(isCode ? R.string.hint_code : R.string.hint_password));
                return true;
            }
        }
        return false;
    }

}
