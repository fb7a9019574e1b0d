/*
 * Binds ArrivalHistoryActivity's toolbar, filter field, list and swipe layout from the inflated
 * view, and sends clicks on the clear and search views to the activity's onViewClicked. unbind
 * clears those fields, detaches both listeners, and fails if it is called a second time.
 */
package com.dorvolor.rider.modules.clerk.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class ArrivalHistoryActivity_ViewBinding implements Unbinder {
  private ArrivalHistoryActivity target;

  /**
   * Kept only so unbind can detach the listeners; the activity has no fields for these two views.
   */
  private View viewClear;

  private View viewSearch;

  @UiThread
  public ArrivalHistoryActivity_ViewBinding(final ArrivalHistoryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws, naming the quoted field, so the layout must
    // contain all five views.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edContact = Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'edContact'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    viewSearch = view;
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
    ArrivalHistoryActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws here rather than
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.edContact = null;
    target.recycler = null;
    target.swipe = null;

    // Detaching the listeners, which capture the activity, stops its views from keeping it
    // reachable.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
