/*
 * Wires GoodManagerActivity to its layout with ButterKnife. The constructor looks up each required
 * view in the given root, stores most of them in the activity's fields, and attaches click
 * listeners that all forward to the activity's single onViewClicked handler. unbind reverses both
 * steps by clearing the activity's fields and detaching every listener, and it may run only once,
 * since a second call throws. The eight private view fields exist so that unbind can reach the
 * clicked views again, including three that have no matching field on the activity.
 */
package com.dorvolor.rider.modules.clerk.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class GoodManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings were already cleared.
   */
  private GoodManagerActivity target;

  /**
   * Click-bound views are held here as plain View references so unbind can remove their listeners
   * without going through the activity's fields, which it nulls first.
   */
  private View viewTvInSale;

  private View viewTvSoldOut;

  private View viewTvInwarehouse;

  private View viewIvAllSelect;

  private View viewTvUpDown;

  private View viewLlSelect;

  private View viewTvScreen;

  private View viewTvSearch;

  @UiThread
  public GoodManagerActivity_ViewBinding(final GoodManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted string only feeds that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSearchContact = Utils.findRequiredViewAsType(source, R.id.tv_search_contact, "field 'tvSearchContact'", TextView.class);
    target.recyclerLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'recyclerLeft'", RecyclerView.class);
    target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'recyclerRight'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // A view with both a field and a click handler is looked up once as View, cast into the field,
    // and remembered for unbind; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_in_sale, "field 'tvInSale' and method 'onViewClicked'");
    target.tvInSale = Utils.castView(view, R.id.tv_in_sale, "field 'tvInSale'", TextView.class);
    viewTvInSale = view;
    // Every listener passes the clicked view on unchanged, so onViewClicked has to tell the eight
    // sources apart by the view itself, for example by its id; DebouncingOnClickListener ignores
    // clicks that arrive before the previous one has finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sold_out, "field 'tvSoldOut' and method 'onViewClicked'");
    target.tvSoldOut = Utils.castView(view, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
    viewTvSoldOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in_warehouse, "field 'tvInwarehouse' and method 'onViewClicked'");
    target.tvInwarehouse = Utils.castView(view, R.id.tv_in_warehouse, "field 'tvInwarehouse'", TextView.class);
    viewTvInwarehouse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect' and method 'onViewClicked'");
    target.ivAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    viewIvAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_down, "field 'tvUpDown' and method 'onViewClicked'");
    target.tvUpDown = Utils.castView(view, R.id.tv_up_down, "field 'tvUpDown'", TextView.class);
    viewTvUpDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_select, tv_screen and tv_search are bound for clicks only, and the activity keeps no
    // field for them, so these private references are the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onViewClicked'");
    viewLlSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    viewTvScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    GoodManagerActivity target = this.target;
    // A second unbind fails fast here instead of dereferencing the view fields below, which were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields that the constructor filled are cleared, so the activity stops holding views
    // after it is unbound.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvSearchContact = null;
    target.recyclerLeft = null;
    target.recyclerRight = null;
    target.swipe = null;
    target.tvInSale = null;
    target.tvSoldOut = null;
    target.tvInwarehouse = null;
    target.ivAllSelect = null;
    target.tvUpDown = null;

    // Removing each listener breaks the link from the view back to the activity, which every
    // anonymous listener captured as target.
    viewTvInSale.setOnClickListener(null);
    viewTvInSale = null;
    viewTvSoldOut.setOnClickListener(null);
    viewTvSoldOut = null;
    viewTvInwarehouse.setOnClickListener(null);
    viewTvInwarehouse = null;
    viewIvAllSelect.setOnClickListener(null);
    viewIvAllSelect = null;
    viewTvUpDown.setOnClickListener(null);
    viewTvUpDown = null;
    viewLlSelect.setOnClickListener(null);
    viewLlSelect = null;
    viewTvScreen.setOnClickListener(null);
    viewTvScreen = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
