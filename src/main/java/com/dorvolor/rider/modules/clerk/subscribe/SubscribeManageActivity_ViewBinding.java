/*
 * Binds the manage screen's views by id into the activity's package-visible fields and routes taps
 * on the history and my-subscription buttons to onViewClicked, which tells them apart by id. Every
 * lookup throws if the layout lacks the id or, for typed fields, if the view has another type.
 * Both button views are kept in fields only so that unbind can detach their listeners. unbind may
 * run once and throws if it is called again.
 */
package com.dorvolor.rider.modules.clerk.subscribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class SubscribeManageActivity_ViewBinding implements Unbinder {
  private SubscribeManageActivity target;

  private View historyView;

  private View mySubscribeView;

  @UiThread
  public SubscribeManageActivity_ViewBinding(final SubscribeManageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // The description text goes into the exception when the id is absent, naming the method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_subscribe_history, "method 'onViewClicked'");
    historyView = view;
    // The debouncing listener ignores a tap that arrives before it re-enables itself after the
    // previous one, so a quick double tap opens one screen. Both buttons share the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subscribe_my, "method 'onViewClicked'");
    mySubscribeView = view;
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
    SubscribeManageActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvStoreName = null;
    target.recycler = null;
    target.swipe = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer keep it reachable.
    historyView.setOnClickListener(null);
    historyView = null;
    mySubscribeView.setOnClickListener(null);
    mySubscribeView = null;
  }
}
