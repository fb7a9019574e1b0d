/*
 * Connects the user fragment to its inflated view. The constructor finds the title, toolbar, right
 * icon and list by id and casts each to its field type. It routes clicks on the profile view
 * through a debounced listener to onViewClicked. unbind clears the fields and the listener, and it
 * throws if called twice.
 */
package com.dorvolor.rider.modules._rider_leader.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class RiderLeaderUserFragment_ViewBinding implements Unbinder {
  private RiderLeaderUserFragment target;

  /**
   * Kept only so unbind can detach the profile listener.
   */
  private View view2131296791;

  @UiThread
  public RiderLeaderUserFragment_ViewBinding(final RiderLeaderUserFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or mismatched view type fails here with a message naming the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.profile, "method 'onViewClicked'");
    view2131296791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderLeaderUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarRight = null;
    target.recycler = null;

    // Detached so a late click cannot reach the fragment after its fields are nulled.
    view2131296791.setOnClickListener(null);
    view2131296791 = null;
  }
}
