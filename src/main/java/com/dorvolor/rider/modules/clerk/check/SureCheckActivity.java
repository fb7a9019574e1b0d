/*
 * Shows the orders found for one pickup customer and lets the clerk confirm pickup for a single
 * order or for all pickupable orders of a chosen type. initData reads the CheckOrderInfoBean
 * passed under the "bean" extra, and showOrderInfo flattens its lists into typed SureCheckBean
 * rows before handleBackExit attaches the adapter and the row click handling. Both confirmation
 * paths go through ConfirmDialog2 and then OrderPresenter.checkOrderList. The presenter reports
 * back through the CheckResultView callbacks showSuccess and showError. The close icon also
 * finishes the scan or manual-input screen beneath this one when that is the previous activity.
 */
package com.dorvolor.rider.modules.clerk.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.SureCheckAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.callback.TabCallback;
import com.dorvolor.rider.data.CheckOrderInfoBean;
import com.dorvolor.rider.data.SureCheckBean;
import com.dorvolor.rider.data._enum.OrderTypeEnum;
import com.dorvolor.rider.modules.clerk.check.presenter.OrderPresenter;
import com.dorvolor.rider.modules.clerk.check.presenter.OrderPresenterImpl;
import com.dorvolor.rider.modules.clerk.check.view.CheckResultView;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.OptionPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 核销确认页
 */

public class SureCheckActivity extends BaseActivity implements CheckResultView {

