/*
 * Connects SolitaireRegistrationRecordFragment to its layout. Eleven views are looked up by id and
 * cast into the fragment's fields, and the search and export buttons both forward taps to the
 * single onViewClicked(View), which tells them apart by view id. unbind reverses this once,
 * nulling the fields and removing both click listeners, and a second call throws.
 */
package com.dorvolor.rider.modules.clerk.solitaire.action;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class SolitaireRegistrationRecordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between the constructor and unbind.
   */
  private SolitaireRegistrationRecordFragment target;

  private View viewSearch;

  private View viewExport;

  @UiThread
  public SolitaireRegistrationRecordFragment_ViewBinding(
      final SolitaireRegistrationRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // one of these views fails while binding rather than later.
    target.tvRegistrationPerson = Utils .findRequiredViewAsType(source, R.id.tv_registration_person, "field 'tvRegistrationPerson'", TextView.class);
    target.tvForecastSale = Utils .findRequiredViewAsType(source, R.id.tv_forecast_sale, "field 'tvForecastSale'", TextView.class);
    target.tvRealPerson = Utils .findRequiredViewAsType(source, R.id.tv_real_person, "field 'tvRealPerson'", TextView.class);
    target.tvRealSale = Utils .findRequiredViewAsType(source, R.id.tv_real_sale, "field 'tvRealSale'", TextView.class);
    target.tvActionName = Utils .findRequiredViewAsType(source, R.id.tv_action_name, "field 'tvActionName'", TextView.class);
    target.tvActionStartTime = Utils .findRequiredViewAsType(source, R.id.tv_action_start_time, "field 'tvActionStartTime'", TextView.class);
    target.tvActionEndTime = Utils .findRequiredViewAsType(source, R.id.tv_action_end_time, "field 'tvActionEndTime'", TextView.class);
    target.tvTakeTime = Utils .findRequiredViewAsType(source, R.id.tv_take_time, "field 'tvTakeTime'", TextView.class);
    target.edContent = Utils .findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.recycler = Utils .findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipe = Utils .findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    viewSearch = Utils .findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    // Debounced: further taps are dropped until the first one has been handled.
    viewSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    // The export button goes to the same onViewClicked method as search, which is why the error
    // text names that method.
    viewExport = Utils .findRequiredView(source, R.id.tv_export, "method 'onViewClicked'");
    viewExport.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SolitaireRegistrationRecordFragment target = this.target;
    // A repeat unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRegistrationPerson = null;
    target.tvForecastSale = null;
    target.tvRealPerson = null;
    target.tvRealSale = null;
    target.tvActionName = null;
    target.tvActionStartTime = null;
    target.tvActionEndTime = null;
    target.tvTakeTime = null;
    target.edContent = null;
    target.recycler = null;
    target.swipe = null;

    // Removing the listeners keeps taps from reaching a fragment whose view fields are already
    // null.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewExport.setOnClickListener(null);
    viewExport = null;
  }
}
