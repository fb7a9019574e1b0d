/*
 * Wires an ArrivalConfirmActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches debounced click listeners to
 * eight views, and all of them forward to the activity's single onViewClicked handler. The eight
 * clickable views are kept here so unbind can detach their listeners and drop every reference to
 * the activity and its views. The constructor must run on the UI thread before the activity uses
 * its view fields, and unbind may run only once, since a second call throws.
 */
package com.dorvolor.rider.modules.clerk.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class ArrivalConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ArrivalConfirmActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners; the activity itself
   * has a field for just one of them.
   */
  private View viewSearch;

  private View viewClear;

  private View viewConfirm;

  private View viewAllSelect;

  private View viewSubmit;

  private View viewCancel;

  private View viewOk;

  private View viewBack;

  @UiThread
  public ArrivalConfirmActivity_ViewBinding(final ArrivalConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is absent from the layout or the view
    // has another type, so a layout change that drops or retypes one of these ids breaks binding
    // here.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edContact = Utils.findRequiredViewAsType(source, R.id.ed_contact, "field 'edContact'", EditText.class);
    target.recyclerLeft = Utils.findRequiredViewAsType(source, R.id.recycler_left, "field 'recyclerLeft'", RecyclerView.class);
    target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'recyclerRight'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // The all-select icon is both a field and a click target, so it is found once as a plain View
    // and then cast, letting the same instance get the listener and be stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_all_select, "field 'ivAllSelect' and method 'onViewClicked'");
    target.ivAllSelect = Utils.castView(view, R.id.iv_all_select, "field 'ivAllSelect'", ImageView.class);
    viewAllSelect = view;
    // Every listener forwards to the same activity method, which must tell the clicked view apart
    // by its id; the debouncing base ignores a further click that arrives before the main thread
    // has moved past the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSelectNumber = Utils.findRequiredViewAsType(source, R.id.tv_select_number, "field 'tvSelectNumber'", TextView.class);
    target.rBottom = Utils.findRequiredViewAsType(source, R.id.r_bottom, "field 'rBottom'", RelativeLayout.class);
    target.lSelected = Utils.findRequiredViewAsType(source, R.id.l_selected, "field 'lSelected'", LinearLayout.class);
    target.recyclerSelected = Utils.findRequiredViewAsType(source, R.id.recycler_selected, "field 'recyclerSelected'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear, "method 'onViewClicked'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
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
    ArrivalConfirmActivity target = this.target;
    // Clearing target first makes any later call fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.edContact = null;
    target.recyclerLeft = null;
    target.recyclerRight = null;
    target.swipe = null;
    target.ivAllSelect = null;
    target.tvSelectNumber = null;
    target.rBottom = null;
    target.lSelected = null;
    target.recyclerSelected = null;

    // Removing the listeners matters because each anonymous listener captures the activity, so
    // views that outlive it would otherwise keep it reachable.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewAllSelect.setOnClickListener(null);
    viewAllSelect = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
