/*
 * Binds HandledFragment's recycler and swipe layout fields to views in the inflated layout and
 * nulls both in unbind. There are no click bindings, as the fragment sets its listeners itself.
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

public class HandledFragment_ViewBinding implements Unbinder {
  private HandledFragment target;

  @UiThread
  public HandledFragment_ViewBinding(HandledFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or the view is of another type, naming the field in the
    // error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  /**
   * May run once: target is cleared first, so a repeat call throws at the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    HandledFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.swipe = null;
  }
}
