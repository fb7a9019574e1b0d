/*
 * Connects ToStoreGroupBuyActivity to its layout. The constructor looks up each view by id in
 * source, casts it to the field's type, assigns it to the activity, and hooks nine click targets
 * to onViewClicked. Those nine views are also kept here so that unbind can remove their listeners.
 * unbind clears every field the constructor set and may be called only once per binding.
 */
package com.dorvolor.rider.modules.clerk.tostore.groupbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dorvolor.rider.R;

public class ToStoreGroupBuyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here marks the binding as already released.
   */
  private ToStoreGroupBuyActivity target;

  /**
   * Each clickable view is held here so unbind can detach its listener after the activity's own
   * fields have been nulled.
   */
  private View doingView;
  private View todayView;
  private View yesterdayView;
  private View customizeView;
  private View nextDayView;
  private View preSaleView;
  private View solitaireView;
  private View searchView;
  private View pingTuanView;

  /**
   * Must run on the UI thread with a source that contains every referenced id. findRequiredView
   * fails when an id is missing, and the string argument names the field and method in that
   * failure's message.
   */
  @UiThread
  public ToStoreGroupBuyActivity_ViewBinding(final ToStoreGroupBuyActivity target, View source) {
    this.target = target;

    // Reused for each clickable widget: the view is looked up once, cast into the activity field,
    // stored in a local field here and given a listener.
    View view;
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvDoing, "field 'tvDoing' and method 'onViewClicked'");
    target.tvDoing = Utils.castView(view, R.id.tvDoing, "field 'tvDoing'", TextView.class);
    doingView = view;
    // Every click listener forwards to the single onViewClicked, which tells the widgets apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvToday, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tvToday, "field 'tvToday'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYesterday, "field 'tvYesterday' and method 'onViewClicked'");
    target.tvYesterday = Utils.castView(view, R.id.tvYesterday, "field 'tvYesterday'", TextView.class);
    yesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCustomize, "field 'tvCustomize' and method 'onViewClicked'");
    target.tvCustomize = Utils.castView(view, R.id.tvCustomize, "field 'tvCustomize'", TextView.class);
    customizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNextDay, "field 'tvNextDay' and method 'onViewClicked'");
    target.tvNextDay = Utils.castView(view, R.id.tvNextDay, "field 'tvNextDay'", TextView.class);
    nextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShoppingPreSale, "field 'tvShoppingPreSale' and method 'onViewClicked'");
    target.tvShoppingPreSale = Utils.castView(view, R.id.tvShoppingPreSale, "field 'tvShoppingPreSale'", TextView.class);
    preSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShoppingSolitaire, "field 'tvShoppingSolitaire' and method 'onViewClicked'");
    target.tvShoppingSolitaire = Utils.castView(view, R.id.tvShoppingSolitaire, "field 'tvShoppingSolitaire'", TextView.class);
    solitaireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lSelectType and vStoreSolitaire have no click handler, so they are only looked up.
    // vStoreSolitaire stays a plain View with no cast.
    target.lSelectType = Utils.findRequiredViewAsType(source, R.id.lSelectType, "field 'lSelectType'", LinearLayout.class);
    target.vStoreSolitaire = Utils.findRequiredView(source, R.id.vStoreSolitaire, "field 'vStoreSolitaire'");
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ninth clickable view follows the same find, cast, store and listen steps as the others.
    view = Utils.findRequiredView(source, R.id.tvShoppingPingTuan, "field 'tvShoppingPingTuan' and method 'onViewClicked'");
    target.tvShoppingPingTuan = Utils.castView(view, R.id.tvShoppingPingTuan, "field 'tvShoppingPingTuan'", TextView.class);
    pingTuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches the click listeners, so the views stop
   * referencing the activity through those listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ToStoreGroupBuyActivity target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local before the field is cleared, so the rest of the method can still
    // reach the activity.
    this.target = null;

    // Every field the constructor assigned is set back to null, including the non-clickable
    // lSelectType and vStoreSolitaire.
    target.tab = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.recycler = null;
    target.swipe = null;
    target.toolbarRight = null;
    target.tvDoing = null;
    target.tvToday = null;
    target.tvYesterday = null;
    target.tvCustomize = null;
    target.tvNextDay = null;
    target.tvShoppingPreSale = null;
    target.tvShoppingSolitaire = null;
    target.lSelectType = null;
    target.vStoreSolitaire = null;
    target.ivSearch = null;
    target.tvShoppingPingTuan = null;

    // Setting each listener to null drops the reference from the view back to the activity that
    // the listener captured.
    doingView.setOnClickListener(null);
    doingView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
    customizeView.setOnClickListener(null);
    customizeView = null;
    nextDayView.setOnClickListener(null);
    nextDayView = null;
    preSaleView.setOnClickListener(null);
    preSaleView = null;
    solitaireView.setOnClickListener(null);
    solitaireView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    pingTuanView.setOnClickListener(null);
    pingTuanView = null;
  }
}
