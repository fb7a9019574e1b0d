/*
 * Butter Knife binding for CouponCenterActivity. The constructor looks up the toolbar, tab bar,
 * pager and search field by id into the activity's fields and routes the clear and search buttons
 * to onClick through debouncing listeners, which drop clicks that arrive in quick succession.
 * unbind clears those fields and listeners so the activity's views can be released. A binding may
 * be cleared once.
 */
package com.dorvolor.rider.modules.clerk.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dorvolor.rider.R;

public class CouponCenterActivity_ViewBinding implements Unbinder {
  private CouponCenterActivity target;

  /**
   * Held only so that unbind can detach the click listener from these views.
   */
  private View viewClear;

  private View viewSearch;

  @UiThread
  public CouponCenterActivity_ViewBinding(final CouponCenterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.edContact = Utils.findRequiredViewAsType(source, R.id.edContact, "field 'edContact'", EditText.class);
    // findRequiredView throws if the layout lacks this id, so a missing button fails at bind time
    // rather than on click.
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCenterActivity target = this.target;
    // A second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tab = null;
    target.vp = null;
    target.edContact = null;

    // Detaching the listeners drops their references to the activity.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
