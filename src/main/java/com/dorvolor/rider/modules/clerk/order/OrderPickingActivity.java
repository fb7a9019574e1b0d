/*
 * Lets a clerk sort the goods of one order and then close the sorting step. The presenter created
 * in initData loads the order named by the "orderNo" extra and returns it through showGoodsDetail.
 * That method fills the header, adds the goods to the adapter's list and shows either the ll_box
 * group or the completion button. Tapping a child view in a goods row opens
 * OrderApplyOutOfStockActivity for that row, and a matching result marks the row as lacking stock.
 * Each action button confirms through one shared dialog before calling the presenter, and
 * onStatusChanged closes the screen.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.OrderGoodsRefundAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.OrderGoodsBean;
import com.dorvolor.rider.modules.clerk.order.center.OrderActionService;
import com.dorvolor.rider.modules.clerk.order.center.OrderPresenter;
import com.dorvolor.rider.modules.clerk.order.view.OrderDetailView;
import com.dorvolor.rider.utils.ClipboardUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.view.ConfirmDialog2;

import java.util.ArrayList;
import java.util.List;

public class OrderPickingActivity extends BaseActivity implements OrderDetailView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_down_time)
    TextView tvDownTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_picking_compete)
    TextView tvPickingCompete;
    @BindView(R.id.ll_box)
    LinearLayout lBox;
    private OrderGoodsRefundAdapter adapter;
    private List<OrderGoodsBean.DetailsBean> goodsDetails;
    private String orderNo;//订单号
    private String phone;//收货人电话
    private ConfirmDialog2 confirmDialog;
    private OrderActionService presenter;
    /**
     * Whole order as loaded, passed on to the out-of-stock screen. Rows exist only after
     * showGoodsDetail, so it is set by the time a row is tapped.
     */
    private OrderGoodsBean orderGoods;
    /**
     * Row last tapped, remembered so onActivityResult knows which row to update.
     */
    private int selectedPosition;

    @Override
    protected int getLayoutId() {
        return 2131427387;
    }

    @Override
    protected void initView() {
        // Relies on initData having already created presenter.
        String orderNo = getIntent().getStringExtra("orderNo");
        presenter.getOrderDetails(orderNo);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        goodsDetails = new ArrayList<>();
        handleBackExit();
        presenter = new OrderPresenter(this, this, loadingHelper);
        // Created up front here, since every button on this screen goes through it.
        confirmDialog = new ConfirmDialog2(this);
    }

    /**
     * RecyclerView
     */
    private void handleBackExit() {
        adapter = new OrderGoodsRefundAdapter(goodsDetails);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // Fires for clicks on child views inside a row; the row index and the whole order are sent
        // along under request code 100.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                ActivityStack.getInstance().startActivityForResult2(new Intent(OrderPickingActivity.this, OrderApplyOutOfStockActivity.class)
                        .putExtra("bean", orderGoods)
                        .putExtra("position", selectedPosition)
                        , 100);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 100; any other result, including a
        // cancel, leaves the row unchanged.
        if (requestCode == 100 && resultCode == 100) {
            // Sets only that row's lack-stock status to 1 and redraws just that row.
            goodsDetails.get(selectedPosition).setLackStockStatus(1);
            adapter.notifyItemChanged(selectedPosition);
        }
    }

    @OnClick({R.id.tv_phone, R.id.tv_copy, R.id.tv_ji_shi_da,R.id.tv_self_ctstore, R.id.tv_picking_compete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_self_ctstore:
                //订单使用到店自提
                SpannableStringBuilder builder = new SpannableStringBuilder("你确定订单使用到店自提吗?");
                // The span runs from index 7 up to but not including 10, so "到店自" takes the
                // colour; selfCtstore is sent only from the confirm callback.
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(2131099692)), 7, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                confirmDialog.display(recycler, builder, new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        presenter.selfCtstore(orderNo);
                    }
                });
                break;
            case R.id.tv_ji_shi_da:

                SpannableStringBuilder builder2 = new SpannableStringBuilder("你确定订单使用同城配送吗?");
                // Same span range, here colouring "同城配"; confirming calls completePicking, the
                // same request the completion button sends.
                builder2.setSpan(new ForegroundColorSpan(getResources().getColor(2131099853)), 7, 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                confirmDialog.display(recycler, builder2, new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        presenter.completePicking(orderNo);
                    }
                });
                break;
            case R.id.tv_copy:
                ClipboardUtils.copy(orderNo);
                break;
            case R.id.tv_picking_compete:
                // Plain text confirm; the request is sent only from the callback.
                confirmDialog.display(recycler, "你确定完成吗？", new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        presenter.completePicking(orderNo);
                    }
                });
                break;
            case R.id.tv_phone:
                // The receiver phone is used as loaded, without the separator replacement or
                // length cut of the details screen.
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                confirmDialog.display(recycler, getString(2131624066) + " " + phone, new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        // The call is placed only when checkCallPermission returns true.
                        if (PermissionUtils.checkCallPermission(OrderPickingActivity.this)) {
                            PhoneUtils.call(OrderPickingActivity.this, phone);
                        }
                    }
                });
                break;
        }
    }

    /**
     * 订单状态变更后关闭页面
     */
    @Override
    public void onStatusChanged(String msg) {
        // Any status change reported by the presenter closes the screen; msg is not shown.
        finish();
    }

    @Override
    public void showGoodsDetail(OrderGoodsBean orderGoods) {
        // Stored first so row clicks can forward the whole order.
        this.orderGoods = orderGoods;
        tvReceiverName.setText(orderGoods.getReciverName());
        tvPhone.setText(orderGoods.getReciverPhone());
        tvReceiverAddress.setText(orderGoods.getReciverAddress());
        tvOrderNo.setText("订单号: " + orderGoods.getOrderNo());

        tvDownTime.setText("下单时间: " + orderGoods.getOrderTime());
        // A missing pay time shows as nothing after the label, instead of the text "null".
        String payTime = orderGoods.getPayTime() == null ? "" : orderGoods.getPayTime();
        tvPayTime.setText("付款时间: " + payTime);

        orderNo = orderGoods.getOrderNo();
        phone = orderGoods.getReciverPhone();

        // A null goods list leaves the rows empty; otherwise the goods are appended to the
        // adapter's list.
        if (orderGoods.getDetails() != null) {
            goodsDetails.addAll(orderGoods.getDetails());
            adapter.notifyDataSetChanged();
        }
        // Only one of the two is made visible here: the ll_box group when platform is 1 and
        // express type is 2, otherwise the completion button.
        if (orderGoods.getPlatform() == 1 && orderGoods.getExpressType() == 2) {

            lBox.setVisibility(View.VISIBLE);
        } else {

            tvPickingCompete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getTitleText() {
        return "分拣订单";
    }
}
