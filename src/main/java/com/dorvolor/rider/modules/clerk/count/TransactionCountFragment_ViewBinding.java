/*
 * Connects the statistics fragment to its inflated layout. The constructor looks up each view the
 * fragment uses and assigns it to the fragment's fields. It then routes clicks on the start-date,
 * end-date and refund buttons to onViewClicked. The three button views are kept so that unbind can
 * later detach their listeners and drop every view reference; unbind may be called only once per
 * binding.
 */
package com.dorvolor.rider.modules.clerk.count;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class TransactionCountFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks this binding as spent.
   */
  private TransactionCountFragment target;

  /**
   * Kept only so that unbind can remove this button's click listener.
   */
  private View view2131296315;

  private View view2131296292;

  private View view2131296731;

  @UiThread
  public TransactionCountFragment_ViewBinding(final TransactionCountFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is absent or the view has another type, and the message names
    // the field.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.lDate = Utils.findRequiredViewAsType(source, R.id.l_date, "field 'lDate'", LinearLayout.class);
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvExpectedSale = Utils.findRequiredViewAsType(source, R.id.tv_expected_sale, "field 'tvExpectedSale'", TextView.class);
    target.tvTotalSale = Utils.findRequiredViewAsType(source, R.id.tv_total_sale, "field 'tvTotalSale'", TextView.class);
    target.tvTotalActual = Utils.findRequiredViewAsType(source, R.id.tv_total_actual, "field 'tvTotalActual'", TextView.class);
    target.tvTotalAllowance = Utils.findRequiredViewAsType(source, R.id.tv_total_allowance, "field 'tvTotalAllowance'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvTotalRefund = Utils.findRequiredViewAsType(source, R.id.tv_total_refund, "field 'tvTotalRefund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_date, "method 'onViewClicked'");
    view2131296315 = view;
    // A debouncing listener, so rapid repeat taps are collapsed into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_date, "method 'onViewClicked'");
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refund, "method 'onViewClicked'");
    view2131296731 = view;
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
    TransactionCountFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call is caught by the check above.
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views of a destroyed layout.
    target.tab = null;
    target.lDate = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.recycler = null;
    target.tvExpectedSale = null;
    target.tvTotalSale = null;
    target.tvTotalActual = null;
    target.tvTotalAllowance = null;
    target.tvOrderNum = null;
    target.tvTotalRefund = null;

    // The listeners come off the buttons so they no longer call into the fragment.
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
  }
}
