/*
 * Binds SolitaireGoodsActivity's annotated fields to views found by id in a source view and routes
 * clicks on six views to its onViewClicked. Binding happens in the constructor; unbind reverses it
 * by clearing the fields and detaching each listener, and may run only once. Each clickable view
 * is also kept in a field of its own, because some, such as tv_select_all, have no activity field
 * and unbind needs a reference to remove their listeners.
 */
package com.dorvolor.rider.modules.clerk.solitaire.good;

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

import com.flyco.tablayout.CommonTabLayout;
import com.dorvolor.rider.R;

public class SolitaireGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private SolitaireGoodsActivity target;

  /**
   * Views carrying click listeners, kept so unbind can set those listeners to null.
   */
  private View viewTvUpOrDown;

  private View viewIvSelectAll;

  private View viewTvSelectAll;

  private View viewBtnDelete2;

  private View viewBtnSearch;

  private View viewBtnAdd;

  @UiThread
  public SolitaireGoodsActivity_ViewBinding(final SolitaireGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change that drops or retypes one of these views fails here, at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onViewClicked'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    viewIvSelectAll = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_or_down, "field 'tvUpOrDown' and method 'onViewClicked'");
    target.tvUpOrDown = Utils.castView(view, R.id.tv_up_or_down, "field 'tvUpOrDown'", TextView.class);
    viewTvUpOrDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_select_all has no field in the activity; only its listener is bound, and it shares the
    // iv_select_all branch of onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onViewClicked'");
    viewTvSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete2, "method 'onViewClicked'");
    viewBtnDelete2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClicked'");
    viewBtnAdd = view;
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
    // The target is copied to a local and the field nulled before clearing, so any later unbind
    // hits the null check and throws IllegalStateException.
    SolitaireGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tab = null;
    target.recycler = null;
    target.swipe = null;
    target.ivSelectAll = null;
    target.tvUpOrDown = null;

    // Removing listeners stops these views from holding the activity through them after unbind.
    viewTvUpOrDown.setOnClickListener(null);
    viewTvUpOrDown = null;
    viewIvSelectAll.setOnClickListener(null);
    viewIvSelectAll = null;
    viewTvSelectAll.setOnClickListener(null);
    viewTvSelectAll = null;
    viewBtnDelete2.setOnClickListener(null);
    viewBtnDelete2 = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewBtnAdd.setOnClickListener(null);
    viewBtnAdd = null;
  }
}
