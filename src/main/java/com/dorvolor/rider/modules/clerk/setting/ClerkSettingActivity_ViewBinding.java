/*
 * Connects ClerkSettingActivity to its inflated views. The constructor looks up the title TextView
 * and the Toolbar into the activity's fields. It also attaches debounced click listeners to the
 * password and logout views, and these forward to onViewClicked. Those two views are kept in
 * fields so that unbind can detach their listeners. unbind clears every reference and may run only
 * once; a second call throws IllegalStateException.
 */
package com.dorvolor.rider.modules.clerk.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class ClerkSettingActivity_ViewBinding implements Unbinder {
  private ClerkSettingActivity target;

  private View modifyPasswordView;

  private View logoutView;

  @UiThread
  public ClerkSettingActivity_ViewBinding(final ClerkSettingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail when the id is absent from source, and the string names the
    // member in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.modify_password, "method 'onViewClicked'");
    modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClerkSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;

    modifyPasswordView.setOnClickListener(null);
    modifyPasswordView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
