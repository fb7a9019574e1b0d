/*
 * Connects SearchGoodsActivity to its inflated layout. The constructor fills five view fields from
 * the source view and hooks two tab views plus the search button to the activity's single
 * onViewClicked(View), which tells them apart by id. unbind() undoes both steps and may run only
 * once per binding.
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

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(), which is how a second call is detected.
   */
  private SearchGoodsActivity target;

  /**
   * Clickable views are kept here because the search button has no activity field, yet unbind()
   * must still reach it to remove its listener.
   */
  private View viewInSale;

  private View viewSoldOut;

  private View viewSearch;

  @UiThread
  public SearchGoodsActivity_ViewBinding(final SearchGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from source or the view is not of this
    // class; the quoted text only names the member in that message.
    target.edSearchContact = Utils.findRequiredViewAsType(source, R.id.ed_search_contact, "field 'edSearchContact'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'recyclerRight'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_in_sale, "field 'tvInSale' and method 'onViewClicked'");
    target.tvInSale = Utils.castView(view, R.id.tv_in_sale, "field 'tvInSale'", TextView.class);
    viewInSale = view;
    // Debouncing drops taps that arrive before the listener re-enables itself, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sold_out, "field 'tvSoldOut' and method 'onViewClicked'");
    target.tvSoldOut = Utils.castView(view, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
    viewSoldOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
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
    SearchGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearchContact = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.recyclerRight = null;
    target.swipe = null;
    target.tvInSale = null;
    target.tvSoldOut = null;

    // The listeners reference the activity through the captured target, so they are detached
    // before the views are released.
    viewInSale.setOnClickListener(null);
    viewInSale = null;
    viewSoldOut.setOnClickListener(null);
    viewSoldOut = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
