/*
 * Runs the login screen: a phone number plus either an SMS code or a password is checked on the
 * device and then passed to the LoginPresenter created in initView. The text of tvSelectLoginType
 * is the only record of the active mode, so the toggle, the field check and the login type sent to
 * the presenter all compare against the same label. Requesting a code goes through the same phone
 * check and starts a countdown that is replaced on each request and cancelled in onDestroy. The
 * presenter reports success through onLoginSuccess, where the user's role picks the home screen.
 */
package com.dorvolor.rider.modules.start;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.modules._rider.RiderMainActivity;
import com.dorvolor.rider.modules._rider_leader.RiderLeaderMainActivity;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;
import com.dorvolor.rider.modules.clerk.store.SelectStoreActivity;
import com.dorvolor.rider.modules.start.presenter.LoginPresenter;
import com.dorvolor.rider.modules.start.presenter.LoginPresenterImpl;
import com.dorvolor.rider.modules.start.view.LoginView;
import com.dorvolor.rider.modules.start.view.StartView;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.utils.PermissionUtils2;
import com.dorvolor.rider.utils.StatusBarUtils;
import com.dorvolor.rider.utils.PhoneUtils2;
import com.dorvolor.rider.view.StereoView;
import com.dorvolor.rider.view.CodeCountDownTimer;

/**
 * 配送员登陆界面
 */

public class LoginActivity extends BaseActivity implements LoginView, StartView {


    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_password)
    EditText edPassword;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.stereo_view)
    StereoView stereoView;
    @BindView(R.id.tv_select_login_type)
    TextView tvSelectLoginType;

    private int clickCount = 0; // 连续点击次数
    private long lastClickTime = 0;

    private LoginPresenter presenter;

    /**
     * Kept so a repeat code request and onDestroy can cancel the running countdown; null until the
     * first request.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void initData(Bundle savedInstanceState) {
        StatusBarUtils.setTransparent(this);
        if (!PermissionUtils2.hasPermissions(this)) {
            PermissionUtils2.requestPermissions(this);
        }
        stereoView.setDepth(4)
                .setInterpolator(new BounceInterpolator())
                .setDuration(1)
                .setCanScroll(false);
    }

    @OnClick({R.id.tv_login, R.id.tv_get_code, R.id.logo, R.id.tv_select_login_type, R.id.forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logo:
                // 2秒内连续点击 logo 5 次，提示当前接口地址
                long currentTime = System.currentTimeMillis();
                // Both counters start at 0, so the first tap always opens a window, and
                // lastClickTime moves only when a window opens: with taps at 0, 300, 600, 900,
                // 1200 and 1500 ms the sixth tap lifts clickCount to 5 and shows the toast, and
                // later taps in the same window push it past 5, so the toast shows once per
                // window.
                if ((currentTime - lastClickTime) > 2000) {
                    clickCount = 0;
                    lastClickTime = currentTime;
                } else {
                    clickCount++;
                    if (clickCount == 5) {
                        String remoreApi = "https://adminapi.example/";
                        String api1 = "https://adminapi.example/";
                        String api = "https://sitadminapi.example/";
                        // Picks the error hint when the two local strings match under
                        // TextUtils.equals and the success hint otherwise; both toasts end with
                        // remoreApi.
                        if (TextUtils.equals(api1, api)) {
                            ToastUtils.show(getString(R.string.setting_url_error_hint) + remoreApi);
                        } else {
                            ToastUtils.show(getString(R.string.setting_url_success_hint) + remoreApi);
                        }
                    }
                }
                break;
            case R.id.tv_login:
                if (handleBackExit()) {
                    return;
                }
                // "选择密码登录" on the toggle means code login is active, so edCode is checked; any
                // other label means password login and edPassword is checked. These comparisons
                // are exact, so they must keep matching the labels written in the
                // tv_select_login_type case.
                if (validateField(TextUtils.equals(tvSelectLoginType.getText().toString(), "选择密码登录") ? edCode : edPassword)) {
                    return;
                }
                if (TextUtils.equals(tvSelectLoginType.getText().toString(), "选择密码登录")) {
                    // Type 1 goes with the code from edCode and type 2 with the password from
                    // edPassword.
                    presenter.login(edPhone.getText().toString(), edCode.getText().toString(), 1);
                } else {
                    presenter.login(edPhone.getText().toString(), edPassword.getText().toString(), 2);
                }
                break;
            case R.id.tv_get_code:
                if (handleBackExit()) {
                    return;
                }
                presenter.getCode(edPhone.getText().toString(), 1);
                startCountDown();
                break;
            case R.id.tv_select_login_type:
                // Each tap swaps the face and the label together: from "选择密码登录" it shows the front
                // face and writes "选择验证码登录", so the front face goes with password login and the
                // back face with code login, as read by the tv_login case.
                if (TextUtils.equals(tvSelectLoginType.getText().toString(), "选择密码登录")) {
                    /// 正面朝上
                    stereoView.flipToFront();
                    tvSelectLoginType.setText("选择验证码登录");
                } else {
                    stereoView.flipToBack();
                    tvSelectLoginType.setText("选择密码登录");
                }
                break;
            case R.id.forget:
                ActivityStack.getInstance().startActivity(ForgetPasswordActivity.class);
                break;

        }
    }

    @Override
    public void onLoginSuccess() {
        /// 根据角色跳转到对应的首页
        int role = UserSession.getInstance().getUserInfo().getRole();
        // getUserInfo() is dereferenced without a null check, so the session must hold user info
        // before the presenter calls this.
        String storeNo = UserSession.getInstance().getUserInfo().getStoreNo();
        // Role 4 goes to RiderMainActivity, 8 to RiderLeaderMainActivity, 14 to
        // SelectStoreActivity when storeNo is empty and to ClerkMainActivity otherwise, and any
        // other role to ClerkMainActivity; StartActivity.navigateToNext holds the same mapping, so
        // the two change together.
        Class homeActivity = role == 4 ? RiderMainActivity.class : role == 14 ? TextUtils.isEmpty(storeNo) ? SelectStoreActivity.class : ClerkMainActivity.class :
                role == 8 ? RiderLeaderMainActivity.class : ClerkMainActivity.class;
        ActivityStack.getInstance().startActivity(homeActivity, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.activity_login_title);
    }

    @Override
    protected void initView() {
        presenter = new LoginPresenterImpl(this, this, this, loadingHelper);
    }

    /**
     * Returns true when the caller must stop: an empty phone shows hint_phone_null, one rejected
     * by PhoneUtils2.isPhoneValid shows hint_phone_invalid, and a valid one returns false with no
     * toast.
     */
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
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CodeCountDownTimer(tvGetCode, 60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 校验验证码或密码输入
     */
    public boolean validateField(EditText ed) {
        // Only a field with id ed_code gets the code rules; any other gets the password rules.
        // Returns true to stop the caller: empty input shows the matching null hint, then a code
        // under 4 characters or a password under 6 shows the length hint, so code "123" (length 3)
        // is rejected.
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
