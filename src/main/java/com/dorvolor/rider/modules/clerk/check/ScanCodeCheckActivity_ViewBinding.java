/*
 * Binds ScanCodeCheckActivity's toolbar views and routes clicks on tv_hand and tv_check to
 * onViewClicked(View), which dispatches by id. The two button views are held here only so unbind
 * can remove their listeners. unbind clears the target first, so a second call throws
 * IllegalStateException.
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

public class ScanCodeCheckActivity_ViewBinding implements Unbinder {
  private ScanCodeCheckActivity target;

  private View handView;

  private View checkView;

  @UiThread
  public ScanCodeCheckActivity_ViewBinding(final ScanCodeCheckActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The activity has no field for either button, so only their presence is checked: a layout
    // missing R.id.tv_hand or R.id.tv_check throws here.
    view = Utils.findRequiredView(source, R.id.tv_hand, "method 'onViewClicked'");
    handView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on, letting one handler serve both buttons.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onViewClicked'");
    checkView = view;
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
    ScanCodeCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;

    handView.setOnClickListener(null);
    handView = null;
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
