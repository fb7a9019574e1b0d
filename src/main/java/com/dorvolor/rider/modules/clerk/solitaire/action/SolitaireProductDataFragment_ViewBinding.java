/*
 * Connects SolitaireProductDataFragment's search box, list and swipe layout to the views in its
 * root and sends search-button taps to onViewClicked. unbind clears those fields and removes the
 * listener again, and it can run only once.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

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

public class SolitaireProductDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between the constructor and unbind.
   */
  private SolitaireProductDataFragment target;

  private View viewSearch;

  @UiThread
  public SolitaireProductDataFragment_ViewBinding(final SolitaireProductDataFragment target,
      View source) {
    this.target = target;

    target.edContent = Utils .findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recycler = Utils .findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils .findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // Kept so unbind can remove the listener; the lookup throws if the layout lacks this id.
    viewSearch = Utils .findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    // Debounced: repeat taps are ignored until the first has been handled.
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
    SolitaireProductDataFragment target = this.target;
    // The target is cleared before the fields, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edContent = null;
    target.recycler = null;
    target.swipe = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
