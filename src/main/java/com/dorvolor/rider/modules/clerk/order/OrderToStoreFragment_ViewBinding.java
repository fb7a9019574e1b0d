/*
 * Binds the store-order fragment's widgets from its root view by ID and wires four clickable
 * layouts to the fragment's single click handler. The constructor fills every widget field on the
 * fragment at once. It keeps the four clickable views so that unbind can later detach their
 * listeners. unbind clears the fragment's fields and the listeners, and it may run only once per
 * binding.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dorvolor.rider.R;

/**
 * 到店订单
 */
public class OrderToStoreFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null, so it also records whether
   * the binding is still live.
   */
  private OrderToStoreFragment target;

  /**
   * These four views are kept only so that unbind can remove the click listeners the constructor
   * attached to them.
   */
  private View viewSelectTime;
  private View viewSelectType;
  private View viewSelectGoodType;
  private View viewPrinter;

  @UiThread
  public OrderToStoreFragment_ViewBinding(final OrderToStoreFragment target, View source) {
    this.target = target;

    // A scratch local reused for each clickable view, which needs both a typed field on the
    // fragment and a listener.
    View view;
    // With Butter Knife, a required lookup throws if the ID is missing from the layout or the view
    // has the wrong type, and the quoted text names the field in that error.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.swipe = Utils
      .findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvSelectOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_select_order_time, "field 'tvSelectOrderTime'", TextView.class);
    // The lookup and the cast are split because the plain view is also kept and given a listener;
    // the description names both the field and the handler for the error message.
    view = Utils.findRequiredView(source, R.id.l_select_time, "field 'lSelectTime' and method 'onViewClicked'");
    target.lSelectTime = Utils.castView(view, R.id.l_select_time, "field 'lSelectTime'", LinearLayout.class);
    viewSelectTime = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // released on the main thread, so a double tap opens a selector only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four layouts call the same method, so the fragment must tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.ivSelectOrderTime = Utils.findRequiredViewAsType(source, R.id.iv_select_order_time, "field 'ivSelectOrderTime'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.l_select_type, "field 'lSelectType' and method 'onViewClicked'");
    target.lSelectType = Utils.castView(view, R.id.l_select_type, "field 'lSelectType'", LinearLayout.class);
    viewSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.ivSelectType = Utils.findRequiredViewAsType(source, R.id.iv_select_type, "field 'ivSelectType'", ImageView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.l_select_good_type, "field 'lselectGoodType' and method 'onViewClicked'");
    target.lselectGoodType = Utils.castView(view, R.id.l_select_good_type, "field 'lselectGoodType'", LinearLayout.class);
    viewSelectGoodType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectGoodType = Utils.findRequiredViewAsType(source, R.id.tv_select_good_type, "field 'tvSelectGoodType'", TextView.class);
    target.ivSelectGoodType = Utils.findRequiredViewAsType(source, R.id.iv_select_good_type, "field 'ivSelectGoodType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.l_printer, "field 'lPrinter' and method 'onViewClicked'");
    target.lPrinter = Utils.castView(view, R.id.l_printer, "field 'lPrinter'", LinearLayout.class);
    viewPrinter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDateType = Utils.findRequiredViewAsType(source, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // The field is read into a local and then nulled, so a second unbind call finds null and
    // throws instead of clearing twice.
    OrderToStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.swipe = null;
    target.recycler = null;
    target.tvSelectOrderTime = null;
    target.lSelectTime = null;
    target.ivSelectOrderTime = null;
    target.lSelectType = null;
    target.tvSelectType = null;
    target.ivSelectType = null;
    target.tvOrderNum = null;
    target.lselectGoodType = null;
    target.tvSelectGoodType = null;
    target.ivSelectGoodType = null;
    target.lPrinter = null;
    target.tvDateType = null;

    // Removing the listeners stops the views from holding the anonymous classes, and through them
    // the fragment, after unbind.
    viewSelectTime.setOnClickListener(null);
    viewSelectTime = null;
    viewSelectType.setOnClickListener(null);
    viewSelectType = null;
    viewSelectGoodType.setOnClickListener(null);
    viewSelectGoodType = null;
    viewPrinter.setOnClickListener(null);
    viewPrinter = null;
  }
}
