/*
 * Connects ShoppingGroupGoodsFragment to its inflated layout. The constructor looks up each
 * required view by id, assigns it to the matching fragment field, and routes clicks on the three
 * tabs and on search_btn2 to onViewClicked. Those clicks go through DebouncingOnClickListener,
 * which drops rapid repeat clicks. unbind reverses this by clearing the fragment fields and
 * removing the listeners, and it can succeed only once.
 */
package com.dorvolor.rider.modules.clerk.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class ShoppingGroupGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is what makes a second unbind
   * throw.
   */
  private ShoppingGroupGoodsFragment target;
  /**
   * These fields keep the clickable views so unbind can still remove their listeners after the
   * fragment's own fields are nulled. searchBtn2 has no fragment field, so this is its only
   * reference.
   */
  private View tvNextDayViewField;
  private View tvYushouViewField;
  private View tvPingtuanViewField;
  private View searchBtn2;

  @UiThread
  public ShoppingGroupGoodsFragment_ViewBinding(ShoppingGroupGoodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has a different view type, and the
    // description string goes into that error message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // One local variable is reused for each clickable view in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_next_day_good, "field 'tvNextDayGood' and method 'onViewClicked'");
    target.tvNextDayGood = Utils.castView(view, R.id.tv_next_day_good, "field 'tvNextDayGood'", TextView.class);
    tvNextDayViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yushou_good, "field 'tvYushouGood' and method 'onViewClicked'");
    target.tvYushouGood = Utils.castView(view, R.id.tv_yushou_good, "field 'tvYushouGood'", TextView.class);
    tvYushouViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingtuan_good, "field 'tvPingtuanGood' and method 'onViewClicked'");
    target.tvPingtuanGood = Utils.castView(view, R.id.tv_pingtuan_good, "field 'tvPingtuanGood'", TextView.class);
    tvPingtuanViewField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // search_btn2 only gets a click listener and is not assigned to any field on the fragment.
    view = Utils.findRequiredView(source, R.id.search_btn2, "method 'onViewClicked'");
    searchBtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingGroupGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.swipe = null;
    target.tvNextDayGood = null;
    target.tvYushouGood = null;
    target.tvPingtuanGood = null;
    // Listeners are removed so that the views no longer call back into a fragment whose bindings
    // are cleared.
    tvNextDayViewField.setOnClickListener(null);
    tvNextDayViewField = null;
    tvYushouViewField.setOnClickListener(null);
    tvYushouViewField = null;
    tvPingtuanViewField.setOnClickListener(null);
    tvPingtuanViewField = null;
    searchBtn2.setOnClickListener(null);
    searchBtn2 = null;
  }
}
