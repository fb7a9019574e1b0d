/*
 * Settings screen for a clerk, offering two actions: changing the password and logging out.
 * BaseActivity supplies the layout and title through getLayoutId and getTitleText, while initView
 * and initData do nothing here. Clicks reach onViewClicked through the binding class, which routes
 * them by view id. Logout sits behind a confirmation dialog that is created lazily and then
 * reused, and only its confirm callback builds a LoginPresenterImpl and calls logout.
 */
package com.dorvolor.rider.modules.clerk.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.modules.start.ModifyPassWordActivity;
import com.dorvolor.rider.modules.start.presenter.LoginPresenter;
import com.dorvolor.rider.modules.start.presenter.LoginPresenterImpl;
import com.dorvolor.rider.view.ConfirmDialog2;

public class ClerkSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private ConfirmDialog2 popup;

    /**
     * A new presenter is assigned on each confirmed logout rather than in initData.
     */
    private LoginPresenter task;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clerk_setting;
    }

    @Override
    protected String getTitleText() {
        return "我的";
    }


    @OnClick({R.id.modify_password, R.id.logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_password:
                ActivityStack.getInstance().startActivity(ModifyPassWordActivity.class);
                break;
            case R.id.logout:
                // The dialog is built on the first logout tap and reused for later taps.
                if (popup == null) {
                    popup = new ConfirmDialog2(this);
                }
                // Ask for confirmation before logging out
                popup.display(toolbar, getString(R.string.confirm_logout_prompt), new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        task = new LoginPresenterImpl(ClerkSettingActivity.this, loadingHelper);
                        task.logout();
                    }
                });
                break;
        }
    }
}
