/*
 * Settings screen with three actions: opening the password change screen, logging out after a
 * confirmation dialog, and changing the phone number through a verification dialog. Both dialogs
 * are created once in initData and reused on every click. A confirmed phone change is written back
 * into the UserSession user info and shown in tvPhone. Logout is delegated to a login presenter
 * that is created lazily the first time the user confirms.
 */
package com.dorvolor.rider.modules._rider.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.callback.TextCallback;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules.start.ModifyPassWordActivity;
import com.dorvolor.rider.modules.start.presenter.LoginPresenter;
import com.dorvolor.rider.modules.start.presenter.LoginPresenterImpl;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.PhoneVerifyDialog;

public class ModifySettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Created in initData; onViewClicked dereferences both dialogs, so it depends on initData
     * having run first.
     */
    private ConfirmDialog2 confirmDialog;
    private PhoneVerifyDialog phoneDialog;
    /**
     * Null until the user first confirms logout, then kept and reused for later confirmations.
     */
    private LoginPresenter logoutPresenter;

    @Override
    protected String getTitleText() {
        return getString(R.string.str_setting);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        phoneDialog = new PhoneVerifyDialog(ModifySettingActivity.this, loadingHelper);
        confirmDialog = new ConfirmDialog2(ModifySettingActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_setting;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.item_password, R.id.item_logout, R.id.item_modify_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_password:
                ActivityStack.getInstance().startActivity(ModifyPassWordActivity.class);
                break;
            case R.id.item_logout:
                // Logout runs inside the dialog's callback, not on the click itself.
                confirmDialog.display(toolbar, getString(R.string.str_quit_login), new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        if (null == logoutPresenter) {
                            logoutPresenter = new LoginPresenterImpl(ModifySettingActivity.this, loadingHelper);
                        }
                        logoutPresenter.logout();
                    }
                });
                break;
            case R.id.item_modify_phone:
                phoneDialog.showDialog(tvPhone, new TextCallback() {
                    @Override
                    public void onText(String text) {
                        // The session's user object is modified and then stored again with
                        // setUserInfo, so the new number is kept in the session as well as
                        // displayed.
                        UserInfoBean userInfoBean = UserSession.getInstance().getUserInfo();
                        userInfoBean.setTelPhone(text);
                        UserSession.getInstance().setUserInfo(userInfoBean);
                        tvPhone.setText(text);
                    }
                });
                break;
        }
    }
}
