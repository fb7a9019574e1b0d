/*
 * Binds RiderLeaderMainActivity's pager and four tab views from the layout, and routes clicks on
 * each tab to onViewClicked through debouncing listeners. unbind undoes this: it clears the
 * activity's fields and detaches every listener. It may run only once per binding.
 */
package com.dorvolor.rider.modules._rider_leader;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;
import com.dorvolor.rider.view.ImageTextView;

public class RiderLeaderMainActivity_ViewBinding implements Unbinder {
  private RiderLeaderMainActivity target;

  /**
   * The four click views are kept so unbind can still remove their listeners after the activity's
   * fields are cleared.
   */
  private View homeClickView;

  private View taskClickView;

  private View riderManageClickView;

  private View settingClickView;

  @UiThread
  public RiderLeaderMainActivity_ViewBinding(final RiderLeaderMainActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // One lookup serves both the field and the click listener, and the message names both, so a
    // missing view reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.itvHome, "field 'itvHome' and method 'onViewClicked'");
    target.itvHome = Utils.castView(view, R.id.itvHome, "field 'itvHome'", ImageTextView.class);
    homeClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has posted back after
    // the first, so rapid taps don't switch pages twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvTask, "field 'itvTask' and method 'onViewClicked'");
    target.itvTask = Utils.castView(view, R.id.itvTask, "field 'itvTask'", ImageTextView.class);
    taskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvRiderManage, "field 'itvRiderManage' and method 'onViewClicked'");
    target.itvRiderManage = Utils.castView(view, R.id.itvRiderManage, "field 'itvRiderManage'", ImageTextView.class);
    riderManageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itvSetting, "field 'itvSetting' and method 'onViewClicked'");
    target.itvSetting = Utils.castView(view, R.id.itvSetting, "field 'itvSetting'", ImageTextView.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail fast with
    // IllegalStateException instead of touching cleared views.
    RiderLeaderMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.itvHome = null;
    target.itvTask = null;
    target.itvRiderManage = null;
    target.itvSetting = null;

    // Removing the listeners stops a late click from calling onViewClicked on an activity whose
    // views are already null.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    taskClickView.setOnClickListener(null);
    taskClickView = null;
    riderManageClickView.setOnClickListener(null);
    riderManageClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
  }
}
