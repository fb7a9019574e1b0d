/*
 * Binds SolitaireGoodsAddActivity's fields to views by id in the constructor and routes clicks on
 * tv_no_find and tv_search to onViewClicked. unbind clears the fields and detaches both listeners,
 * and throws if called a second time. The two clickable views are kept in fields so unbind can
 * still reach them to remove their listeners.
 */
package com.dorvolor.rider.modules.clerk.solitaire.good;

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

public class SolitaireGoodsAddActivity_ViewBinding implements Unbinder {
  private SolitaireGoodsAddActivity target;

  private View viewTvNoFind;

  private View viewTvSearch;

  @UiThread
  public SolitaireGoodsAddActivity_ViewBinding(final SolitaireGoodsAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or its view has another type, so the layout must
    // contain all eight views, including ed_search_contact and tv_message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edSearchContact = Utils.findRequiredViewAsType(source, R.id.ed_search_contact, "field 'edSearchContact'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no_find, "field 'tvNoFind' and method 'onViewClicked'");
    target.tvNoFind = Utils.castView(view, R.id.tv_no_find, "field 'tvNoFind'", TextView.class);
    viewTvNoFind = view;
    // Debounced, so a second tap before the first is handled does not open the nested screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_search has no activity field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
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
    // Nulling target before clearing makes the check above fail on any later call.
    SolitaireGoodsAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.edSearchContact = null;
    target.recycler = null;
    target.swipe = null;
    target.tvMessage = null;
    target.tvNoFind = null;

    viewTvNoFind.setOnClickListener(null);
    viewTvNoFind = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
