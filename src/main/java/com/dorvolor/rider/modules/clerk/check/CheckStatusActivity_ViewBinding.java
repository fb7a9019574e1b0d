/*
 * Connects CheckStatusActivity's annotated fields and click handler to the views of its inflated
 * layout, and undoes that in unbind. The constructor looks each id up in source, casts the view
 * and assigns it. Both clickable views forward to the single onViewClicked(View), which tells them
 * apart by id. unbind clears the target first, so a second call throws IllegalStateException.
 */
package com.dorvolor.rider.modules.clerk.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class CheckStatusActivity_ViewBinding implements Unbinder {
  private CheckStatusActivity target;

  /**
   * Kept only so unbind can detach the return button's listener; okView plays the same role for
   * the ok button.
   */
  private View returnView;

  private View okView;

  @UiThread
  public CheckStatusActivity_ViewBinding(final CheckStatusActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field when the id is absent from source or has the wrong
    // type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.tv_return, "field 'tvReturn'", TextView.class);
    returnView = view;
    // DebouncingOnClickListener ignores clicks arriving before its re-enable post runs on the main
    // thread, so clicks queued together produce one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    okView = view;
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
    CheckStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvReturn = null;
    target.tvCheckTime = null;

    returnView.setOnClickListener(null);
    returnView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
