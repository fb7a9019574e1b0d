/*
 * Connects the search activity's toolbar, search box, list and refresh layout fields to views
 * under a source view, and sends clicks on one more view to onViewClicked; unbind clears them all
 * and may run only once.
 */
package com.dorvolor.rider.modules._rider_leader.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class RiderLeaderOrderSearchActivity_ViewBinding implements Unbinder {
  private RiderLeaderOrderSearchActivity target;

  private View searchButton;

  @UiThread
  public RiderLeaderOrderSearchActivity_ViewBinding(final RiderLeaderOrderSearchActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edContact = Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'edContact'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // This view gets no field, only the click handler, so it is kept in searchButton for removing
    // the listener in unbind.
    view = Utils.findRequiredView(source, 2131297245, "method 'onViewClicked'");
    searchButton = view;
    // Further clicks are ignored until a reset posted to the main thread runs, so one tap starts
    // one search.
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
    RiderLeaderOrderSearchActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edContact = null;
    target.recycler = null;
    target.swipe = null;

    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
