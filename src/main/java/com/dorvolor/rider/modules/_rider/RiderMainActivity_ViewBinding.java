/*
 * Connects RiderMainActivity's annotated fields to views found in the inflated layout and sends
 * clicks on the three tab views to onViewClicked. The constructor fills the fields and attaches
 * the listeners, and unbind reverses both; unbind may be called only once per instance.
 */
package com.dorvolor.rider.modules._rider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;
import com.dorvolor.rider.view.ImageTextView;

public class RiderMainActivity_ViewBinding implements Unbinder {
  private RiderMainActivity target;

  /**
   * The tab views are kept here as well as in the activity so that unbind can still remove their
   * listeners after it has cleared the activity's fields.
   */
  private View itvHomeView;

  private View itvTaskView;

  private View itvSettingView;

  @UiThread
  public RiderMainActivity_ViewBinding(final RiderMainActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is absent from source, so the layout must contain every
    // bound view.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.itv_home, "field 'itvHome' and method 'onViewClicked'");
    target.itvHome = Utils.castView(view, R.id.itv_home, "field 'itvHome'", ImageTextView.class);
    itvHomeView = view;
    // All three tabs share onViewClicked, which tells them apart by view id; the debouncing
    // listener drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_task, "field 'itvTask' and method 'onViewClicked'");
    target.itvTask = Utils.castView(view, R.id.itv_task, "field 'itvTask'", ImageTextView.class);
    itvTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itv_setting, "field 'itvSetting' and method 'onViewClicked'");
    target.itvSetting = Utils.castView(view, R.id.itv_setting, "field 'itvSetting'", ImageTextView.class);
    itvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderMainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.itvHome = null;
    target.itvTask = null;
    target.itvSetting = null;
    target.imgStatus = null;

    // Removing the listeners stops the views from holding the activity through these anonymous
    // classes after unbind.
    itvHomeView.setOnClickListener(null);
    itvHomeView = null;
    itvTaskView.setOnClickListener(null);
    itvTaskView = null;
    itvSettingView.setOnClickListener(null);
    itvSettingView = null;
  }
}
