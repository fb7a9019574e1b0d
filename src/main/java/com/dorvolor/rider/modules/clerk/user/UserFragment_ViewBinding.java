/*
 * Wires UserFragment's annotated view fields and its three click targets to views in the inflated
 * layout, and clears them again in unbind. The constructor looks up each view by id and hands
 * clicks on logout, settings and printer to the fragment's onViewClicked; unbind nulls the fields
 * and detaches those listeners.
 */
package com.dorvolor.rider.modules.clerk.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class UserFragment_ViewBinding implements Unbinder {
  private UserFragment target;

  /**
   * Kept so unbind can remove the listener it set; the same holds for the two fields below.
   */
  private View logoutView;

  private View settingView;

  private View printerView;

  /**
   * Each required lookup throws if the id is missing or the view is of another type; the quoted
   * text names the field or method in that error.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvUesrName = Utils.findRequiredViewAsType(source, R.id.tv_uesrName, "field 'tvUesrName'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvPrinter = Utils.findRequiredViewAsType(source, R.id.tv_printer, "field 'tvPrinter'", TextView.class);
    target.ivPrinter = Utils.findRequiredViewAsType(source, R.id.iv_printer, "field 'ivPrinter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    logoutView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so one quick double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_printer, "method 'onViewClicked'");
    printerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * May run once per binding: target is cleared first, so a second call hits the null check and
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvPhone = null;
    target.tvUesrName = null;
    target.tvRole = null;
    target.recycler = null;
    target.tvPrinter = null;
    target.ivPrinter = null;

    // Removing the listeners drops their reference to the fragment, letting the views outlive it
    // without holding it.
    logoutView.setOnClickListener(null);
    logoutView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    printerView.setOnClickListener(null);
    printerView = null;
  }
}
