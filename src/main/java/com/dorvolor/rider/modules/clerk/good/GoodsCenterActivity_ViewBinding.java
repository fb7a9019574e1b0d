/*
 * Binds GoodsCenterActivity's five view fields to views found by id in the given root, and clears
 * them again on unbind, which may be called only once.
 */
package com.dorvolor.rider.modules.clerk.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dorvolor.rider.R;

public class GoodsCenterActivity_ViewBinding implements Unbinder {
  private GoodsCenterActivity target;

  @UiThread
  public GoodsCenterActivity_ViewBinding(GoodsCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, so a
    // layout without any of these five views fails at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabTop = Utils.findRequiredViewAsType(source, R.id.tab_top, "field 'tabTop'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCenterActivity target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tabTop = null;
    target.vp = null;
  }
}
