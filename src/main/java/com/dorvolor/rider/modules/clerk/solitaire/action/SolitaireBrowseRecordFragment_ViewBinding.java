/*
 * Looks up the browse-record fragment's four views by id, casts each to its field type and throws
 * if any is missing. No click listeners are attached, so unbind only nulls the fields. target is
 * cleared on the first unbind, so a second call throws IllegalStateException.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class SolitaireBrowseRecordFragment_ViewBinding implements Unbinder {
  private SolitaireBrowseRecordFragment target;

  @UiThread
  public SolitaireBrowseRecordFragment_ViewBinding(SolitaireBrowseRecordFragment target,
      View source) {
    this.target = target;

    // Each lookup fails on its own, and the field name appears in the exception message.
    target.tvBrowserNum = Utils.findRequiredViewAsType(source, R.id.tv_browser_num, "field 'tvBrowserNum'", TextView.class);
    target.tvBuyerNumber = Utils.findRequiredViewAsType(source, R.id.tv_buyer_number, "field 'tvBuyerNumber'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolitaireBrowseRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind sees null and throws.
    this.target = null;

    target.tvBrowserNum = null;
    target.tvBuyerNumber = null;
    target.recycler = null;
    target.swipe = null;
  }
}