    /*------------------------------ 控件 -------------------------------*/
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_sure_check)
    TextView tvSureCheck;

    /*------------------------------ 变量 -------------------------------*/
    private OrderPresenter presenter;

    /**
     * Order data received from the launching screen; its getOrderList() holds the pickupable
     * orders and is indexed directly by both check paths.
     */
    private CheckOrderInfoBean checkOrderInfo;

    private SureCheckAdapter adapter;
    /**
     * Built in showOrderInfo in this order: pickupable orders first, then each blocked group led
     * by its header row.
     */
    private List<SureCheckBean> items;// 列表数据

    /**
     * Created on first use and reused for both the single-order and the check-all confirmation.
     */
    private ConfirmDialog2 confirmDialog;
    /**
     * Type picker shown by the check-all button, created on first use; the tab position chosen in
     * it decides which order type is checked.
     */
    private OptionPopup orderTypePopup;
    /**
     * Comma-joined order numbers built by the last check-all confirmation and passed to the
     * presenter.
     */
    private String orderNos;

    /*------------------------------ 生命周期 ---------------------------*/
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sure_check;
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter receives this activity as its CheckResultView, so its results arrive in
        // showSuccess and showError.
        presenter = new OrderPresenterImpl(this, this, loadingHelper);
        // The launching screen must put a serializable CheckOrderInfoBean under the key "bean".
        checkOrderInfo = (CheckOrderInfoBean) getIntent().getSerializableExtra("bean");
        // Must exist before showOrderInfo runs, because that method appends rows to it.
        items = new ArrayList<>();
        showOrderInfo(checkOrderInfo);
    }

    /**
     * 初始化列表，点击条目时确认后核销该订单
     */
    private void handleBackExit() {

        // This method builds the list, not any exit handling; showOrderInfo calls it last, so the
        // adapter is created only after all rows have been appended.
        adapter = new SureCheckAdapter(items);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                if (confirmDialog == null) confirmDialog = new ConfirmDialog2(SureCheckActivity.this);
                confirmDialog.display(toolbar, "", new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        // Uses the adapter position as an index into getOrderList(). This lines up
                        // because showOrderInfo adds the pickupable orders first, so rows 0 to n-1
                        // are exactly those orders.
                        presenter.checkOrderList(checkOrderInfo.getOrderList().get(position).getOrderNo(), "");
                    }
                });
            }
        });
    }

    /**
     * @param checkOrderInfo 订单详情
     */
    public void showOrderInfo(CheckOrderInfoBean checkOrderInfo) {
        tvReceiverPhone.setText(checkOrderInfo.getMobile());
        tvReceiverName.setText(checkOrderInfo.getReceiverName());

        // 条目类型 0: 无数据, 1: 分组头, 2: 订单
        if (checkOrderInfo == null || checkOrderInfo.getOrderList() == null || checkOrderInfo.getOrderList().size() == 0) {
            items.add(new SureCheckBean(0, null));
            tvSureCheck.setBackgroundResource(R.drawable.bg_solid_gray);
            tvSureCheck.setClickable(false);
        }
        // 可核销
        if (checkOrderInfo.getOrderList() != null && checkOrderInfo.getOrderList().size() != 0) {
            int size = checkOrderInfo.getOrderList().size();
            for (int i = 0; i < size; i++) {
                CheckOrderInfoBean.OrderListBean orderListBean = checkOrderInfo.getOrderList().get(i);
                // Only pickupable orders get the take-button flag set here; orders in the blocked
                // groups are added as they arrived.
                orderListBean.setShowTakeBtn(true);
                items.add(new SureCheckBean(2, orderListBean));
            }
        }
        // 未到提货时间
        if (checkOrderInfo.getBelongList() != null && checkOrderInfo.getBelongList().size() != 0) {
            int size = checkOrderInfo.getBelongList().size();
            for (int i = 0; i < size; i++) {
                // The first order of each blocked group becomes its type-1 header row carrying the
                // reason text and is not repeated as a type-2 row. For example, an orderList of 2
                // and a belongList of 3 give the row types 2, 2, 1, 2, 2.
                if (i == 0) {
                    CheckOrderInfoBean.OrderListBean orderListBean = checkOrderInfo.getBelongList().get(i);
                    orderListBean.setReason("以下订单尚未到提货时间，无法核销");
                    items.add(new SureCheckBean(1, orderListBean));
                } else {
                    items.add(new SureCheckBean(2, checkOrderInfo.getBelongList().get(i)));
                }
            }
        }
        // 超时单
        if (checkOrderInfo.getOverTimeList() != null && checkOrderInfo.getOverTimeList().size() != 0) {
            int size = checkOrderInfo.getOverTimeList().size();
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    CheckOrderInfoBean.OrderListBean orderListBean = checkOrderInfo.getOverTimeList().get(i);
                    orderListBean.setReason("以下订单已超过提货时间，无法核销");
                    items.add(new SureCheckBean(1, orderListBean));
                } else {
                    items.add(new SureCheckBean(2, checkOrderInfo.getOverTimeList().get(i)));
                }
            }
        }
        // 退款单
        if (checkOrderInfo.getRefundList() != null && checkOrderInfo.getRefundList().size() != 0) {
            int size = checkOrderInfo.getRefundList().size();
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    CheckOrderInfoBean.OrderListBean orderListBean = checkOrderInfo.getRefundList().get(i);
                    orderListBean.setReason("以下订单正在退款中，请处理后方可核销");
                    items.add(new SureCheckBean(1, orderListBean));
                } else {
                    items.add(new SureCheckBean(2, checkOrderInfo.getRefundList().get(i)));
                }
            }
        }
        // 非本门店
        if (checkOrderInfo.getStoreList() != null && checkOrderInfo.getStoreList().size() != 0) {
            int size = checkOrderInfo.getStoreList().size();
            for (int i = 0; i < size; i++) {
                if (i == 0) {
                    CheckOrderInfoBean.OrderListBean orderListBean = checkOrderInfo.getStoreList().get(i);
                    orderListBean.setReason("以下订单的自提点非当前门店，无法核销");
                    items.add(new SureCheckBean(1, orderListBean));
                } else {
                    items.add(new SureCheckBean(2, checkOrderInfo.getStoreList().get(i)));
                }
            }
        }
        // Called after every group has been appended, so the adapter starts with the complete
        // list.
        handleBackExit();
    }


    /**
     * 核销成功
     */
    @Override
    public void showSuccess() {
        // Opens the result screen with status 1; the presenter calls this after checkOrderList
        // succeeds on either path.
        Intent payIntent = new Intent(this, CheckStatusActivity.class);
        payIntent.putExtra("status", 1);
        ActivityStack.getInstance().startActivity(payIntent, true);
    }

    /**
     * 核销失败
     */
    @Override
    public void showError(Throwable e) {
        // The presenter's failure is shown only as a toast of its message, and the clerk stays on
        // this screen.
        ToastUtils.show(e.getMessage());
    }

    @OnClick({R.id.tv_sure_check, R.id.iv_close_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 全部核销
            case R.id.tv_sure_check:
                if (orderTypePopup == null) {
                    orderTypePopup = new OptionPopup(this);
                }
                orderTypePopup.showAtBottom(toolbar, new TabCallback() {
                    @Override
                    public void onTabSelected(final int position) {
                        // The picker is closed before the confirmation dialog is shown over the
                        // toolbar.
                        orderTypePopup.dismiss();
                        if (confirmDialog == null) confirmDialog = new ConfirmDialog2(SureCheckActivity.this);

                        final Integer orderType;
                        // Maps the picker position to an OrderTypeEnum code: 0 is NEXT_DAY, 1 is
                        // SOCIAL and 2 is STORE_SOCIAL. Any other position leaves orderType null,
                        // which matches every order.
                        if (position == 0) {
                            orderType = OrderTypeEnum.NEXT_DAY.getCode();
                        } else if (position == 1) {
                            orderType = OrderTypeEnum.SOCIAL.getCode();
                        } else if (position == 2) {
                            orderType = OrderTypeEnum.STORE_SOCIAL.getCode();
                        } else {
                            orderType = null;
                        }

                        confirmDialog.display(toolbar, "", new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                // Joins the numbers of the matching pickupable orders with commas.
                                // For example, three orders n1, n2 and n3 that all match give
                                // "n1,n2,n3".
                                StringBuffer orderNos = new StringBuffer();

                                for (int i = 0; i < checkOrderInfo.getOrderList().size(); i++) {
                                    if (orderType == null || orderType == checkOrderInfo.getOrderList().get(i).getOrderType()) {
                                        orderNos.append(checkOrderInfo.getOrderList().get(i).getOrderNo());


                                        if (i < checkOrderInfo.getOrderList().size() - 1) {
                                            orderNos.append(",");
                                        }
                                    }
                                }
                                SureCheckActivity.this.orderNos = orderNos.toString();

                                // If no order matches the chosen type, no request is sent and the
                                // clerk is told there is nothing of that type to check.
                                if (TextUtils.isEmpty(SureCheckActivity.this.orderNos)) {
                                    ToastUtils.show("当前无可核销类型的单");
                                    return;
                                }
                                presenter.checkOrderList(SureCheckActivity.this.orderNos, "");
                            }
                        });
                    }
                });
                break;

            case R.id.iv_close_check:
                Activity preActivity = ActivityStack.getInstance().getPreviousActivity();
                // When this screen was reached from ScanCodeCheckActivity or InputCheckActivity,
                // that screen is finished too, so closing does not land back on it.
                if ((preActivity instanceof ScanCodeCheckActivity) || (preActivity instanceof InputCheckActivity)) {
                    ActivityStack.getInstance().finishActivity(preActivity);
                }
                ActivityStack.getInstance().finishActivity(this);
                break;
        }
    }
}
