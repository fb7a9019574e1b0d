/*
 * Connects SureCheckElmActivity to its layout. The constructor looks up each required view by id,
 * stores it in the matching activity field, and routes clicks on the check button and the toolbar
 * back button to onViewClicked. Every click listener is a debouncing one, so a fast double tap is
 * delivered once. unbind clears the fields and removes both listeners, and it throws if called a
 * second time on the same binding.
 */
package com.dorvolor.rider.modules.clerk.check;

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

public class SureCheckElmActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the binding as already used.
   */
  private SureCheckElmActivity target;

  private View tvSureCheckView;

  /**
   * The back button has no field in the activity; this reference exists only so unbind can remove
   * its listener.
   */
  private View toolbarBackView;

  @UiThread
  public SureCheckElmActivity_ViewBinding(final SureCheckElmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description when the id is missing from the layout
    // or the view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderSendTime = Utils.findRequiredViewAsType(source, R.id.tv_order_send_time, "field 'tvOrderSendTime'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The check button is both a bound field and a click target, so one lookup feeds both the cast
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tv_sure_check, "field 'tvSureCheck' and method 'onViewClicked'");
    target.tvSureCheck = Utils.castView(view, R.id.tv_sure_check, "field 'tvSureCheck'", TextView.class);
    tvSureCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click on toolbar_back is bound here; onViewClicked tells it apart from the check
    // button by its view id.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    toolbarBackView = view;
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
    SureCheckElmActivity target = this.target;
    // A second unbind throws here rather than failing on the already-cleared listener references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvOrderSource = null;
    target.tvOrderStatus = null;
    target.tvOrderNo = null;
    target.tvOrderPrice = null;
    target.tvOrderSendTime = null;
    target.recycler = null;
    target.tvSureCheck = null;

    // Listeners are removed before the view references are dropped, so these views no longer call
    // into the unbound activity.
    tvSureCheckView.setOnClickListener(null);
    tvSureCheckView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
