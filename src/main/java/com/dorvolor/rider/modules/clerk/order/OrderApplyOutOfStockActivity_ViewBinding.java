/*
 * Connects an OrderApplyOutOfStockActivity to its layout. The constructor looks up each view and
 * stores it in the matching activity field, and it routes clicks on nine views to onViewClicked,
 * which tells them apart by id. unbind reverses this by nulling the activity fields and removing
 * every click listener. Each lookup throws if its id is missing from the layout or has the wrong
 * type, so the layout and the activity's fields must be kept in step.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class OrderApplyOutOfStockActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null target marks the bindings as cleared and makes a second
   * unbind throw.
   */
  private OrderApplyOutOfStockActivity target;

  /**
   * Each of these nine fields keeps a clickable view only so unbind can detach its listener,
   * including views the activity holds no field for.
   */
  private View viewTvPhone;

  private View viewIvNo;

  private View viewIvChange;

  private View viewIvRefund;

  private View viewTvOrderNoE;

  private View viewTvStock;

  private View viewTvNo;

  private View viewTvChange;

  private View viewTvRefund;

  @UiThread
  public OrderApplyOutOfStockActivity_ViewBinding(final OrderApplyOutOfStockActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    // tv_phone is both a field and a click source, so it is found once as a plain View, cast to
    // TextView for the field and then wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // it posts after a click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tvDownTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The three option icons follow the same find, cast and listen steps as tv_phone; their labels
    // tv_no, tv_change and tv_refund are wired further down.
    view = Utils.findRequiredView(source, R.id.iv_no, "field 'ivNo' and method 'onViewClicked'");
    target.ivNo = Utils.castView(view, R.id.iv_no, "field 'ivNo'", ImageView.class);
    viewIvNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.iv_change, "field 'ivChange'", ImageView.class);
    viewIvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refund, "field 'ivRefund' and method 'onViewClicked'");
    target.ivRefund = Utils.castView(view, R.id.iv_refund, "field 'ivRefund'", ImageView.class);
    viewIvRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // edStockNumber and lStock are only looked up, never clicked: the submit handler reads the
    // typed quantity, and handleBackExit toggles the panel's visibility.
    target.edStockNumber = Utils.findRequiredViewAsType(source, R.id.ed_stock_number, "field 'edStockNumber'", EditText.class);
    target.lStock = Utils.findRequiredViewAsType(source, R.id.l_stock, "field 'lStock'", LinearLayout.class);
    // tv_order_no_e, tv_stock, tv_no, tv_change and tv_refund only take clicks; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.tv_order_no_e, "method 'onViewClicked'");
    viewTvOrderNoE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_stock is the submit view; its click opens the confirmation that calls lackStock.
    view = Utils.findRequiredView(source, R.id.tv_stock, "method 'onViewClicked'");
    viewTvStock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'onViewClicked'");
    viewTvNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "method 'onViewClicked'");
    viewTvRefund = view;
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
    // Only the first call gets past the null check; @CallSuper requires any overriding subclass to
    // call this too.
    OrderApplyOutOfStockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, any later use of a view in the activity fails with a
    // NullPointerException.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvReceiverName = null;
    target.tvPhone = null;
    target.tvReceiverAddress = null;
    target.tvOrderNo = null;
    target.tvDownTime = null;
    target.tvPayTime = null;
    target.ivGoodsPic = null;
    target.tvGoodName = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.ivNo = null;
    target.ivChange = null;
    target.ivRefund = null;
    target.edStockNumber = null;
    target.lStock = null;

    // Removing the listeners drops the anonymous listeners' captured reference to target, so the
    // views no longer keep the activity reachable.
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewIvNo.setOnClickListener(null);
    viewIvNo = null;
    viewIvChange.setOnClickListener(null);
    viewIvChange = null;
    viewIvRefund.setOnClickListener(null);
    viewIvRefund = null;
    viewTvOrderNoE.setOnClickListener(null);
    viewTvOrderNoE = null;
    viewTvStock.setOnClickListener(null);
    viewTvStock = null;
    viewTvNo.setOnClickListener(null);
    viewTvNo = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;
    viewTvRefund.setOnClickListener(null);
    viewTvRefund = null;
  }
}
