/*
 * Shows one order's full details to a clerk and offers actions on it. initData builds the goods
 * list and its adapter, then the OrderPresenter; initView then asks the presenter for the order
 * named by the "orderNo" intent extra. The result comes back through showGoods, which fills every
 * text field and stores the order number, receiver phone, courier phone and order type.
 * onViewClicked uses those stored values to call the receiver or courier, copy the order number,
 * print through the presenter, or open ApplyWorkHandleActivity.
 */
package com.dorvolor.rider.modules.clerk.order;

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

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.OrderGoodsAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.OrderGoodsBean;
import com.dorvolor.rider.modules.clerk.order.center.OrderActionService;
import com.dorvolor.rider.modules.clerk.order.center.OrderPresenter;
import com.dorvolor.rider.modules.clerk.order.view.OrderGoodsView;
import com.dorvolor.rider.modules.clerk.workorder.ApplyWorkHandleActivity;
import com.dorvolor.rider.utils.ClipboardUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.ConfirmDialog2;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类描述了办事员角色的订单详情
 */
public class OrderDetailsActivity extends BaseActivity implements OrderGoodsView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;//标题
    @BindView(R.id.toolbar)
    Toolbar toolbar;//界面顶部控件
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;//订单状态
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;//收货人
    @BindView(R.id.tv_phone)
    TextView tvPhone;//收货人电话
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;//收货人地址
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;//订单编号
    @BindView(R.id.tv_name)
    TextView tvName;//买家
    @BindView(R.id.recycler)
    RecyclerView recycler;//商品详情列表
    @BindView(R.id.tv_freight)
    TextView tvFreight;//快递费
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;//配送时间
    @BindView(R.id.tv_buyer_essage)
    TextView tvBuyerEssage;//买家留言
    @BindView(R.id.tv_offer)
    TextView tvOffer;//优惠金额
    @BindView(R.id.tv_shop)
    TextView tvShop;//店铺名称
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;//付款时间
    @BindView(R.id.tv_down_time)
    TextView tvDownTime;//下单时间
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;//需付款金额
    @BindView(R.id.tv_need_pay_pre)
    TextView _needPay;//已付，未付
    @BindView(R.id.tv_pick_status)
    TextView tvPickStatus;//拣配状态
    @BindView(R.id.tv_send_status)
    TextView tvSendStatus;//配送状态
    @BindView(R.id.tv_send_type)
    TextView tvSendType;//配送方式
    @BindView(R.id.tv_send_user)
    TextView tvSendUser;//配送员
    @BindView(R.id.tv_send_phone)
    TextView tvSendPhone;//配送员电话
    @BindView(R.id.tv_send_time_pre)
    TextView _tvSendTime;//配送时间标签
    @BindView(R.id.tv_apply_handle)
    TextView tvApplyHandle;//申请处理

    /**
     * Backing list handed to the adapter in handleBackExit; showGoods adds to this same list, so
     * the adapter shows the new rows after notifyDataSetChanged.
     */
    private List<OrderGoodsBean.DetailsBean> goodsDetails;
    private OrderGoodsAdapter adapter;
    /**
     * Created on the first tap of either phone field and then reused by both.
     */
    private ConfirmDialog2 confirmDialog;
    private String orderNo;//订单号
    /**
     * Receiver phone after '_' and ',' were replaced by "转"; the first receiver-phone tap cuts it
     * to 11 characters and keeps the cut value.
     */
    private String phone;//收货人电话
    @BindView(R.id.tv_printer)
    TextView tvPrinter;//打印单据
    /**
     * Created in initData; every server request of this screen goes through it.
     */
    private OrderActionService presenter;//订单控制器
    /**
     * Empty string rather than null when the order has no courier phone, so the courier-phone tap
     * returns early.
     */
    private String courierPhone;//配送员电话

    @Override
    protected int getLayoutId() {
        return 2131427386;
    }

    /**
     * Relies on initData having already created presenter. The local orderNo only feeds the
     * request; the field of that name is filled later by showGoods from the loaded order.
     */
    @Override
    protected void initView() {
        String orderNo = getIntent().getStringExtra("orderNo");
        //获取订单详情
        presenter.getOrderDetails(orderNo);
    }

    //订单类型
    private int orderType;

    /**
     * Order matters: the list must exist before handleBackExit passes it to the adapter. The
     * presenter receives this activity as its view, so results arrive in showGoods and onPrinted.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        goodsDetails = new ArrayList<>();
        handleBackExit();
        presenter = new OrderPresenter(this, this, loadingHelper);
    }

    /**
     * RecyclerView
     */
    private void handleBackExit() {
        // The adapter wraps goodsDetails directly instead of a copy of it.
        adapter = new OrderGoodsAdapter(goodsDetails);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the layout manager size the list from its items.
        layoutManager.setAutoMeasureEnabled(true);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass its scroll events to a scrolling
        // parent.
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);
    }

    /**
     * Fills the whole screen from one loaded order; a null bean leaves the screen as it was.
     */
    @Override
    public void showGoods(OrderGoodsBean bean) {
        if (bean == null) {
            return;
        }
        // Appends to the adapter's list and redraws all rows.
        goodsDetails.addAll(bean.getDetails());
        adapter.notifyDataSetChanged();
        //订单类型
        orderType = bean.getOrderTypeNew();
        //获取订单状态
        tvOrderStatus.setText(bean.getStatusName());
        //获取接收人名字
        tvReceiverName.setText(bean.getReciverName());
        //获取接收人地址
        tvReceiverAddress.setText(bean.getReciverAddress());
        //获取订单ID
        orderNo = bean.getOrderNo();
        //获取收货人电话
        phone = bean.getReciverPhone();
        // Example: a receiver phone "12345678901_8" is shown as "12345678901转8"; a string with
        // neither character is left as it is.
        if (phone.contains("_") || phone.contains(",")) {
            phone = phone.replaceAll("_|,", "转");
        }
        tvPhone.setText(phone);
        //订单号
        tvOrderNo.setText("订单号: " + bean.getOrderNo());
        // A missing pay time shows as nothing after the label, instead of the text "null" that
        // string concatenation would produce.
        String pay_time = bean.getPayTime() == null ? "" : bean.getPayTime();
        //付款时间
        tvPayTime.setText("付款时间: " + pay_time);
        //下单时间
        tvDownTime.setText("下单时间: " + bean.getOrderTime());
        //买家名称
        tvName.setText(bean.getBuyerName());
        //店铺名称
        tvShop.setText(bean.getStoreName());
        //快递费
        tvFreight.setText("￥ " + bean.getExpressFee());
        //配送时间
        tvSendTime.setText(bean.getDeliveryEndTime());
        //买家留言
        tvBuyerEssage.setText(TextUtils.isEmpty(bean.getBuyerRemark()) ? "无"
                : bean.getBuyerRemark());
        //折扣
        tvOffer.setText(String.valueOf(bean.getDiscount()));
        //应付金额
        tvNeedPay.setText("￥ " + String.valueOf(bean.getPayment()));
        //拣配状态
        tvPickStatus.setText(bean.getSortStatusName());
        //配送状态
        tvSendStatus.setText(TextUtils.isEmpty(bean.getDeliveryStatusName()) ? "无"
                : bean.getDeliveryStatusName());
        //配送方式
        tvSendType.setText(TextUtils.isEmpty(bean.getDeliveryTypeName()) ? "无"
                : bean.getDeliveryTypeName());
        //配送员
        tvSendUser.setText(TextUtils.isEmpty(bean.getCourierName()) ? "无"
                : bean.getCourierName());
        //配送员电话
        tvSendPhone.setText(TextUtils.isEmpty(bean.getCourierPhone()) ? "无"
                : bean.getCourierPhone());
        // Kept apart from the displayed text, which shows "无" when the phone is empty.
        courierPhone = TextUtils.isEmpty(bean.getCourierPhone()) ? "" : bean.getCourierPhone();
        // Status 0 switches the amount label to the to-pay wording and hides the print button. Any
        // other status uses the paid wording and leaves the printer's visibility as the layout set
        // it.
        if (bean.getStatus() == 0) {
            _needPay.setText("需付款: ");
            tvPrinter.setVisibility(View.GONE);
        } else {
            _needPay.setText("已付款: ");
        }
        //自提订单显示自提时间
        if (bean.getHorsemanDeliveryType() != null
                && bean.getHorsemanDeliveryType() == 5) {
            // Only the label changes; the time shown stays the delivery end time set above.
            _tvSendTime.setText("自提时间:");
        }

        //特定状态下可以申请订单问题处理
        if(bean.getStatus() == 2 || bean.getStatus() == 3 || bean.getStatus()==5){
            tvApplyHandle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One handler for five views; the generated binding forwards each of their clicks here, and
     * the switch picks the action by view id.
     */
    @OnClick({R.id.tv_phone, R.id.tv_copy, R.id.tv_printer, R.id.tv_send_phone,R.id.tv_apply_handle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // orderType, stored in showGoods, travels under the key "isJishida" together with the
            // order number.
            case R.id.tv_apply_handle:
                //订单问题处理
                ActivityStack.getInstance().startActivity(
                        new Intent(this, ApplyWorkHandleActivity.class)
                                .putExtra("orderNo", orderNo)
                                .putExtra("isJishida", orderType));//订单类型
                break;
            case R.id.tv_copy:
                // Uses the order number field set in showGoods.
                ClipboardUtils.copy(orderNo);
                break;
            case R.id.tv_phone:
                // Nothing happens until a receiver phone is known.
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog2(this);
                }
                // Example: "12345678901转8" (13 characters) becomes "12345678901". The cut value is
                // written back to the field, so it is both what the dialog shows and what gets
                // dialled.
                phone = phone.length() > 11 ? phone.substring(0, 11) : phone;
                // The call is placed from the dialog callback, and only when checkCallPermission
                // returns true.
                confirmDialog.display(recycler, getString(2131624066) + " " + phone, new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        if (PermissionUtils.checkCallPermission(OrderDetailsActivity.this)) {
                            PhoneUtils.call(OrderDetailsActivity.this, phone);
                        }
                    }
                });
                break;
            case R.id.tv_printer:
                // onPrinted is the view callback that reports a successful print.
                presenter.printOrder(orderNo);
                break;
            case R.id.tv_send_phone:
                // The courier phone is used as stored, with no separator replacement or
                // 11-character cut.
                if (TextUtils.isEmpty(courierPhone)) {
                    return;
                }
                if (confirmDialog == null) {
                    confirmDialog = new ConfirmDialog2(this);
                }
                confirmDialog.display(recycler, getString(2131624066) + " " + courierPhone, new RefreshCallback() {
                    @Override
                    public void onRefresh() {
                        if (PermissionUtils.checkCallPermission(OrderDetailsActivity.this)) {
                            PhoneUtils.call(OrderDetailsActivity.this, courierPhone);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onPrinted() {
        // Only success has a message on this screen.
        ToastUtils.show("打印成功");
    }

    @Override
    protected String getTitleText() {
        return "订单详情";
    }
}
