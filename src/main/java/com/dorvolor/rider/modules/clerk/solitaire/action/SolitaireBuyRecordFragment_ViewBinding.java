/*
 * Binds the buy-record fragment's six views by id with type checks, and routes clicks on the copy
 * button to onViewClicked through a debouncing listener. unbind nulls each field, detaches the
 * listener and clears target, so calling it twice throws IllegalStateException.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class SolitaireBuyRecordFragment_ViewBinding implements Unbinder {
  private SolitaireBuyRecordFragment target;

  /**
   * Kept so unbind can detach the copy button's listener.
   */
  private View viewCopyUrl;

  @UiThread
  public SolitaireBuyRecordFragment_ViewBinding(final SolitaireBuyRecordFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvActionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tvActionName'", TextView.class);
    target.tvActionStartTime = Utils.findRequiredViewAsType(source, R.id.tv_action_start_time, "field 'tvActionStartTime'", TextView.class);
    target.tvActionEndTime = Utils.findRequiredViewAsType(source, R.id.tv_action_end_time, "field 'tvActionEndTime'", TextView.class);
    target.tvTakeTime = Utils.findRequiredViewAsType(source, R.id.tv_take_time, "field 'tvTakeTime'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_url, "method 'onViewClicked'");
    viewCopyUrl = view;
    // Repeated quick taps are dropped, so one tap requests one title.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolitaireBuyRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails fast.
    this.target = null;

    target.tvActionName = null;
    target.tvActionStartTime = null;
    target.tvActionEndTime = null;
    target.tvTakeTime = null;
    target.recycler = null;
    target.swipe = null;

    // Detaching the listener stops a late click from reaching the fragment after unbind.
    viewCopyUrl.setOnClickListener(null);
    viewCopyUrl = null;
  }
}
