/*
 * Binds the rider-search screen's views onto an activity's fields, and sends clicks from ten views
 * to the activity's single onViewClicked(View) handler. The constructor looks up each view by id
 * in the source view and stores it in the target's field. For each clickable view it also keeps
 * its own reference and attaches a debouncing listener. unbind() reverses this by nulling the
 * target's fields and detaching every listener. The constructor must run before any bound field is
 * read, and unbind() may run only once per binding.
 */
package com.dorvolor.rider.modules._rider_leader._rider;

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

import com.dorvolor.rider.R;
import com.dorvolor.rider.view.EditTextWithDel;

public class RiderLeaderSearchRiderActivity_ViewBinding implements Unbinder {
  /**
   * The target activity; unbind() sets it to null, and that null value is what marks the bindings
   * as already cleared.
   */
  private RiderLeaderSearchRiderActivity target;

  /**
   * This field and the nine below keep each clicked view only so unbind() can detach its listener;
   * several hold views that have no matching activity field.
   */
  private View viewTvSearch;

  private View viewLPopEdit;

  private View viewTvStoreName;

  private View viewLStartWork;

  private View viewLRest;

  private View viewLStartUse;

  private View viewLStopUse;

  /**
   * Holds the view with id tv_change_store, as assigned in the constructor.
   */
  private View viewLDelete;

  /**
   * Holds the view with id pop_background.
   */
  private View viewTvCancel;

  /**
   * Holds the view with id tv_submit.
   */
  private View viewTvEdit;

  @UiThread
  public RiderLeaderSearchRiderActivity_ViewBinding(final RiderLeaderSearchRiderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent or the view has another class, so a layout that drops or retypes one of these ids
    // fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edSearchContacr = Utils.findRequiredViewAsType(source, R.id.ed_search_contacr, "field 'edSearchContacr'", EditTextWithDel.class);
    // A view that is both a field and a click source is looked up once and then cast, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // Every listener forwards to onViewClicked, which must tell sources apart by v.getId(); the
    // debouncing listener ignores taps that arrive before it re-enables itself, so a quick double
    // tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.l_pop_edit, "field 'lPopEdit' and method 'onViewClicked'");
    target.lPopEdit = Utils.castView(view, R.id.l_pop_edit, "field 'lPopEdit'", LinearLayout.class);
    viewLPopEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivStartWork = Utils.findRequiredViewAsType(source, R.id.iv_start_work, "field 'ivStartWork'", ImageView.class);
    target.ivRest = Utils.findRequiredViewAsType(source, R.id.iv_rest, "field 'ivRest'", ImageView.class);
    target.ivStartUse = Utils.findRequiredViewAsType(source, R.id.iv_start_use, "field 'ivStartUse'", ImageView.class);
    target.ivStopUse = Utils.findRequiredViewAsType(source, R.id.iv_stop_use, "field 'ivStopUse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onViewClicked'");
    target.tvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    viewTvStoreName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are click sources only: the activity gets no field for them, and the
    // description string names just the method.
    view = Utils.findRequiredView(source, R.id.l_start_work, "method 'onViewClicked'");
    viewLStartWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_rest, "method 'onViewClicked'");
    viewLRest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_start_use, "method 'onViewClicked'");
    viewLStartUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_stop_use, "method 'onViewClicked'");
    viewLStopUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_store, "method 'onViewClicked'");
    viewLDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_background, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvEdit = view;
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
    RiderLeaderSearchRiderActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind() throw
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, activity code that still runs sees null views and must check for
    // null before touching them.
    target.toolbar = null;
    target.edSearchContacr = null;
    target.tvSearch = null;
    target.swipe = null;
    target.recycler = null;
    target.lPopEdit = null;
    target.ivStartWork = null;
    target.ivRest = null;
    target.ivStartUse = null;
    target.ivStopUse = null;
    target.tvStoreName = null;

    // Each listener captures target, so detaching it stops a view that outlives this binding from
    // holding on to the activity.
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewLPopEdit.setOnClickListener(null);
    viewLPopEdit = null;
    viewTvStoreName.setOnClickListener(null);
    viewTvStoreName = null;
    viewLStartWork.setOnClickListener(null);
    viewLStartWork = null;
    viewLRest.setOnClickListener(null);
    viewLRest = null;
    viewLStartUse.setOnClickListener(null);
    viewLStartUse = null;
    viewLStopUse.setOnClickListener(null);
    viewLStopUse = null;
    viewLDelete.setOnClickListener(null);
    viewLDelete = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
  }
}
