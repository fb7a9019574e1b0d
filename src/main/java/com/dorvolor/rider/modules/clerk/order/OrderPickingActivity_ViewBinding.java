/*
 * Finds the picking screen's views in source, stores eleven of them on the activity's fields, and
 * sends clicks on five views (tv_phone, tv_copy, tv_ji_shi_da, tv_self_ctstore,
 * tv_picking_compete) to the activity's single onViewClicked. The constructor must run after the
 * layout is set, since every lookup is required. unbind reverses the binding: it clears the
 * activity fields and removes the five click listeners. A second unbind throws.
 */
package com.dorvolor.rider.modules.clerk.order;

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
 * Binds the picking screen and sends clicks from five views to onViewClicked, as its @BindView and
 * @OnClick annotations name them.
 */
public class OrderPickingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private OrderPickingActivity target;

  /**
   * Click views are kept here so unbind can remove their listeners, including tv_copy,
   * tv_ji_shi_da and tv_self_ctstore, which have no field on the activity.
   */
  private View viewTvPhone;

  private View viewTvCopy;

  private View viewTvJiShiDa;

  private View viewTvSelfCtstore;

  private View viewTvPickingCompete;

  @UiThread
  public OrderPickingActivity_ViewBinding(final OrderPickingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    // tv_phone is both a field and a click target, so it is looked up once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewTvPhone = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs its posted reset, so a double tap reaches onViewClicked once.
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
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_picking_compete, "field 'tvPickingCompete' and method 'onViewClicked'");
    target.tvPickingCompete = Utils.castView(view, R.id.tv_picking_compete, "field 'tvPickingCompete'", TextView.class);
    viewTvPickingCompete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lBox = Utils.findRequiredViewAsType(source, R.id.ll_box, "field 'lBox'", LinearLayout.class);
    // tv_copy only has a click handler, so it is not cast and is stored only in viewTvCopy.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ji_shi_da, "method 'onViewClicked'");
    viewTvJiShiDa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self_ctstore, "method 'onViewClicked'");
    viewTvSelfCtstore = view;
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
    OrderPickingActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clears makes any later unbind fail at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvReceiverName = null;
    target.tvPhone = null;
    target.tvReceiverAddress = null;
    target.tvOrderNo = null;
    target.tvDownTime = null;
    target.tvPayTime = null;
    target.recycler = null;
    target.tvPickingCompete = null;
    target.lBox = null;

    // Removing the listeners drops the anonymous listeners that still reference the activity.
    viewTvPhone.setOnClickListener(null);
    viewTvPhone = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvJiShiDa.setOnClickListener(null);
    viewTvJiShiDa = null;
    viewTvSelfCtstore.setOnClickListener(null);
    viewTvSelfCtstore = null;
    viewTvPickingCompete.setOnClickListener(null);
    viewTvPickingCompete = null;
  }
}
