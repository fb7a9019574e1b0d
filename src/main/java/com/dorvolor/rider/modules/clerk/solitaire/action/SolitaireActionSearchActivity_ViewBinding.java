/*
 * Binds the activity's five views by id and forwards clicks on the search button to onViewClicked
 * through a debouncing listener. findRequiredViewAsType throws if a view is missing or has the
 * wrong type, so a layout change surfaces as soon as the binding is built. unbind nulls every
 * bound field, detaches the listener and clears target, so a second call throws
 * IllegalStateException.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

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

public class SolitaireActionSearchActivity_ViewBinding implements Unbinder {
  private SolitaireActionSearchActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View viewSearchClick;

  @UiThread
  public SolitaireActionSearchActivity_ViewBinding(final SolitaireActionSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edSearchContact = Utils.findRequiredViewAsType(source, R.id.ed_search_contact, "field 'edSearchContact'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_click, "method 'onViewClicked'");
    viewSearchClick = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap starts one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolitaireActionSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind finds null and throws.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.edSearchContact = null;
    target.recycler = null;
    target.swipe = null;

    viewSearchClick.setOnClickListener(null);
    viewSearchClick = null;
  }
}
