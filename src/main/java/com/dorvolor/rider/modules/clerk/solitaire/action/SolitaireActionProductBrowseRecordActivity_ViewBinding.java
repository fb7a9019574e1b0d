/*
 * Binds the six views of the browse record layout onto SolitaireActionProductBrowseRecordActivity
 * and throws if any id is missing under source or has the wrong class. unbind clears them again,
 * and no view gets a listener here because the activity wires refresh and paging itself.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class SolitaireActionProductBrowseRecordActivity_ViewBinding implements Unbinder {
  private SolitaireActionProductBrowseRecordActivity target;

  @UiThread
  public SolitaireActionProductBrowseRecordActivity_ViewBinding(
      SolitaireActionProductBrowseRecordActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvBrowserNum = Utils.findRequiredViewAsType(source, R.id.tv_browser_num, "field 'tvBrowserNum'", TextView.class);
    target.tvBuyerNumber = Utils.findRequiredViewAsType(source, R.id.tv_buyer_number, "field 'tvBuyerNumber'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SolitaireActionProductBrowseRecordActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every field the constructor set, so the activity holds no views once it is unbound.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvBrowserNum = null;
    target.tvBuyerNumber = null;
    target.recycler = null;
    target.swipe = null;
  }
}
