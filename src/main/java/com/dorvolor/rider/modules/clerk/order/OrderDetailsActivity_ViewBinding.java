/*
 * Connects the views inside a given root to OrderDetailsActivity's fields and click handler, and
 * later disconnects them. The constructor looks up each view by id, casts it to the field's type
 * and assigns it. For the five clickable views it also installs a listener that forwards to
 * onViewClicked, and it keeps each of those views in a field of its own. unbind reverses this: it
 * clears every bound field of the activity and removes each stored listener, and it may run only
 * once per binding.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already undone.
   */
  private OrderDetailsActivity target;

  /**
   * Views that got a listener are kept here so unbind can remove it again.
   */
  private View tvPhoneClickView;

  private View tvSendPhoneClickView;

  private View tvPrinterClickView;

  private View tvApplyHandleClickView;

  /**
   * The copy view has no field on the activity, so this is the binding's only reference to it.
   */
  private View copyClickView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    // Clickable views are found once and used twice: cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // reset, then hands the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvBuyerEssage = Utils.findRequiredViewAsType(source, R.id.tv_buyer_essage, "field 'tvBuyerEssage'", TextView.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tvDownTime'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target._needPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay_pre, "field '_needPay'", TextView.class);
    target.tvPickStatus = Utils.findRequiredViewAsType(source, R.id.tv_pick_status, "field 'tvPickStatus'", TextView.class);
    target.tvSendStatus = Utils.findRequiredViewAsType(source, R.id.tv_send_status, "field 'tvSendStatus'", TextView.class);
    target.tvSendType = Utils.findRequiredViewAsType(source, R.id.tv_send_type, "field 'tvSendType'", TextView.class);
    target.tvSendUser = Utils.findRequiredViewAsType(source, R.id.tv_send_user, "field 'tvSendUser'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_phone, "field 'tvSendPhone' and method 'onViewClicked'");
    target.tvSendPhone = Utils.castView(view, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
    tvSendPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target._tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time_pre, "field '_tvSendTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_printer, "field 'tvPrinter' and method 'onViewClicked'");
    target.tvPrinter = Utils.castView(view, R.id.tv_printer, "field 'tvPrinter'", TextView.class);
    tvPrinterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_handle, "field 'tvApplyHandle' and method 'onViewClicked'");
    target.tvApplyHandle = Utils.castView(view, R.id.tv_apply_handle, "field 'tvApplyHandle'", TextView.class);
    tvApplyHandleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click; no field on the activity receives this view.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    copyClickView = view;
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
    OrderDetailsActivity target = this.target;
    // A second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound from here on.
    this.target = null;

    // Releases the activity's references to its views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvOrderStatus = null;
    target.tvReceiverName = null;
    target.tvPhone = null;
    target.tvReceiverAddress = null;
    target.tvOrderNo = null;
    target.tvName = null;
    target.recycler = null;
    target.tvFreight = null;
    target.tvSendTime = null;
    target.tvBuyerEssage = null;
    target.tvOffer = null;
    target.tvShop = null;
    target.tvPayTime = null;
    target.tvDownTime = null;
    target.tvNeedPay = null;
    target._needPay = null;
    target.tvPickStatus = null;
    target.tvSendStatus = null;
    target.tvSendType = null;
    target.tvSendUser = null;
    target.tvSendPhone = null;
    target._tvSendTime = null;
    target.tvPrinter = null;
    target.tvApplyHandle = null;

    // Each listener holds the activity captured in the constructor, so removing the listeners
    // stops the views from pointing back to it.
    tvPhoneClickView.setOnClickListener(null);
    tvPhoneClickView = null;
    tvSendPhoneClickView.setOnClickListener(null);
    tvSendPhoneClickView = null;
    tvPrinterClickView.setOnClickListener(null);
    tvPrinterClickView = null;
    tvApplyHandleClickView.setOnClickListener(null);
    tvApplyHandleClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
  }
}
