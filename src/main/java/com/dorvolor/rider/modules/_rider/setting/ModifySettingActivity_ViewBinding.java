/*
 * Binds ModifySettingActivity to its layout. It finds each required view by id, stores it in the
 * activity's fields, and attaches debounced click listeners that route the phone, logout and
 * password items to onViewClicked. The three clicked views are kept in fields so unbind can later
 * detach their listeners, and unbind clears everything and may be called only once.
 */
package com.dorvolor.rider.modules._rider.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class ModifySettingActivity_ViewBinding implements Unbinder {
  private ModifySettingActivity target;

  private View view2131296788;

  private View view2131297127;

  private View view2131296787;

  @UiThread
  public ModifySettingActivity_ViewBinding(final ModifySettingActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails at bind time if the id is missing from the layout or the view
    // has another type, so the layout and these fields must stay in step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_modify_phone, "method 'onViewClicked'");
    view2131296788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_logout, "method 'onViewClicked'");
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_password, "method 'onViewClicked'");
    view2131296787 = view;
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
    ModifySettingActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvPhone = null;

    // Removing the listeners keeps clicks from reaching the activity after unbinding.
    view2131296788.setOnClickListener(null);
    view2131296788 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
  }
}
