/*
 * Binds RiderInforActivity's toolbar, tab layout, pager and add row from source, and sends clicks
 * on one more view, kept as viewAdd, to onClickView. unbind clears the fields and detaches that
 * listener, and calling it twice throws.
 */
package com.dorvolor.rider.modules.clerk._rider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.dorvolor.rider.R;

public class RiderInforActivity_ViewBinding implements Unbinder {
  private RiderInforActivity target;

  private View viewAdd;

  @UiThread
  public RiderInforActivity_ViewBinding(final RiderInforActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent or the view has the wrong type, so a layout mismatch
    // fails at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CommonTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.lAdd = Utils.findRequiredViewAsType(source, R.id.l_add, "field 'lAdd'", LinearLayout.class);
    // This view has no field in the activity; viewAdd keeps it only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, 2131296684, "method 'onClickView'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClickView takes no argument, so the clicked view is not passed on.
        target.onClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderInforActivity target = this.target;
    // The first unbind clears target, so a repeated call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tab = null;
    target.vp = null;
    target.lAdd = null;

    // Detaching the listener removes the view's path back to the activity through this binding.
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
