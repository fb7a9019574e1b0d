/*
 * Binds RiderDetailsActivity's toolbar, rider picture and the text views for name, phone and the
 * four task counts from source into the activity's fields. unbind sets the same fields back to
 * null. No click listeners are attached, so the binding holds nothing but the target reference.
 */
package com.dorvolor.rider.modules.clerk._rider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class RiderDetailsActivity_ViewBinding implements Unbinder {
  private RiderDetailsActivity target;

  @UiThread
  public RiderDetailsActivity_ViewBinding(RiderDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not of the given class,
    // so a layout change shows up as soon as the activity binds.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivRiderPic = Utils.findRequiredViewAsType(source, R.id.iv_rider_pic, "field 'ivRiderPic'", ImageView.class);
    target.tvRiderName = Utils.findRequiredViewAsType(source, R.id.tv_rider_name, "field 'tvRiderName'", TextView.class);
    target.tvRiderPhone = Utils.findRequiredViewAsType(source, R.id.tv_rider_phone, "field 'tvRiderPhone'", TextView.class);
    target.tvWaitTake = Utils.findRequiredViewAsType(source, R.id.tv_wait_take, "field 'tvWaitTake'", TextView.class);
    target.tvSendedTask = Utils.findRequiredViewAsType(source, R.id.tv_sended_task, "field 'tvSendedTask'", TextView.class);
    target.tvCompletedTask = Utils.findRequiredViewAsType(source, R.id.tv_completed_task, "field 'tvCompletedTask'", TextView.class);
    target.tvCancelTask = Utils.findRequiredViewAsType(source, R.id.tv_cancel_task, "field 'tvCancelTask'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderDetailsActivity target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added to one list needs the
    // matching entry in the other.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivRiderPic = null;
    target.tvRiderName = null;
    target.tvRiderPhone = null;
    target.tvWaitTake = null;
    target.tvSendedTask = null;
    target.tvCompletedTask = null;
    target.tvCancelTask = null;
  }
}
