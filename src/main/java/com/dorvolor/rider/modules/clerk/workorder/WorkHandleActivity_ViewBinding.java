/*
 * Connects WorkHandleActivity to its layout: the constructor looks up the title, toolbar, tab
 * layout, divider and pager in source by id and assigns them to the activity's fields, and unbind
 * sets all five back to null.
 */
package com.dorvolor.rider.modules.clerk.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class WorkHandleActivity_ViewBinding implements Unbinder {
  private WorkHandleActivity target;

  @UiThread
  public WorkHandleActivity_ViewBinding(WorkHandleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing, so once bound the activity can use these fields
    // without null checks.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabTask = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tabTask'", TabLayout.class);
    // The divider is kept as a plain View, so only its presence is checked, not its type.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkHandleActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tabTask = null;
    target.divider = null;
    target.vp = null;
  }
}
