/*
 * Connects RiderLeaderOrderFragment's annotated fields to views found under a source view and to
 * typed arrays from resources, and routes clicks on the right toolbar icon to onViewClicked.
 * unbind undoes the view part and may run only once.
 */
package com.dorvolor.rider.modules._rider_leader.order;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class RiderLeaderOrderFragment_ViewBinding implements Unbinder {
  private RiderLeaderOrderFragment target;

  private View toolbarRightView;

  @UiThread
  public RiderLeaderOrderFragment_ViewBinding(final RiderLeaderOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // lacking any of these views fails at bind time.
    target.tabTask = Utils.findRequiredViewAsType(source, R.id.tab_task, "field 'tabTask'", TabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler, so the view is kept in
    // toolbarRightView for unbind.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
    toolbarRightView = view;
    // The debouncing listener ignores further clicks until a reset it posts to the main thread
    // runs, so a double tap opens search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // Both arrays come from the resources of the source view's context; the first is the same
    // array resource that backs the fragment's tabTitles.
    target.bottomTabTitles = res.obtainTypedArray(2130903047);
    target.bottomTabIcons = res.obtainTypedArray(2130903046);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderLeaderOrderFragment target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabTask = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarRight = null;
    target.vp = null;
    target.divider = null;

    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
