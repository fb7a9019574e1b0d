/*
 * Binds MySubscribeActivity's @BindView fields to views in its layout and sends clicks on
 * L_selectDate and tv_search to onViewClicked, matching the activity's @OnClick ids. The
 * constructor must run on the UI thread, against a layout that holds every listed id with the
 * expected type. unbind clears the fields and listeners and may run only once.
 */
package com.dorvolor.rider.modules.clerk.subscribe;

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

import com.dorvolor.rider.R;

public class MySubscribeActivity_ViewBinding implements Unbinder {
  private MySubscribeActivity target;

  /**
   * Kept so that unbind can remove the listener from L_selectDate.
   */
  private View selectDateView;

  /**
   * Holds the tv_search view, which is kept only so that unbind can detach its listener.
   */
  private View tvSearchView;

  @UiThread
  public MySubscribeActivity_ViewBinding(final MySubscribeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // shows up as soon as the activity binds.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // L_selectDate is both a field and a click source, so it is fetched untyped once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.L_selectDate, "field 'LSelectDate' and method 'onViewClicked'");
    target.LSelectDate = Utils.castView(view, R.id.L_selectDate, "field 'LSelectDate'", LinearLayout.class);
    selectDateView = view;
    // Debouncing drops a repeat click in the same main-thread pass, so a fast double tap opens the
    // date picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_selectDate, "field 'tvSelectDate'", TextView.class);
    target.ivSelectDate = Utils.findRequiredViewAsType(source, R.id.iv_selectDate, "field 'ivSelectDate'", ImageView.class);
    target.edSearchContact = Utils.findRequiredViewAsType(source, R.id.ed_search_contact, "field 'edSearchContact'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // tv_search has no field in the activity, only a click handler.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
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
    MySubscribeActivity target = this.target;
    // A second unbind fails fast here and does not clear views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.LSelectDate = null;
    target.tvSelectDate = null;
    target.ivSelectDate = null;
    target.edSearchContact = null;
    target.recycler = null;
    target.swipe = null;

    // Detaching the listeners releases the anonymous handlers, which hold the activity, so the
    // views no longer keep it reachable.
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
