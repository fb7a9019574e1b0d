/*
 * Connects the order-details layout to a ToStoreOrderDetailsActivity. The constructor looks up
 * every required view in the given root by resource ID, casts it and stores it in the matching
 * activity field. It also gives six of those views a click listener that forwards each click to
 * the activity's onViewClicked. References to the six clickable views are kept here so that unbind
 * can detach their listeners later. The constructor runs on the UI thread and fills every bound
 * field; unbind may be called only once, and afterwards every bound field on the activity is null.
 */
package com.dorvolor.rider.modules.clerk.tostore.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

/**
 * 取货订单详情
 */

public class ToStoreOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private ToStoreOrderDetailsActivity target;

  /**
   * Each of these six views has a forwarding click listener. They are kept only so unbind can
   * remove those listeners; the two copy views have no activity field at all, so this is the only
   * reference to them.
   */
  private View phoneView;
  private View leftBtnView;
  private View rightBtnView;
  private View printerView;
  private View copyView;
  private View copyNoView;

  /**
   * Every lookup goes through a required-view helper, so a layout that lacks one of these IDs, or
   * holds a view of another type, makes binding fail at once. Otherwise a null field would be left
   * to crash later.
   */
  @UiThread
  public ToStoreOrderDetailsActivity_ViewBinding(final ToStoreOrderDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. It is looked up untyped first so the same reference can both
    // be cast into a field and be given a listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // _tvOrderStatus and tvOrderStatus bind two distinct IDs, order_tv_status and order_id_status.
    // The same underscore/plain pairing repeats below for the order number, goods info, price and
    // check-time fields.
    target._tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_tv_status, "field '_tvOrderStatus'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_id_status, "field 'tvOrderStatus'", TextView.class);
    target.tvRefundNo = Utils.findRequiredViewAsType(source, R.id.order_id_refund_no, "field 'tvRefundNo'", TextView.class);
    target.lRefundNo = Utils.findRequiredViewAsType(source, R.id.order_id_refund, "field 'lRefundNo'", LinearLayout.class);
    target._tvOrderNo = Utils.findRequiredViewAsType(source, R.id.order_tv_no, "field '_tvOrderNo'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.order_id_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus_ = Utils.findRequiredViewAsType(source, R.id.order_id_status_, "field 'tvOrderStatus_'", TextView.class);
    target.lOrderStatus = Utils.findRequiredViewAsType(source, R.id.order_id_status_ll, "field 'lOrderStatus'", LinearLayout.class);
    target.TvTakeName = Utils.findRequiredViewAsType(source, R.id.id_tv_take_name, "field 'TvTakeName'", TextView.class);
    target.tvTakeName = Utils.findRequiredViewAsType(source, R.id.order_id_take_name, "field 'tvTakeName'", TextView.class);
    // The description names both the field and the method, so an error raised for a missing view
    // points at both uses of it.
    view = Utils.findRequiredView(source, R.id.order_make_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.order_make_phone, "field 'tvPhone'", TextView.class);
    phoneView = view;
    // The debouncing listener ignores a second click that arrives before the main thread has
    // re-enabled it, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same onViewClicked, so the activity must tell them apart by
        // v.getId(). Each anonymous listener holds the final target parameter, not this.target, so
        // clearing this.target alone would not release the activity.
        target.onViewClicked(v);
      }
    });
    target.tvTakeTime = Utils.findRequiredViewAsType(source, R.id.order_take_time, "field 'tvTakeTime'", TextView.class);
    target.tvBuyerMsg = Utils.findRequiredViewAsType(source, R.id.order_buyer_msg, "field 'tvBuyerMsg'", TextView.class);
    target.lBuyerMsg = Utils.findRequiredViewAsType(source, R.id.order_buyer_msg_ll, "field 'lBuyerMsg'", LinearLayout.class);
    target._tvOrderGoodsInfo = Utils.findRequiredViewAsType(source, R.id.order_id_goods, "field '_tvOrderGoodsInfo'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.order_datail_recyclerview, "field 'recycler'", RecyclerView.class);
    target.lCoupunOffer = Utils.findRequiredViewAsType(source, R.id.coupun_value_layout, "field 'lCoupunOffer'", LinearLayout.class);
    target.tvCouponOffer = Utils.findRequiredViewAsType(source, R.id.coupun_value, "field 'tvCouponOffer'", TextView.class);
    target.lGoodOffer = Utils.findRequiredViewAsType(source, R.id.good_value_layout, "field 'lGoodOffer'", LinearLayout.class);
    target.tvGoodOffer = Utils.findRequiredViewAsType(source, R.id.good_value, "field 'tvGoodOffer'", TextView.class);
    target.lActionOffer = Utils.findRequiredViewAsType(source, R.id.activity_offer_amount_layout, "field 'lActionOffer'", LinearLayout.class);
    target.tvActionOffer = Utils.findRequiredViewAsType(source, R.id.activity_offer_amount, "field 'tvActionOffer'", TextView.class);
    target._tvRealPrice = Utils.findRequiredViewAsType(source, R.id.order_id_price, "field '_tvRealPrice'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.pay_amount, "field 'tvRealPrice'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'tvPayType'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.order_id_time, "field 'tvOrderTime'", TextView.class);
    target._tvApplyCheckTime = Utils.findRequiredViewAsType(source, R.id.order_tv_checktime, "field '_tvApplyCheckTime'", TextView.class);
    target.tvApplyCheckTime = Utils.findRequiredViewAsType(source, R.id.order_id_checktime, "field 'tvApplyCheckTime'", TextView.class);
    target.tvDealWithTime = Utils.findRequiredViewAsType(source, R.id.order_id_checktime_, "field 'tvDealWithTime'", TextView.class);
    target.lDealWithTime = Utils.findRequiredViewAsType(source, R.id.order_id_checktime_layout, "field 'lDealWithTime'", LinearLayout.class);
    target.lRefundReason = Utils.findRequiredViewAsType(source, R.id.order_id_refund_reason, "field 'lRefundReason'", LinearLayout.class);
    // The refuse button is bound to tvLeftBtn and the refund button to tvRightBtn. Both still
    // route through the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_detail_btn_refuse, "field 'tvLeftBtn' and method 'onViewClicked'");
    target.tvLeftBtn = Utils.castView(view, R.id.order_detail_btn_refuse, "field 'tvLeftBtn'", TextView.class);
    leftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_btn_refund, "field 'tvRightBtn' and method 'onViewClicked'");
    target.tvRightBtn = Utils.castView(view, R.id.order_detail_btn_refund, "field 'tvRightBtn'", TextView.class);
    rightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumGoodCount = Utils.findRequiredViewAsType(source, R.id.order_num_goods, "field 'tvNumGoodCount'", TextView.class);
    target.tvRefundMsg = Utils.findRequiredViewAsType(source, R.id.order_id_refund_msg, "field 'tvRefundMsg'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.order_id_refund_reason_, "field 'tvRefundReason'", TextView.class);
    target.lBottom = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'lBottom'", LinearLayout.class);
    target.recyclerPic = Utils.findRequiredViewAsType(source, R.id.order_id_refund_pic_recyclerview, "field 'recyclerPic'", RecyclerView.class);
    target.tvVoucherOffer = Utils.findRequiredViewAsType(source, R.id.voucher_value, "field 'tvVoucherOffer'", TextView.class);
    target.lVoucherOffer = Utils.findRequiredViewAsType(source, R.id.voucher_value_layout, "field 'lVoucherOffer'", LinearLayout.class);
    // The printer view is the last one given both a field and a listener. The two copy buttons
    // that follow get only a listener.
    view = Utils.findRequiredView(source, R.id.order_id_printer, "field 'tvPrinter' and method 'onViewClicked'");
    target.tvPrinter = Utils.castView(view, R.id.order_id_printer, "field 'tvPrinter'", TextView.class);
    printerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No activity field receives this view; it exists for the click alone, and copyView is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.order_detail_btn_copy, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_btn_copy_no, "method 'onViewClicked'");
    copyNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings in three steps: it clears this.target first, then every bound field on
   * the activity, then the six listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ToStoreOrderDetailsActivity target = this.target;
    // A second call finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, including tvPhone, tvLeftBtn, tvRightBtn and
    // tvPrinter, whose views also carry listeners.
    target.toolbarTitle = null;
    target.toolbar = null;
    target._tvOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvRefundNo = null;
    target.lRefundNo = null;
    target._tvOrderNo = null;
    target.tvOrderNo = null;
    target.tvOrderStatus_ = null;
    target.lOrderStatus = null;
    target.TvTakeName = null;
    target.tvTakeName = null;
    target.tvPhone = null;
    target.tvTakeTime = null;
    target.tvBuyerMsg = null;
    target.lBuyerMsg = null;
    target._tvOrderGoodsInfo = null;
    target.recycler = null;
    target.lCoupunOffer = null;
    target.tvCouponOffer = null;
    target.lGoodOffer = null;
    target.tvGoodOffer = null;
    target.lActionOffer = null;
    target.tvActionOffer = null;
    target._tvRealPrice = null;
    target.tvRealPrice = null;
    target.tvPayType = null;
    target.tvOrderTime = null;
    target._tvApplyCheckTime = null;
    target.tvApplyCheckTime = null;
    target.tvDealWithTime = null;
    target.lDealWithTime = null;
    target.lRefundReason = null;
    target.tvLeftBtn = null;
    target.tvRightBtn = null;
    target.tvNumGoodCount = null;
    target.tvRefundMsg = null;
    target.tvRefundReason = null;
    target.lBottom = null;
    target.recyclerPic = null;
    target.tvVoucherOffer = null;
    target.lVoucherOffer = null;
    target.tvPrinter = null;

    // Removing each listener drops the anonymous object that captured the activity; the local view
    // reference is then cleared as well.
    phoneView.setOnClickListener(null);
    phoneView = null;
    leftBtnView.setOnClickListener(null);
    leftBtnView = null;
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    printerView.setOnClickListener(null);
    printerView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    copyNoView.setOnClickListener(null);
    copyNoView = null;
  }
}
