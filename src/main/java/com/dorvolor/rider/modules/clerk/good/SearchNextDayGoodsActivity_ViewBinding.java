/*
 * Connects SearchNextDayGoodsActivity to its layout. Five view fields are filled from the source
 * view, and the clear and search icons are routed to the activity's onViewClicked(View), which
 * switches on the view id. unbind() clears the fields and both listeners, and fails if called a
 * second time.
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

public class SearchNextDayGoodsActivity_ViewBinding implements Unbinder {
  private SearchNextDayGoodsActivity target;

  /**
   * Neither click view has an activity field, so these references are the only way unbind() can
   * reach them to detach their listeners.
   */
  private View viewSearchClear;

  private View viewSearch;

  @UiThread
  public SearchNextDayGoodsActivity_ViewBinding(final SearchNextDayGoodsActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws IllegalStateException naming the quoted
    // member.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edContact = Utils.findRequiredViewAsType(source, R.id.ed_search_contact, "field 'edContact'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.search_clear, "method 'onViewClicked'");
    viewSearchClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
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
    SearchNextDayGoodsActivity target = this.target;
    // target is nulled right after this check, so every call after the first ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.edContact = null;
    target.recycler = null;
    target.swipe = null;

    // Removing the listeners drops their hold on the captured activity.
    viewSearchClear.setOnClickListener(null);
    viewSearchClear = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
