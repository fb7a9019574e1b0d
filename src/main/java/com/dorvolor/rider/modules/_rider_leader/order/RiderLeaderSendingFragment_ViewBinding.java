/*
 * Connects the fragment's list and refresh layout fields to views under a source view, throwing if
 * either is missing or of another type, and clears both in unbind, which throws if called a second
 * time.
 */
package com.dorvolor.rider.modules._rider_leader.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class RiderLeaderSendingFragment_ViewBinding implements Unbinder {
  private RiderLeaderSendingFragment target;

  @UiThread
  public RiderLeaderSendingFragment_ViewBinding(RiderLeaderSendingFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderLeaderSendingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view fields keeps the fragment from holding views after unbind.
    target.recycler = null;
    target.swipe = null;
  }
}
