/*
 * Wires the views of a to-home order details screen into the fields of a
 * ToHomeOrderDetailsActivity and routes taps on seven of those views to its single onViewClicked
 * handler. The constructor does every lookup at once against an already inflated root view, so it
 * must run after the layout exists. unbind undoes that work and may run only once per binding.
 * Between the two calls the target's view fields are set; after unbind they are null again, and no
 * listener set here still refers to the activity.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class ToHomeOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that state to reject a second call.
   */
  private ToHomeOrderDetailsActivity target;

  /**
   * Each viewTv* field keeps the raw view that received a click listener, so unbind can remove the
   * listener even where the target has no field for it, as with the copy view.
   */
  private View viewTvSendPhone;

  private View viewTvPhone;

  private View viewTvRefund;

  private View viewTvPrinter;

  private View viewTvApplyHandle;

  private View viewTvSureReturn;

  private View viewTvCopy;

  /**
   * Looks up each id under source and fails with an exception naming the field if a view is absent
   * or of the wrong class, so a layout missing any of these ids cannot be opened with this
   * binding. The shared local view is reused for each clickable id in turn.
   */
  @UiThread
  public ToHomeOrderDetailsActivity_ViewBinding(final ToHomeOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines lookup and cast in one step for views that need only a field
    // and no listener.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvSendStatus = Utils.findRequiredViewAsType(source, R.id.tv_send_status, "field 'tvSendStatus'", TextView.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
    target.tvSendUser = Utils.findRequiredViewAsType(source, R.id.tv_send_user, "field 'tvSendUser'", TextView.class);
    // A view that needs both a field and a click handler is first found as a plain View and then
    // cast for the field. The same object is stored in viewTvSendPhone and given the listener, and
    // the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_send_phone, "field 'tvSendPhone' and method 'onViewClicked'");
    target.tvSendPhone = Utils.castView(view, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
    viewTvSendPhone = view;
    // The debouncing listener drops extra taps that arrive before the previous one has been
    // handled, so a quick double tap calls onViewClicked once. The handler receives the tapped
    // view and tells the cases apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvBuyerMsg = Utils.findRequiredViewAsType(source, R.id.tv_buyer_msg, "field 'tvBuyerMsg'", TextView.class);
    target.lBuyerMsg = Utils.findRequiredViewAsType(source, R.id.l_buyer_msg, "field 'lBuyerMsg'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvGoodOffer = Utils.findRequiredViewAsType(source, R.id.tv_good_offer, "field 'tvGoodOffer'", TextView.class);
    target.tvActionOffer = Utils.findRequiredViewAsType(source, R.id.tv_action_offer, "field 'tvActionOffer'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    viewTvRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_printer, "field 'tvPrinter' and method 'onViewClicked'");
    target.tvPrinter = Utils.castView(view, R.id.tv_printer, "field 'tvPrinter'", TextView.class);
    viewTvPrinter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_handle, "field 'tvApplyHandle' and method 'onViewClicked'");
    target.tvApplyHandle = Utils.castView(view, R.id.tv_apply_handle, "field 'tvApplyHandle'", TextView.class);
    viewTvApplyHandle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHopeTime = Utils.findRequiredViewAsType(source, R.id.tv_hope_time, "field 'tvHopeTime'", TextView.class);
    target.tvCouponOffer = Utils.findRequiredViewAsType(source, R.id.tv_coupon_offer, "field 'tvCouponOffer'", TextView.class);
    target.tvNumGoodCount = Utils.findRequiredViewAsType(source, R.id.tv_num_good_count, "field 'tvNumGoodCount'", TextView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.lCode = Utils.findRequiredViewAsType(source, R.id.l_code, "field 'lCode'", LinearLayout.class);
    target.tvVoucherOffer = Utils.findRequiredViewAsType(source, R.id.tv_voucher_offer, "field 'tvVoucherOffer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure_return, "field 'tvSureReturn' and method 'onViewClicked'");
    target.tvSureReturn = Utils.castView(view, R.id.tv_sure_return, "field 'tvSureReturn'", TextView.class);
    viewTvSureReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The copy view is bound only for its click, so it is found without a cast and the target gets
    // no field for it.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToHomeOrderDetailsActivity target = this.target;
    // A second unbind fails here instead of touching the released views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding itself no longer keeps
    // the activity reachable.
    this.target = null;

    // Nulling every bound field lets the view hierarchy be released even if the activity object
    // lives on.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvOrderStatus = null;
    target.tvSendStatus = null;
    target.tvSendType = null;
    target.tvSendUser = null;
    target.tvSendPhone = null;
    target.tvOrderNo = null;
    target.tvReceiverName = null;
    target.tvPhone = null;
    target.tvReceiverAddress = null;
    target.tvBuyerMsg = null;
    target.lBuyerMsg = null;
    target.recycler = null;
    target.tvGoodOffer = null;
    target.tvActionOffer = null;
    target.tvFreight = null;
    target.tvRealPrice = null;
    target.tvPayType = null;
    target.tvOrderTime = null;
    target.tvRefund = null;
    target.tvPrinter = null;
    target.tvApplyHandle = null;
    target.tvHopeTime = null;
    target.tvCouponOffer = null;
    target.tvNumGoodCount = null;
    target.ivCode = null;
    target.lCode = null;
    target.tvVoucherOffer = null;
    target.tvSureReturn = null;

    // Each listener captured target, so it is removed from its view. Otherwise a view that
    // outlives the activity would keep it reachable and could still call onViewClicked.
    viewTvSendPhone.setOnClickListener(null);
    viewTvSendPhone = null;
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvRefund.setOnClickListener(null);
    viewTvRefund = null;
    viewTvPrinter.setOnClickListener(null);
    viewTvPrinter = null;
    viewTvApplyHandle.setOnClickListener(null);
    viewTvApplyHandle = null;
    viewTvSureReturn.setOnClickListener(null);
    viewTvSureReturn = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
  }
}
