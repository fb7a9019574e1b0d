/*
 * Takes a pickup code typed into a PhoneCode widget and looks the order up through OrderPresenter,
 * which is handed this activity as its OrderInfoView. A found order opens SureCheckActivity with
 * the bean as the "bean" extra. An error's message is written into tvError, which the next confirm
 * hides again.
 */
package com.dorvolor.rider.modules.clerk.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.data.CheckOrderInfoBean;
import com.dorvolor.rider.modules.clerk.check.presenter.OrderPresenter;
import com.dorvolor.rider.modules.clerk.check.presenter.OrderPresenterImpl;
import com.dorvolor.rider.modules.clerk.check.view.OrderInfoView;
import com.dorvolor.rider.view.PhoneCode;

public class InputCheckActivity extends BaseActivity implements OrderInfoView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pc)
    PhoneCode pc;
    @BindView(R.id.tv_error)
    TextView tvError;
    private OrderPresenter presenter;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new OrderPresenterImpl(this, this, loadingHelper);
        // Both input callbacks are empty, so completing the code starts nothing; the lookup begins
        // only from the confirm button.
        pc.setOnInputListener(new PhoneCode.OnPhoneCodeInputListener() {
            @Override
            public void onCodeComplete(String phoneCode) {
            }

            @Override
            public void onCodeIncomplete() {

            }
        });
    }

    @Override
    protected String getTitleText() {
        return "输入提货码";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_input;
    }

    @Override
    public void showError(Throwable e) {
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(e.getMessage());
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // An empty code does nothing at all, not even show an error. Otherwise the old error is
        // hidden before the request. This screen passes 2 as the first argument, while the scan
        // screen passes 1.
        if(!TextUtils.isEmpty(pc.getPhoneCode())) {
            tvError.setVisibility(View.GONE);
            presenter.loadOrderInfo(2,pc.getPhoneCode());
        }
    }

    @Override
    public void showOrderInfo(CheckOrderInfoBean bean) {
        ActivityStack.getInstance().startActivity(new Intent(this, SureCheckActivity.class)
                .putExtra("bean",bean));
    }
}
