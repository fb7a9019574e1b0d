/*
 * Connects an OrderCenterActivity to its layout. The toolbar, tab bar and pager go into the
 * activity's fields, and clicks on iv_away go to onClick through a debouncing listener. unbind
 * nulls those fields and removes the listener, and it throws IllegalStateException if called a
 * second time.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dorvolor.rider.R;

public class OrderCenterActivity_ViewBinding implements Unbinder {
  private OrderCenterActivity target;

  /**
   * Kept only so unbind can detach the listener from iv_away, which the activity holds no field
   * for.
   */
  private View viewIvAway;

  @UiThread
  public OrderCenterActivity_ViewBinding(final OrderCenterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_away, "method 'onClick'");
    viewIvAway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tab = null;
    target.vp = null;

    viewIvAway.setOnClickListener(null);
    viewIvAway = null;
  }
}
