/*
 * Connects the store-selection activity to its layout. The constructor finds each required view by
 * id, casts it into the activity's fields, and attaches debounced click listeners to the search
 * and clear buttons. Both buttons forward to onViewClicked, which switches on the view id. unbind
 * reverses this by detaching the listeners and nulling the fields and held views, and it may run
 * only once.
 */
package com.dorvolor.rider.modules._rider_leader.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class RiderLeaderSelectStoreActivity_ViewBinding implements Unbinder {
  private RiderLeaderSelectStoreActivity target;

  /**
   * Held so unbind can remove the listener from the search button.
   */
  private View view2131296651;

  /**
   * Held so unbind can remove the listener from the clear button.
   */
  private View view2131296609;

  @UiThread
  public RiderLeaderSelectStoreActivity_ViewBinding(final RiderLeaderSelectStoreActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the layout lacks the id or the view has
    // another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edContact = Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'edContact'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "method 'onViewClicked'");
    view2131296609 = view;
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
    RiderLeaderSelectStoreActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.edContact = null;
    target.recycler = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
