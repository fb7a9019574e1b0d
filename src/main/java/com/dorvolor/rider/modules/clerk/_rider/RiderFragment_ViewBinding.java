/*
 * Binds the search box, swipe layout and recycler into RiderFragment, and routes clicks on one
 * more view, kept as viewSearch, to onViewClicked, which calls refresh. unbind nulls the fields
 * and detaches that listener.
 */
package com.dorvolor.rider.modules.clerk._rider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class RiderFragment_ViewBinding implements Unbinder {
  private RiderFragment target;

  private View viewSearch;

  @UiThread
  public RiderFragment_ViewBinding(final RiderFragment target, View source) {
    this.target = target;

    View view;
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // This view has no field in the fragment; viewSearch keeps it only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, 2131297245, "method 'onViewClicked'");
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
    RiderFragment target = this.target;
    // Throws on a second unbind, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.swipe = null;
    target.recycler = null;

    // Removing the listener drops its reference back to the fragment through target.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
