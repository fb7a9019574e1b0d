/*
 * Shows one home-delivery order's details and drives its actions: calling the receiver or courier,
 * printing or writing off, applying for a work order, confirming returned goods and merchant
 * refunds. The presenter is built in initData from the intent's order number and refund flag. It
 * subscribes in onResume, unsubscribes in onStop, and calls back into showOrderDetail,
 * showRefundGoods, setRefreshing and onPrinted. Goods are flattened into one list for the adapter:
 * type 1 rows for goods, type 2 rows for their presents, and type 3 refund rows inserted or
 * removed on demand. A refund runs from the refund button to loadRefundGoods, then
 * RefundGoodsPopup, then showRefundConfirm, which posts RefundConfirm, whose Confirm callback
 * applies the refund.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.ToHomeOrderAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.ViewCallback;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.callback.RefundCallback;
import com.dorvolor.rider.data.CanRefundGoodBean;
import com.dorvolor.rider.data.OrderCenterDetailsBean;
import com.dorvolor.rider.data.OrderCenterRefundDetailsBean;
import com.dorvolor.rider.data.RefundEntity;
import com.dorvolor.rider.data.ToHomeOrderDetailsItemBean;
import com.dorvolor.rider.data._enum.OrderPlatForm;
import com.dorvolor.rider.modules.clerk.order.center.OrderDetailPresenter;
import com.dorvolor.rider.modules.clerk.order.center.OrderDetailPresenterImpl;
import com.dorvolor.rider.modules.clerk.order.center.OrderDetailView;
import com.dorvolor.rider.modules.clerk.workorder.ApplyWorkHandleActivity;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.BarCodeUtils;
import com.dorvolor.rider.utils.ClipboardUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.utils.ToastUtils;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.RefundGoodsPopup;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 到家订单详情
 */
