/*
 * Connects the search layout to a ToStoreOrderSearchActivity. The constructor finds five required
 * views by ID into the activity's fields. It also gives the clear and search buttons debouncing
 * listeners that call onViewClicked. Unbind, allowed once, nulls those fields and removes both
 * listeners.
 */
package com.dorvolor.rider.modules.clerk.tostore.order;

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

public class ToStoreOrderSearchActivity_ViewBinding implements Unbinder {
  private ToStoreOrderSearchActivity target;

  /**
   * Kept only so unbind can remove their listeners; the activity has no field for these two
   * buttons.
   */
  private View clearView;
  private View searchBtnView;

  /**
   * A missing ID or a view of the wrong type makes binding fail immediately, rather than leaving a
   * null field.
   */
  @UiThread
  public ToStoreOrderSearchActivity_ViewBinding(final ToStoreOrderSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edContact = Utils.findRequiredViewAsType(source, R.id.order_search_contact, "field 'edContact'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.order_datail_recyclerview, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.order_search_clear, "method 'onViewClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_search_btn, "method 'onViewClicked'");
    searchBtnView = view;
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
    ToStoreOrderSearchActivity target = this.target;
    // A second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.edContact = null;
    target.recycler = null;
    target.swipe = null;

    // Removing each listener drops the activity reference captured by the anonymous listener.
    clearView.setOnClickListener(null);
    clearView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
