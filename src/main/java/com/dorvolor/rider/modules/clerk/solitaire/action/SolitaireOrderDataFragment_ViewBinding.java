/*
 * Connects SolitaireOrderDataFragment's fields to the views in its layout and sends taps on the
 * search button to onViewClicked; unbind undoes both. The constructor looks up each view by id in
 * the given root and casts it to the field's type. unbind can run only once, and afterwards the
 * fragment's view fields are null, so any later code must check them.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class SolitaireOrderDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; setting it to null is what marks the bindings as
   * cleared.
   */
  private SolitaireOrderDataFragment target;

  private View viewSearch;

  @UiThread
  public SolitaireOrderDataFragment_ViewBinding(final SolitaireOrderDataFragment target,
      View source) {
    this.target = target;

    target.tvBuyerCount = Utils .findRequiredViewAsType(source, R.id.tv_buyer_count, "field 'tvBuyerCount'", TextView.class);
    target.tvOrderCount = Utils .findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvOrderPrice = Utils .findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvRefundCount = Utils .findRequiredViewAsType(source, R.id.tv_refund_count, "field 'tvRefundCount'", TextView.class);
    target.tvRefundPrice = Utils .findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.edContent = Utils .findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recycler = Utils .findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils .findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // Kept in a field so unbind can detach the listener; the lookup throws if the layout has no
    // view with this id.
    viewSearch = Utils .findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    // Debounced: further taps are dropped until the first one has been handled on the main thread.
    viewSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolitaireOrderDataFragment target = this.target;
    // A second unbind fails here rather than silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyerCount = null;
    target.tvOrderCount = null;
    target.tvOrderPrice = null;
    target.tvRefundCount = null;
    target.tvRefundPrice = null;
    target.edContent = null;
    target.recycler = null;
    target.swipe = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