public class ToHomeOrderDetailsActivity extends BaseActivity implements OrderDetailView {

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  /**
   * Package-private because RefundConfirm anchors its dialogs on it.
   */
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.tv_order_status)
  TextView tvOrderStatus;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_sure_return)
  TextView tvSureReturn;
  @BindView(R.id.tv_hope_time)
  TextView tvHopeTime;
  @BindView(R.id.tv_send_status)
  TextView tvSendStatus;
  @BindView(R.id.tv_send_type)
  TextView tvSendType;
  @BindView(R.id.tv_send_user)
  TextView tvSendUser;
  @BindView(R.id.tv_send_phone)
  TextView tvSendPhone;
  @BindView(R.id.tv_order_no)
  TextView tvOrderNo;
  @BindView(R.id.tv_receiver_name)
  TextView tvReceiverName;
  @BindView(R.id.tv_buyer_msg)
  TextView tvBuyerMsg;
  @BindView(R.id.tv_receiver_address)
  TextView tvReceiverAddress;
  @BindView(R.id.l_buyer_msg)
  LinearLayout lBuyerMsg;
  @BindView(R.id.recycler)
  RecyclerView recycler;
  @BindView(R.id.tv_num_good_count)
  TextView tvNumGoodCount;
  @BindView(R.id.tv_good_offer)
  TextView tvGoodOffer;
  @BindView(R.id.tv_coupon_offer)
  TextView tvCouponOffer;
  @BindView(R.id.tv_action_offer)
  TextView tvActionOffer;
  @BindView(R.id.tv_freight)
  TextView tvFreight;
  @BindView(R.id.tv_real_price)
  TextView tvRealPrice;
  @BindView(R.id.tv_pay_type)
  TextView tvPayType;
  @BindView(R.id.tv_order_time)
  TextView tvOrderTime;
  @BindView(R.id.iv_code)
  ImageView ivCode;
  @BindView(R.id.tv_printer)
  TextView tvPrinter;
  @BindView(R.id.l_code)
  LinearLayout lCode;
  @BindView(R.id.tv_apply_handle)
  TextView tvApplyHandle;
  @BindView(R.id.tv_refund)
  TextView tvRefund;
  @BindView(R.id.tv_voucher_offer)
  TextView tvVoucherOffer;

  /**
   * Package-private because Confirm reaches it through RefundConfirm's activity reference to
   * submit the refund.
   */
  OrderDetailPresenter presenter;
  private ToHomeOrderAdapter adapter;
  /**
   * The adapter's backing list; it is mutated in place, and the adapter is then notified rather
   * than given a new list.
   */
  private List<ToHomeOrderDetailsItemBean> items;
  private LoadingDialog loadingDialog;
  private ConfirmDialog2 popup;
  private ConfirmDialog2 confirmPopup;
  private RefundGoodsPopup refundPopup;
  /**
   * Up to three decimals with trailing zeros dropped, e.g. 25.50 shows as "25.5" and 30.0 as "30".
   */
  DecimalFormat priceFormat = new DecimalFormat("#.###");

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_details;
  }

  @Override
  protected String getTitleText() {
    return "订单详情";
  }

  @Override
  protected void initView() {

  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // One dialog instance is reused for both dial confirmations.
    popup = new ConfirmDialog2(this);
    items = new ArrayList<>();
    loadingDialog = LoadingDialog.getInstance(this, "加载中...");
    // Sets up the recycler and adapter; it must run before the presenter can deliver details that
    // fill the list.
    handleBackExit();

    // The presenter is given the order number and an isRefund flag that defaults to 0 when the
    // extra is absent.
    presenter = new OrderDetailPresenterImpl(
      this, getIntent().getStringExtra("orderNo"),
      getIntent().getIntExtra("isRefund", 0));
  }

  @Override
  public void onSuccess(ViewCallback presenter) {
    // Replaces the presenter built in initData with the one passed in.
    this.presenter = (OrderDetailPresenter) presenter;
  }

  @Override
  public void onPrinted() {
    // Passing 1 switches the return button to its "returned" text, and after that tv_sure_return
    // clicks do nothing.
    showReturnButton(1);
  }


  /**
   * Despite its name, it only configures the goods list and the child-click handling for its rows.
   */
  private void handleBackExit() {
    adapter = new ToHomeOrderAdapter(items);
    //滑动不卡顿
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setSmoothScrollbarEnabled(true);
    manager.setAutoMeasureEnabled(true);
    recycler.setLayoutManager(manager);
    // Fixed size plus disabled nested scrolling let the list scroll with the page instead of
    // inside its own frame.
    recycler.setHasFixedSize(true);
    recycler.setNestedScrollingEnabled(false);

    recycler.setAdapter(adapter);
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        switch (view.getId()) {
          case R.id.iv_refund_action:
            // Only refund rows carry a refund item; tapping the icon copies that refund's ID.
            if (items.get(position).getRefundItem() != null) {
              ClipboardUtils.copy(items.get(position).getRefundItem().getRefundId());
            }
            break;
          case R.id.iv_show_refund:
            // Rows without a goods bean have nothing to expand.
            if (items.get(position).getBean() == null) return;
            if (items.get(position).getBean().isShowRefundItem()) {
              // 收起紧跟在该商品后的退款条目
              while (position + 1 < items.size() && items.get(position + 1).getRefundItem() != null) {
                items.remove(position + 1);
              }
              items.get(position).getBean().setShowRefundItem(false);
              adapter.notifyDataSetChanged();
            } else {
              OrderCenterDetailsBean.DetailsBean bean = items.get(position).getBean();
              // Refunds are inserted directly after the goods row, e.g. a goods row at position 2
              // with three refunds gets them at 3, 4 and 5.
              int size = bean.getOrderRefundDetailList().size();
              for (int curPosition = 0; curPosition < size; curPosition++) {
                // Type 3 marks a refund row for the adapter.
                items.add(position + curPosition + 1,
                  new ToHomeOrderDetailsItemBean(3, items.get(position).getBean().getOrderRefundDetailList().get(curPosition)));
              }
              items.get(position).getBean().setShowRefundItem(true);
              adapter.notifyDataSetChanged();
            }
            break;
        }
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Paired with unsubscribe in onStop, so the data loads again each time the screen returns to
    // the foreground.
    presenter.subscribe();
  }

  @Override
  protected void onStop() {
    super.onStop();
    presenter.unsubscribe();
  }

  @Override
  public void setRefreshing(boolean isVisible) {
    // The dialog is created in initData, and this guard covers calls made before that.
    if (loadingDialog == null) return;
    if (isVisible) loadingDialog.show();
    else loadingDialog.dismiss();
  }

  @Override
  public void onError2(String msg) {
    ToastUtils.showToast(msg);
  }

  @Override
  public void showOrderDetail(OrderCenterDetailsBean orderDetailsBean) {
    // The list is rebuilt from scratch, so any refund rows expanded earlier disappear on each
    // refresh.
    if (items.size() != 0) items.clear();
    if (orderDetailsBean != null) {
      for (int i = 0; i < orderDetailsBean.getDetails().size(); i++) {
        // Each goods row is followed by one type 2 row per present, e.g. two goods where the first
        // has one present give rows of types 1, 2, 1.
        items.add(new ToHomeOrderDetailsItemBean(1, orderDetailsBean.getDetails().get(i)));
        for (int j = 0; j < orderDetailsBean.getDetails().get(i).getPresentList().size(); j++) {
          items.add(new ToHomeOrderDetailsItemBean(2, orderDetailsBean.getDetails().get(i).getPresentList().get(j)));
        }
      }
      adapter.notifyDataSetChanged();
    }

    // A null detail leaves every header field as it was.
    if (orderDetailsBean == null) return;
    // The return-progress value picks the return button's state: -1 leaves it unchanged, 0 shows
    // it awaiting confirmation, and any other value shows it as returned.
    showReturnButton(orderDetailsBean.getDadaPeisongReturn());
    tvOrderStatus.setText(orderDetailsBean.getStatusName());
    tvHopeTime.setText(orderDetailsBean.getDeliveryEndTime());
    tvSendStatus.setText(TextUtils.isEmpty(orderDetailsBean.getDeliveryStatusName()) ? "无" : orderDetailsBean.getDeliveryStatusName());
    tvSendType.setText(TextUtils.isEmpty(orderDetailsBean.getDeliveryTypeName()) ? "无" : orderDetailsBean.getDeliveryTypeName());
    tvSendUser.setText(TextUtils.isEmpty(orderDetailsBean.getCourierName()) ? "无" : orderDetailsBean.getCourierName());
    tvSendPhone.setText(TextUtils.isEmpty(orderDetailsBean.getCourierPhone()) ? "" : orderDetailsBean.getCourierPhone());
    tvOrderNo.setText(orderDetailsBean.getOrderNo());
    tvReceiverName.setText(orderDetailsBean.getReciverName());
    String phone = orderDetailsBean.getReciverPhone();
    // Underscores and commas in the receiver phone become 转 for display, e.g. "13800000000_123"
    // shows as "13800000000转123".
    if (phone.contains("_") || phone.contains(",")) {
      phone = phone.replaceAll("_|,", "转");
    }
    tvPhone.setText(phone);
    tvReceiverAddress.setText(orderDetailsBean.getReciverAddress());
    tvBuyerMsg.setText(!TextUtils.isEmpty(orderDetailsBean.getBuyerRemark()) ? orderDetailsBean.getBuyerRemark() : "无");
    tvGoodOffer.setText("￥ " + orderDetailsBean.getProductDiscount());
    tvCouponOffer.setText("￥ " + orderDetailsBean.getCouponDiscount());
    tvActionOffer.setText("￥ " + orderDetailsBean.getActivityDiscount());
    tvFreight.setText("￥ " + orderDetailsBean.getExpressFee());
    tvRealPrice.setText("￥ " + orderDetailsBean.getPayment());
    tvPayType.setText(orderDetailsBean.getPayTypeName());
    tvOrderTime.setText(orderDetailsBean.getOrderTime());
    tvVoucherOffer.setText("￥ " + orderDetailsBean.getThirdPayDiscount());
    // Example with num 3 and total 25.5: "共3件,商品合计￥25.5"; the first span colours index 1 to 2 (the
    // count), and the second starts at 1 + 8 = 9, right after ￥, colouring the amount.
    String all = "共" + orderDetailsBean.getNum() + "件,商品合计￥" + priceFormat.format(orderDetailsBean.getTotalPrice());
    SpannableStringBuilder builder = new SpannableStringBuilder(all);
    builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.key_color)),
      1, String.valueOf(orderDetailsBean.getNum()).length() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
    builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.key_color)),
      String.valueOf(orderDetailsBean.getNum()).length() + 8, all.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

    tvNumGoodCount.setText(builder);

    // The work-order button is shown only for statuses 2, 3 and 5; it is not hidden again here.
    if (orderDetailsBean.getStatus() == 2 || orderDetailsBean.getStatus() == 3
      || orderDetailsBean.getStatus() == 5) {
      tvApplyHandle.setVisibility(View.VISIBLE);
    }

    // The refund button is hidden unless the detail allows it and the platform is one of MINPRO,
    // WECHAT or ALIPAY.
    if (!orderDetailsBean.isShowRefundBtn()
      || (orderDetailsBean.getPlatform() != OrderPlatForm.MINPRO.type && orderDetailsBean.getPlatform() != OrderPlatForm.WECHAT.type
      && orderDetailsBean.getPlatform() != OrderPlatForm.ALIPAY.type)) {
      tvRefund.setVisibility(View.GONE);
    }

    if (orderDetailsBean.isShowBarCode()) {
      // The barcode encodes the order number, with its size taken from dimension resources
      // converted to pixels.
      Bitmap bitmap =
        BarCodeUtils.createBarCode(this, orderDetailsBean.getOrderNo(), (int) getResources().getDimension(R.dimen.dp_210),
          (int) getResources().getDimension(R.dimen.dp_65), true);
      ivCode.setImageBitmap(bitmap);
      lCode.setVisibility(View.VISIBLE);
    }

    // INVISIBLE rather than GONE keeps the print button's space in the layout.
    tvPrinter.setVisibility(orderDetailsBean.isShowPrintBtn() ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void showRefundDetail(OrderCenterRefundDetailsBean orderDetailsBean) {

  }

  @Override
  public void showRefundGoods(CanRefundGoodBean canRefundGoodBean) {
    // Created once and reused for each later refund attempt.
    if (refundPopup == null) {
      refundPopup = new RefundGoodsPopup(this);
    }

    refundPopup.show(toolbar, canRefundGoodBean, new RefundCallback() {
      @Override
      public void onRefundLoaded(String orderNo, List<RefundEntity> refunds) {
        showRefundConfirm(orderNo, refunds);
      }
    });
  }

  public void showRefundConfirm(String orderNo, List<RefundEntity> refunds) {
    // The Handler posts to the current thread's looper, so RefundConfirm runs 100 ms after this
    // callback returns and checks then whether the activity is finishing.
    new Handler().postDelayed(new RefundConfirm(this, refunds, orderNo), 100);
  }

  /**
   * One handler covers every clickable ID listed, and switches on the view ID.
   */
  @OnClick({R.id.tv_apply_handle, R.id.tv_printer, R.id.tv_refund, R.id.tv_phone, R.id.tv_send_phone, R.id.tv_sure_return, R.id.tv_copy})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_copy:
        ClipboardUtils.copy(presenter.getOrderNo());
        break;
      case R.id.tv_apply_handle:
        // The work-order screen receives the order number and the order's new type value as
        // "isJishida".
        ActivityStack.getInstance().startActivity(new Intent(this, ApplyWorkHandleActivity.class)
          .putExtra("orderNo", presenter.getOrderNo()).putExtra("isJishida", presenter.getOrderDetail().getOrderTypeNew()));
        break;
      case R.id.tv_printer:
        presenter.writeOff();
        break;
      case R.id.tv_refund:
        // Starts the refund flow; the presenter's result comes back through showRefundGoods.
        presenter.loadRefundGoods(-1);
        break;
      case R.id.tv_send_phone:
        final String courierPhone = presenter.getCourierPhone();
        // With no courier phone, no dialog is shown.
        if (TextUtils.isEmpty(courierPhone)) return;
        popup.display(recycler, getString(R.string.string_dial) + " " + courierPhone, new RefreshCallback() {
          @Override
          public void onRefresh() {
            // The call is placed only if the permission check passes when the user confirms.
            if (PermissionUtils.checkCallPermission(ToHomeOrderDetailsActivity.this)) PhoneUtils.callPhone(ToHomeOrderDetailsActivity.this, courierPhone);
          }
        });
        break;
      case R.id.tv_phone:
        final String phone = presenter.getReceiverPhone();
        if (TextUtils.isEmpty(phone)) return;
        // Only the first 11 characters are dialled, while the dialog shows the full text, e.g.
        // "13800000000,123" dials 13800000000.
        final String dialNumber = phone.length() > 11 ? phone.substring(0, 11) : phone;
        popup.display(recycler, getString(R.string.string_dial) + " " + phone, new RefreshCallback() {
          @Override
          public void onRefresh() {
            if (PermissionUtils.checkCallPermission(ToHomeOrderDetailsActivity.this)) PhoneUtils.callPhone(ToHomeOrderDetailsActivity.this, dialNumber);
          }
        });
        break;
      case R.id.tv_sure_return:
        // The action applies only while the button shows the awaiting text set by
        // showReturnButton(0); once it reads as returned, taps are ignored.
        if (!TextUtils.equals("确认返还?", tvSureReturn.getText().toString())) return;
        confirmPopup = new ConfirmDialog2(this);
        confirmPopup.display(toolbar, 1, "达达骑手是否已把货物返还到店？", "*未操作系统将于30分钟后自动确认，如未收到货物请联系运营人员或达达客服投诉", "已返还", new RefreshCallback() {
          @Override
          public void onRefresh() {
            // Confirming the return calls printOrder on the presenter.
            presenter.printOrder();
          }
        });
        break;
    }
  }

  /**
   * -1 returns early and leaves the button's visibility and text as they were; 0 shows the confirm
   * prompt, and any other value shows the returned label.
   */
  public void showReturnButton(int progress) {
    if (progress == -1) return;
    tvSureReturn.setVisibility(View.VISIBLE);
    if (progress == 0) {
      tvSureReturn.setText("确认返还?");
    } else {
      tvSureReturn.setText("货物已返还");
    }
  }
}
