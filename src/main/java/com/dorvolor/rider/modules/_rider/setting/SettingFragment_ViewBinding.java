/*
 * Binds SettingFragment's toolbar, toolbar layout and recycler fields to views in its layout, and
 * routes debounced clicks on img_modify to onViewClicked. unbind clears those fields and the
 * listener, and it throws if the binding was already cleared.
 */
package com.dorvolor.rider.modules._rider.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View view2131296791;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarL = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarL'", LinearLayout.class);
    // Each findRequired call fails at bind time if the id is absent or the view has another type,
    // so these ids must exist in the bound layout.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_modify, "method 'onViewClicked'");
    // Kept so unbind can detach the listener later.
    view2131296791 = view;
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
    SettingFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarL = null;
    target.recycler = null;

    view2131296791.setOnClickListener(null);
    view2131296791 = null;
  }
}
