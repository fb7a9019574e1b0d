/*
 * Finds seven of the fragment's views in source and stores them on its fields. It attaches one
 * debounced listener to each of the eight ids in the click list, and every listener forwards to
 * the fragment's onViewClicked(View). clickViews holds those views in the same order as the ids so
 * unbind can detach them. unbind clears the fragment fields and listeners, and a second call
 * throws IllegalStateException.
 */
package com.dorvolor.rider.modules.clerk.solitaire.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

/**
 * Binds the fragment's views and sends each click of its @OnClick list to onViewClicked(View).
 */
public class SolitaireGoodsFragment_ViewBinding implements Unbinder {
  private SolitaireGoodsFragment target;

  /**
   * Holds the views whose listeners unbind must remove; null after unbind.
   */
  private View[] clickViews;

  @UiThread
  public SolitaireGoodsFragment_ViewBinding(final SolitaireGoodsFragment target, View source) {
    this.target = target;

    target.tvInSale = Utils.findRequiredViewAsType(source, R.id.tvInSale, "field 'tvInSale'", TextView.class);
    target.tvInDepot = Utils.findRequiredViewAsType(source, R.id.tvInDepot, "field 'tvInDepot'", TextView.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.ivSelectAll, "field 'ivSelectAll'", ImageView.class);
    target.tvUpOrDown = Utils.findRequiredViewAsType(source, R.id.tvUpOrDown, "field 'tvUpOrDown'", TextView.class);
    target.lPerssion = Utils.findRequiredViewAsType(source, R.id.lPerssion, "field 'lPerssion'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // ivSelectAll, tvUpOrDown, tvInDepot and tvInSale are also fields, so those four are looked up
    // twice.
    int[] ids = {R.id.ivSelectAll, R.id.tvSelectAll, R.id.tvUpOrDown, R.id.tvDel, R.id.tv_select, R.id.l_goods_add,
        R.id.tvInDepot, R.id.tvInSale};
    // Sized from ids, so adding an id to the list needs no other change here.
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Throws when an id is missing from source, which ends the constructor with the remaining
      // views left without listeners.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SolitaireGoodsFragment target = this.target;
    // Calling unbind a second time fails here, because target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInSale = null;
    target.tvInDepot = null;
    target.ivSelectAll = null;
    target.tvUpOrDown = null;
    target.lPerssion = null;
    target.recycler = null;
    target.swipe = null;

    // Removing the listeners drops the anonymous listeners that still reference the fragment.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
