/*
 * Connects SureCheckActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and routes clicks on the check button and the close icon to
 * onViewClicked. unbind reverses this by clearing the fields and the listeners, and may run only
 * once.
 */
package com.dorvolor.rider.modules.clerk.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class SureCheckActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private SureCheckActivity target;

  private View tvSureCheckView;

  /**
   * The close icon has no field in the activity; this reference is kept only so unbind can remove
   * its listener.
   */
  private View ivCloseCheckView;

  @UiThread
  public SureCheckActivity_ViewBinding(final SureCheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is missing or the
    // view has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The check button is both a bound field and a click target, so one lookup feeds the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_sure_check, "field 'tvSureCheck' and method 'onViewClicked'");
    target.tvSureCheck = Utils.castView(view, R.id.tv_sure_check, "field 'tvSureCheck'", TextView.class);
    tvSureCheckView = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_check, "method 'onViewClicked'");
    ivCloseCheckView = view;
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
    SureCheckActivity target = this.target;
    // A second unbind throws here instead of failing on the listener references that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.recycler = null;
    target.tvSureCheck = null;

    tvSureCheckView.setOnClickListener(null);
    tvSureCheckView = null;
    ivCloseCheckView.setOnClickListener(null);
    ivCloseCheckView = null;
  }
}
