/*
 * Shows a rider leader the full details of one delivery task, lets them call or copy customer
 * data, and lets them mark missing stock per item. initData creates the confirm dialog, a
 * TaskPresenter that reports to this activity, and the shared details list with its adapter.
 * initView then requests the task using the intent's "orderNo" extra. The presenter answers
 * through showTaskDetails, which fills the header, the item list, the customer block and the
 * optional notes. It also answers through onTaskChanged, which closes the screen. Item child
 * clicks open an OrderLackDialog, and the choice is written back into the tapped item.
 */
package com.dorvolor.rider.modules._rider_leader.order;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.TaskDetailsAdapter2;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.callback.PositionCallback;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.TaskDetailsBean;
import com.dorvolor.rider.modules._rider.task.presenter.TaskActions;
import com.dorvolor.rider.modules._rider.task.presenter.TaskPresenter;
import com.dorvolor.rider.modules._rider.task.view.TaskDetailsView;
import com.dorvolor.rider.utils.ClipboardUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.OrderLackDialog;

import java.util.ArrayList;
import java.util.List;

public class RiderLeaderOrderDetailsActivity extends BaseActivity implements TaskDetailsView {

    @BindView(android.support.design.R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_receiver_user)
    TextView tvReceiverUser;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_receiver_time)
    TextView tvReceiverTime;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.TvReceiverUser)
    TextView TvReceiverUser;
    @BindView(R.id.TvPhone)
    TextView TvPhone;
    @BindView(R.id.TvReceiverTime)
    TextView TvReceiverTime;
    @BindView(R.id.TvReceiverAddress)
    TextView TvReceiverAddress;
    @BindView(R.id.LBuyerMsg)
    LinearLayout LBuyerMsg;
    @BindView(R.id.tv_buyer_msg)
    TextView tvBuyerMsg;
    @BindView(R.id.lSellerMsg)
    LinearLayout lSellerMsg;
    @BindView(R.id.tv_seller_msg)
    TextView tvSellerMsg;
    @BindView(R.id.tv_is_presale)
    TextView tvIsPresale;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_rider_name)
    TextView tvRiderName;
    @BindView(R.id.tv_rider_phone)
    TextView tvRiderPhone;
    @BindView(R.id.lTime)
    LinearLayout lTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.lDeliveryError)
    LinearLayout lDeliveryError;
    @BindView(R.id.tv_delivery_error)
    TextView tvDeliveryError;
    @BindView(R.id.lRiderReport)
    LinearLayout lRiderReport;
    @BindView(R.id.tv_rider_report)
    TextView tvRiderReport;
    @BindView(R.id.lRiderRemark)
    LinearLayout lRiderRemark;
    @BindView(R.id.tv_rider_remark)
    TextView tvRiderRemark;

    /**
     * Reused for every call confirmation; it is created once in initData.
     */
    private ConfirmDialog2 confirmPopup;
    /**
     * Set only by showTaskDetails, so it holds no number until the task details have arrived.
     */
    private String receiverPhone;
    /**
     * Item list shared by reference with the adapter; showTaskDetails appends to it and lack-stock
     * callbacks edit its entries in place.
     */
    private List<TaskDetailsBean.DetailsBean> details;
    private TaskDetailsAdapter2 adapter;
    private TaskActions presenter;
    /**
     * Created lazily on the first item child click and then reused.
     */
    private OrderLackDialog lackStockPopup;

    /**
     * Builds the item adapter around details and wires the lack-stock dialog. It must run after
     * details is assigned, because the adapter wraps that list instance.
     */
    private void handleBackExit() {
        adapter = new TaskDetailsAdapter2(details);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Built on first use with the activity's loadingHelper, so later taps reuse the
                // same dialog.
                if (lackStockPopup == null)
                    lackStockPopup = new OrderLackDialog(RiderLeaderOrderDetailsActivity.this, loadingHelper);
                // The dialog is anchored to the recycler and given the tapped item's id; its
                // callback returns the selected position value.
                lackStockPopup.show(recycler, details.get(position).getId(), new PositionCallback() {
                    @Override
                    public void onPositionChanged(int mPosition) {
                        // position is the tapped row captured from the click, so only that row's
                        // status changes and only that row is redrawn. For example, a choice of 2
                        // on row 0 sets row 0's lackStockStatus to 2.
                        details.get(position).setLackStockStatus(mPosition);
                        RiderLeaderOrderDetailsActivity.this.adapter.notifyItemChanged(position);
                    }
                });
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rider_order_details_layout;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.order_detail);
    }

    @Override
    protected void initView() {
        // presenter is created in initData, so this depends on initData having run first.
        presenter.getTaskDetails(getIntent().getStringExtra("orderNo"));
    }

    @Override
    public void onTaskChanged(String orderNo) {
        // A finished action closes the screen.
        ActivityStack.getInstance().finishActivity(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        confirmPopup = new ConfirmDialog2(this);
        // The presenter reports results to this activity through the TaskDetailsView methods
        // showTaskDetails and onTaskChanged.
        presenter = new TaskPresenter(this, this, loadingHelper);
        details = new ArrayList<>();
        // Must follow the list creation above, since the adapter is built around details.
        handleBackExit();
    }

    @OnClick({R.id.tv_phone, R.id.tv_order, R.id.tv_copyNo, R.id.tv_copyPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                // The dialog text joins the localized call label with the receiver phone. Dialling
                // happens only when the user confirms and the call permission check passes.
                confirmPopup.display(recycler, getString(R.string.call) + " " + receiverPhone, new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        if (PermissionUtils.checkCallPermission(RiderLeaderOrderDetailsActivity.this))
                            PhoneUtils.callPhone(RiderLeaderOrderDetailsActivity.this, receiverPhone);
                    }
                });
                break;
            case R.id.tv_order:
                // The order number text and the copy button both copy the intent's order number,
                // not the displayed text.
                ClipboardUtils.copy(getIntent().getStringExtra("orderNo"));
                break;
            case R.id.tv_copyNo:
                ClipboardUtils.copy(getIntent().getStringExtra("orderNo"));
                break;
            case R.id.tv_copyPhone:
                // Copies whatever showTaskDetails last stored, which is the same number shown in
                // tvPhone.
                ClipboardUtils.copy(receiverPhone);
                break;
        }
    }

    /******
     * 获取任务详情success
     */
    @Override
    public void showTaskDetails(TaskDetailsBean taskDetailsBean) {
        tvState.setText(taskDetailsBean.getDeliveryStatusName());// 订单状态
        tvOrder.setText(getIntent().getStringExtra("orderNo"));// 订单号
        tvTotalPrice.setText(String.valueOf(taskDetailsBean.getTotalFee()));// 订单总金额
        // With no courier assigned, the rider name and phone pair is reused to show the order
        // placement time. With a courier, the pay time row is revealed and the pair shows the
        // courier's name and phone.
        if (TextUtils.isEmpty(taskDetailsBean.getCourierName())) {// 接单人名称
            tvRiderName.setText("下单时间:");
            tvRiderPhone.setText(taskDetailsBean.getPlaceOrderTime());
        } else {
            lTime.setVisibility(View.VISIBLE);// 赋值时间
            tvTime.setText(String.valueOf(taskDetailsBean.getPayTime()));
            tvRiderName.setText(taskDetailsBean.getCourierName() + ":");
            tvRiderPhone.setText(taskDetailsBean.getCourierPhone());
        }
        // Appends rather than replaces, so a second delivery of details would list the items
        // twice; notifyDataSetChanged then redraws the whole list.
        details.addAll(taskDetailsBean.getDetails());// 商品info
        adapter.notifyDataSetChanged();
        tvTotalCount.setText(String.valueOf(taskDetailsBean.getNum()));// 商品总数
        tvReceiverUser.setText(taskDetailsBean.getReceiverName());// 顾客名称
        tvReceiverAddress.setText(taskDetailsBean.getReceiverAddress());// 顾客地址
        // Kept for the call and copy-phone actions in onViewClicked.
        receiverPhone = taskDetailsBean.getReceiverPhone();
        tvPhone.setText(taskDetailsBean.getReceiverPhone());// 顾客电话
        tvReceiverTime.setText(taskDetailsBean.getDeliveryEndTime());// 送达时间
        tvStoreName.setText(taskDetailsBean.getStoreName());// 店名
        // The optional sections are only ever switched to visible here and never hidden, so their
        // default visibility comes from the layout.
        if (!TextUtils.isEmpty(taskDetailsBean.getSellerMsg())) {// 商家留言
            lSellerMsg.setVisibility(View.VISIBLE);
            tvSellerMsg.setText(taskDetailsBean.getSellerMsg());
        }
        if (!TextUtils.isEmpty(taskDetailsBean.getRemark())) {// 买家留言
            LBuyerMsg.setVisibility(View.VISIBLE);
            tvBuyerMsg.setText(taskDetailsBean.getRemark());
        }
        // Only the value 1 shows the presale tag; any other value leaves the tag as laid out.
        if (taskDetailsBean.getIsPresale() == 1)// 是否是预售单
            tvIsPresale.setVisibility(View.VISIBLE);

        // 派送异常说明
        if (!TextUtils.isEmpty(taskDetailsBean.getDeliveryErrorMsg())) {
            lDeliveryError.setVisibility(View.VISIBLE);
            tvDeliveryError.setText(taskDetailsBean.getDeliveryErrorMsg());
        }
        // 骑士上报内容
        if (!TextUtils.isEmpty(taskDetailsBean.getHorsemanSentContent())) {
            lRiderReport.setVisibility(View.VISIBLE);
            tvRiderReport.setText(taskDetailsBean.getHorsemanSentContent());
        }
        // 骑士上报说明
        if (!TextUtils.isEmpty(taskDetailsBean.getHorsemanSentRemark())) {
            lRiderRemark.setVisibility(View.VISIBLE);
            tvRiderRemark.setText(taskDetailsBean.getHorsemanSentRemark());
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.show("未获得拨打电话权限，无法拨号");
    }
}
