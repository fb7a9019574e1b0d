/*
 * Shows one order passed in as an ElmOrderDetailsBean, with its receiver, source, number, payment,
 * delivery time, status and item lines, and lets the clerk confirm pickup for it. initData reads
 * the bean, then initView fills the header fields and the item list from it. The check button acts
 * only for status 2: it opens ConfirmDialog2, and on confirmation handleBackExit sends the request
 * through OrderApiImpl directly. A successful response opens CheckStatusActivity with status 1.
 */
package com.dorvolor.rider.modules.clerk.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.ElmOrderDetailsAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.ElmOrderDetailsBean;
import com.dorvolor.rider.modules.clerk.check.remote.OrderApiImpl;
import com.dorvolor.rider.net.DisposableWrapper;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.ConfirmDialog2;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

/**
 * 饿了么核销确认界面
 */

public class SureCheckElmActivity extends BaseActivity {

    /*------------------------------ 控件 -------------------------------*/
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_order_source)
    TextView tvOrderSource;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_send_time)
    TextView tvOrderSendTime;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_sure_check)
    TextView tvSureCheck;

    /*------------------------------ 变量 -------------------------------*/
    private ElmOrderDetailsBean elmOrder;
    /**
     * Adapter over the order's item lines.
     */
    private ElmOrderDetailsAdapter detailAdapter;
    private ConfirmDialog2 confirmDialog;

    /*------------------------------ 生命周期 ---------------------------*/
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_check_elm;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void initView() {
        // Both calls read elmOrder, so they depend on initData having already set it.
        showOrderDetail();
        setupList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        elmOrder = (ElmOrderDetailsBean) getIntent().getSerializableExtra("bean");
    }

    @OnClick({R.id.toolbar_back, R.id.tv_sure_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                Activity preActivity = ActivityStack.getInstance().getPreviousActivity();
                // When this screen was reached from ScanCodeCheckActivity or
                // InputCheckElmActivity, that screen is finished too, so going back does not
                // return to it.
                if ((preActivity instanceof ScanCodeCheckActivity) || (preActivity instanceof InputCheckElmActivity)) {
                    ActivityStack.getInstance().finishActivity(preActivity);
                }
                ActivityStack.getInstance().finishActivity(this);
                break;

            case R.id.tv_sure_check:
                // Only status 2 may be checked, and for any other status the click does nothing.
                // The button is greyed only for status 5.
                if (elmOrder.getStatus() != 2) return;
                if (confirmDialog == null) confirmDialog = new ConfirmDialog2(this);
                confirmDialog.display(toolbar, "", new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        // The request is sent only after the clerk confirms in the dialog.
                        handleBackExit();
                    }
                });
                break;
        }
    }

    /**
     * 核销饿了么
     */
    public void handleBackExit() {
        // This method sends the pickup check for this one order number straight through
        // OrderApiImpl, with no presenter involved.
        Flowable<Object> request = new OrderApiImpl().buildCheckOrderRequest(elmOrder.getOrderNo());
        // Any error is shown as a toast. Each emitted value counts as success and opens the result
        // screen with status 1.
        DisposableWrapper<Object> observer = new DisposableWrapper<Object>() {
            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                Intent payIntent = new Intent(SureCheckElmActivity.this, CheckStatusActivity.class);
                payIntent.putExtra("status", 1);
                ActivityStack.getInstance().startActivity(payIntent, true);
            }
        };
        request.subscribeWith(observer);
        // subscribeWith has already started the request; the observer is then handed to
        // loadingHelper as a Disposable.
        loadingHelper.add((Disposable) observer);
    }

    /**
     * 显示订单详情
     */
    public void showOrderDetail() {
        tvReceiverName.setText(elmOrder.getReceiverName());
        tvReceiverPhone.setText(elmOrder.getMobile());
        tvOrderSource.setText(elmOrder.getOrderTypeDesc());
        tvOrderNo.setText(elmOrder.getOrderNo());
        // The payment is shown as the plain String.valueOf of the number, with no currency
        // formatting.
        tvOrderPrice.setText(String.valueOf(elmOrder.getPayment()));
        tvOrderSendTime.setText(elmOrder.getDeliveryTimeStr());
        tvOrderStatus.setText(elmOrder.getStatusStr());
        // 状态 2 可核销；状态 5 不可核销，按钮置灰
        if (elmOrder.getStatus() == 2) {
            tvOrderStatus.setTextColor(getResources().getColor(R.color.red));
        } else if (elmOrder.getStatus() == 5) {
            tvOrderStatus.setTextColor(getResources().getColor(R.color.gray));
            tvSureCheck.setBackgroundResource(R.drawable.bg_solid_gray);
        }
    }

    /**
     * 设置list
     */
    private void setupList() {
        // The adapter shows the order's getDetailVOS() list as received.
        detailAdapter = new ElmOrderDetailsAdapter(elmOrder.getDetailVOS());
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(detailAdapter);
    }


}
