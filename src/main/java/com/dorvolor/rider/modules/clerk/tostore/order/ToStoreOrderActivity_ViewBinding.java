/*
 * Connects ToStoreOrderActivity's annotated fields to views found under the given root view, and
 * sends clicks on the time selector, search button and status selector to onViewClicked. The
 * constructor must run before the activity uses those fields; unbind nulls the view fields and
 * removes the three click listeners, and may run only once.
 */
package com.dorvolor.rider.modules.clerk.tostore.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class ToStoreOrderActivity_ViewBinding implements Unbinder {
  private ToStoreOrderActivity target;

  /**
   * Clicked views are kept so unbind can remove their listeners.
   */
  private View viewSelectTime;

  private View viewRight;

  private View viewSelectStatus;

  @UiThread
  public ToStoreOrderActivity_ViewBinding(final ToStoreOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tabOrder, "field 'tabOrder'", TabLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvSelectOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_select_order_time, "field 'tvSelectOrderTime'", TextView.class);
    // The time selector both fills _LSelectTime and gets a click handler, so it is found once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.l_select_time, "field '_LSelectTime' and method 'onViewClicked'");
    target._LSelectTime = Utils.castView(view, R.id.l_select_time, "field '_LSelectTime'", LinearLayout.class);
    viewSelectTime = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lBg = Utils.findRequiredViewAsType(source, R.id.l_bg, "field 'lBg'", LinearLayout.class);
    target._iv = Utils.findRequiredViewAsType(source, R.id.iv, "field '_iv'", ImageView.class);
    target.ivSelectOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_select_order_status, "field 'ivSelectOrderStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_select_order_status, "method 'onViewClicked'");
    viewSelectStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tab-title array is loaded as a TypedArray from the source view's resources instead of
    // being looked up as a view.
    target.orderTabText = source.getContext().getResources().obtainTypedArray(R.array.order_receiver_tab);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToStoreOrderActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tabOrder = null;
    target.swipe = null;
    target.recycler = null;
    target.tvSelectOrderTime = null;
    target._LSelectTime = null;
    target.lBg = null;
    target._iv = null;
    target.ivSelectOrderStatus = null;

    // Listeners are removed so these views no longer call into the activity.
    viewSelectTime.setOnClickListener(null);
    viewSelectTime = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewSelectStatus.setOnClickListener(null);
    viewSelectStatus = null;
  }
}
