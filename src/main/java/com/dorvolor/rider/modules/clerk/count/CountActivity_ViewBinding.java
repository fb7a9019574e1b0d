/*
 * Binds four required views from the layout of CountActivity into its fields and clears them again
 * in unbind. Each lookup throws if the id is missing from source or holds a view of another class.
 * unbind works only once; a repeat call throws because target is already null.
 */
package com.dorvolor.rider.modules.clerk.count;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.dorvolor.rider.R;

public class CountActivity_ViewBinding implements Unbinder {
  private CountActivity target;

  @UiThread
  public CountActivity_ViewBinding(CountActivity target, View source) {
    this.target = target;

    target.segEvaluation = Utils.findRequiredViewAsType(source, R.id.seg_evaluation, "field 'segEvaluation'", SegmentTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * No listeners were installed, so unbinding only nulls the four fields after the guard.
   */
  @Override
  @CallSuper
  public void unbind() {
    CountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segEvaluation = null;
    target.vp = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
