/*
 * Connects RiderManagerFragment's toolbar, list and count fields to views in its layout and sends
 * clicks on three task rows to the fragment's onViewClicked. The fragment has no fields for the
 * row views, so this class keeps them only so that unbind can detach their listeners. Every id
 * must be found or the constructor throws. unbind clears the fragment's fields and listeners
 * exactly once.
 */
package com.dorvolor.rider.modules._rider.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class RiderManagerFragment_ViewBinding implements Unbinder {
  private RiderManagerFragment target;

  private View timeOutTaskView;

  private View receivedTaskView;

  private View runningTaskView;

  @UiThread
  public RiderManagerFragment_ViewBinding(final RiderManagerFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // toolbarTop is bound as a plain View, so no type cast is checked for it.
    target.toolbarTop = Utils.findRequiredView(source, R.id.toolbar_top, "field 'toolbarTop'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvDayTotal = Utils.findRequiredViewAsType(source, R.id.tv_day_total, "field 'tvDayTotal'", TextView.class);
    target.tvSendedTask = Utils.findRequiredViewAsType(source, R.id.tv_sended_task, "field 'tvSendedTask'", TextView.class);
    target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    // The description names only the method because these rows have no fragment field; a missing
    // id makes this call throw with that text.
    view = Utils.findRequiredView(source, R.id.ll_time_out_task, "method 'onViewClicked'");
    timeOutTaskView = view;
    // Each row gets its own debouncing listener, but all three forward to the same onViewClicked,
    // which chooses jumpTarget by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_received_task, "method 'onViewClicked'");
    receivedTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_running_task, "method 'onViewClicked'");
    runningTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderManagerFragment target = this.target;
    // A second call throws, so the owner must unbind each binding once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be released while the fragment
    // object itself lives on.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarTop = null;
    target.recycler = null;
    target.tvDayTotal = null;
    target.tvSendedTask = null;
    target.tvTimeOut = null;
    target.tvRefund = null;

    // Listeners are removed through the references kept here, because the fragment holds none for
    // these rows.
    timeOutTaskView.setOnClickListener(null);
    timeOutTaskView = null;
    receivedTaskView.setOnClickListener(null);
    receivedTaskView = null;
    runningTaskView.setOnClickListener(null);
    runningTaskView = null;
  }
}
