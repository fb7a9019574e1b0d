/*
 * Connects WaitHandleFragment to its layout: the constructor looks up the recycler and swipe views
 * in source by id and assigns them to the fragment's fields, and unbind clears those fields again.
 */
package com.dorvolor.rider.modules.clerk.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class WaitHandleFragment_ViewBinding implements Unbinder {
  private WaitHandleFragment target;

  @UiThread
  public WaitHandleFragment_ViewBinding(WaitHandleFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or of another type, so both fields are non-null
    // once construction returns.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitHandleFragment target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.swipe = null;
  }
}
