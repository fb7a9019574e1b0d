/*
 * Connects SearchShoppingGroupGoodsActivity to its layout. The constructor fills five plain view
 * fields, then takes the three tab views, which the activity also keeps as fields for restyling,
 * and the search button. All four clicks go to one onViewClicked(View) that switches on the view
 * id. unbind() clears the eight activity fields and the four listeners, and a second call throws.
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

public class SearchShoppingGroupGoodsActivity_ViewBinding implements Unbinder {
  private SearchShoppingGroupGoodsActivity target;

  /**
   * One reference per clickable view is kept so unbind() can detach each listener; the search
   * button is held only here.
   */
  private View viewNextDayGood;

  private View viewYushouGood;

  private View viewPingtuanGood;

  private View viewSearch;

  @UiThread
  public SearchShoppingGroupGoodsActivity_ViewBinding(
      final SearchShoppingGroupGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing from source or the
    // view has another class; the quoted text names the member in that message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edSearchContact = Utils.findRequiredViewAsType(source, R.id.ed_search_contact, "field 'edSearchContact'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // The view is found untyped once and then cast, so the typed field and the listener share a
    // single reference.
    view = Utils.findRequiredView(source, R.id.tv_next_day_good, "field 'tvNextDayGood' and method 'onViewClicked'");
    target.tvNextDayGood = Utils.castView(view, R.id.tv_next_day_good, "field 'tvNextDayGood'", TextView.class);
    viewNextDayGood = view;
    // Debouncing ignores taps that arrive before the listener re-enables itself, so a double tap
    // switches the tab or starts a search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yushou_good, "field 'tvYushouGood' and method 'onViewClicked'");
    target.tvYushouGood = Utils.castView(view, R.id.tv_yushou_good, "field 'tvYushouGood'", TextView.class);
    viewYushouGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingtuan_good, "field 'tvPingtuanGood' and method 'onViewClicked'");
    target.tvPingtuanGood = Utils.castView(view, R.id.tv_pingtuan_good, "field 'tvPingtuanGood'", TextView.class);
    viewPingtuanGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onViewClicked'");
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
    SearchShoppingGroupGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a repeated unbind() fails at the check above rather
    // than touching a released activity.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.edSearchContact = null;
    target.recycler = null;
    target.swipe = null;
    target.tvNextDayGood = null;
    target.tvYushouGood = null;
    target.tvPingtuanGood = null;

    // Listeners capture target, so detaching them keeps the views from holding the activity.
    viewNextDayGood.setOnClickListener(null);
    viewNextDayGood = null;
    viewYushouGood.setOnClickListener(null);
    viewYushouGood = null;
    viewPingtuanGood.setOnClickListener(null);
    viewPingtuanGood = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
