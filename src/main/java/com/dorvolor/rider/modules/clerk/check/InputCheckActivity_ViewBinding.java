/*
 * Assigns InputCheckActivity's toolbar, PhoneCode and error views from the inflated layout, and
 * wires the confirm button to onViewClicked(). unbind reverses both and may be called only once.
 */
package com.dorvolor.rider.modules.clerk.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;
import com.dorvolor.rider.view.PhoneCode;

public class InputCheckActivity_ViewBinding implements Unbinder {
  private InputCheckActivity target;

  /**
   * Held only so unbind can remove the confirm listener; the activity keeps no field for this
   * view.
   */
  private View confirmView;

  @UiThread
  public InputCheckActivity_ViewBinding(final InputCheckActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws if the layout lacks R.id.pc or that view is not a PhoneCode, so the activity's layout
    // must supply this custom view.
    target.pc = Utils.findRequiredViewAsType(source, R.id.pc, "field 'pc'", PhoneCode.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.pc = null;
    target.tvError = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
