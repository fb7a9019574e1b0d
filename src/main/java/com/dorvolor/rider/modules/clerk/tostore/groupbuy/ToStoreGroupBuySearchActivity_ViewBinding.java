/*
 * Connects ToStoreGroupBuySearchActivity's bound fields to views found under a source view, and
 * sends clicks on nine views to its onViewClicked, as the ButterKnife Unbinder contract requires.
 * The constructor looks up each required view, casts it to the field's type, and keeps each
 * clickable view in a field so unbind can detach its listener later. unbind clears every bound
 * field and listener, and can run only once.
 */
package com.dorvolor.rider.modules.clerk.tostore.groupbuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dorvolor.rider.R;

public class ToStoreGroupBuySearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ToStoreGroupBuySearchActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener. The names
   * stay as they stand.
   */
  private View view2131297069;

  private View view2131297328;

  private View view2131297356;

  private View view2131297053;

  private View view2131297143;

  private View view2131297274;

  private View view2131297275;

  private View view2131297245;

  private View view2131297273;

  @UiThread
  public ToStoreGroupBuySearchActivity_ViewBinding(final ToStoreGroupBuySearchActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once and then cast, stored and given a
    // listener.
    View view;
    // ButterKnife's required lookups fail with an error that includes the quoted description when
    // the id is missing or the view has the wrong type.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_doing, "field 'tvDoing' and method 'onViewClicked'");
    target.tvDoing = Utils.castView(view, R.id.tv_doing, "field 'tvDoing'", TextView.class);
    view2131297069 = view;
    // A debouncing listener drops a click that arrives just after another, so a quick double tap
    // does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tvToday' and method 'onViewClicked'");
    target.tvToday = Utils.castView(view, R.id.tv_today, "field 'tvToday'", TextView.class);
    view2131297328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tvYesterday' and method 'onViewClicked'");
    target.tvYesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customize, "field 'tvCustomize' and method 'onViewClicked'");
    target.tvCustomize = Utils.castView(view, R.id.tv_customize, "field 'tvCustomize'", TextView.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_day, "field 'tvNextDay' and method 'onViewClicked'");
    target.tvNextDay = Utils.castView(view, R.id.tv_next_day, "field 'tvNextDay'", TextView.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_pre_sale, "field 'tvShoppingPreSale' and method 'onViewClicked'");
    target.tvShoppingPreSale = Utils.castView(view, R.id.tv_shopping_pre_sale, "field 'tvShoppingPreSale'", TextView.class);
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_solitaire, "field 'tvShoppingSolitaire' and method 'onViewClicked'");
    target.tvShoppingSolitaire = Utils.castView(view, R.id.tv_shopping_solitaire, "field 'tvShoppingSolitaire'", TextView.class);
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lSelectType = Utils.findRequiredViewAsType(source, R.id.l_select_type, "field 'lSelectType'", LinearLayout.class);
    // Bound as a plain View, so no cast is needed; the activity only changes its visibility.
    target.vStoreSolitaire = Utils.findRequiredView(source, R.id.v_store_solitaire, "field 'vStoreSolitaire'");
    target.edSearchContact = Utils.findRequiredViewAsType(source, R.id.ed_search_contact, "field 'edSearchContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shopping_ping_tuan, "field 'tvShoppingPingTuan' and method 'onViewClicked'");
    target.tvShoppingPingTuan = Utils.castView(view, R.id.tv_shopping_ping_tuan, "field 'tvShoppingPingTuan'", TextView.class);
    view2131297273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    view2131297245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToStoreGroupBuySearchActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so the guard above catches any later call.
    this.target = null;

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
    target.edSearchContact = null;
    target.tvShoppingPingTuan = null;

    // Removing the listeners stops these views from holding the activity through their click
    // handlers.
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131297328.setOnClickListener(null);
    view2131297328 = null;
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;
    view2131297245.setOnClickListener(null);
    view2131297245 = null;
    view2131297273.setOnClickListener(null);
    view2131297273 = null;
  }
}
