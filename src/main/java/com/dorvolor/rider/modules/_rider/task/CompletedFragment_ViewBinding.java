/*
 * Connects a CompletedFragment to its inflated layout. The constructor looks up each required view
 * and stores it in the matching field. For the three tab views it also installs debouncing click
 * listeners that forward to onClick. Those three views are kept here so unbind can detach their
 * listeners after it nulls the fragment's fields.
 */
package com.dorvolor.rider.modules._rider.task;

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

public class CompletedFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private CompletedFragment target;

  /**
   * Kept only to remove the click listener in unbind.
   */
  private View view2131297065;

  private View view2131297316;

  private View view2131297222;

  @UiThread
  public CompletedFragment_ViewBinding(final CompletedFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and its message names the field and method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_deliveryed, "field 'tvDeliveryed' and method 'onClick'");
    target.tvDeliveryed = Utils.castView(view, R.id.tv_deliveryed, "field 'tvDeliveryed'", TextView.class);
    view2131297065 = view;
    // Debouncing suppresses rapid repeat clicks, so one tap triggers a single reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_out, "field 'tvTimeOut' and method 'onClick'");
    target.tvTimeOut = Utils.castView(view, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
    view2131297316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refunded, "field 'tvRefunded' and method 'onClick'");
    target.tvRefunded = Utils.castView(view, R.id.tv_refunded, "field 'tvRefunded'", TextView.class);
    view2131297222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompletedFragment target = this.target;
    // A second unbind fails here rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryed = null;
    target.tvTimeOut = null;
    target.tvRefunded = null;
    target.swipe = null;
    target.recycler = null;
    target.tvTotal = null;

    // The listeners are detached so the views no longer hold references to the fragment through
    // them.
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297316.setOnClickListener(null);
    view2131297316 = null;
    view2131297222.setOnClickListener(null);
    view2131297222 = null;
  }
}
