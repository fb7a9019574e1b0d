/*
 * Binds RiderLeaderRiderDetailsActivity's toolbar, picture, name, phone, task counters, status and
 * the Today and History buttons from the layout. Clicks on both buttons go to onViewClicked
 * through debouncing listeners. The map is not bound here, because the activity looks it up
 * itself. unbind clears every bound field and detaches both listeners, and may run only once.
 */
package com.dorvolor.rider.modules._rider_leader._rider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class RiderLeaderRiderDetailsActivity_ViewBinding implements Unbinder {
  private RiderLeaderRiderDetailsActivity target;

  /**
   * Held so unbind can remove the button listeners after the activity's fields are cleared.
   */
  private View todayClickView;

  private View historyClickView;

  @UiThread
  public RiderLeaderRiderDetailsActivity_ViewBinding(final RiderLeaderRiderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is absent or the view has
    // the wrong type, so a layout mismatch shows up at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivRiderPic = Utils.findRequiredViewAsType(source, R.id.ivRiderPic, "field 'ivRiderPic'", ImageView.class);
    target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tvRiderName, "field 'tvRiderName'", TextView.class);
    target.tvRiderPhone = Utils.findRequiredViewAsType(source, R.id.tvRiderPhone, "field 'tvRiderPhone'", TextView.class);
    target.tvWaitTake = Utils.findRequiredViewAsType(source, R.id.tvWaitTake, "field 'tvWaitTake'", TextView.class);
    target.tvSendedTask = Utils.findRequiredViewAsType(source, R.id.tvSendedTask, "field 'tvSendedTask'", TextView.class);
    target.tvCompletedTask = Utils.findRequiredViewAsType(source, R.id.tvCompletedTask, "field 'tvCompletedTask'", TextView.class);
    target.tvCancelTask = Utils.findRequiredViewAsType(source, R.id.tvCancelTask, "field 'tvCancelTask'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    // The Today button is looked up once and used both for the btToday field and for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.btToday, "field 'btToday' and method 'onViewClicked'");
    target.btToday = Utils.castView(view, R.id.btToday, "field 'btToday'", Button.class);
    todayClickView = view;
    // Debouncing drops extra taps until the main thread posts back, so one tap gives one tab
    // switch and one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btHistory, "field 'btHistory' and method 'onViewClicked'");
    target.btHistory = Utils.castView(view, R.id.btHistory, "field 'btHistory'", Button.class);
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the buttons; the order doesn't matter because every lookup is independent and
    // required.
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tvTimeOut, "field 'tvTimeOut'", TextView.class);
    target.tvRefundCancel = Utils.findRequiredViewAsType(source, R.id.tvRefundCancel, "field 'tvRefundCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and then nulling target first makes a second unbind throw IllegalStateException.
    RiderLeaderRiderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fourteen fields the constructor set.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivRiderPic = null;
    target.tvRiderName = null;
    target.tvRiderPhone = null;
    target.tvWaitTake = null;
    target.tvSendedTask = null;
    target.tvCompletedTask = null;
    target.tvCancelTask = null;
    target.tvStatus = null;
    target.btToday = null;
    target.btHistory = null;
    target.tvTimeOut = null;
    target.tvRefundCancel = null;

    // Detaching the listeners stops a late tap from calling onViewClicked, which would reach
    // selectTab with null buttons.
    todayClickView.setOnClickListener(null);
    todayClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
  }
}
