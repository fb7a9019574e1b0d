/*
 * Binds ApplyWorkHandleActivity's toolbar title, toolbar and recycler fields to views in its
 * layout and nulls them in unbind. No click listeners are set here, since the activity declares
 * none by annotation.
 */
package com.dorvolor.rider.modules.clerk.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class ApplyWorkHandleActivity_ViewBinding implements Unbinder {
  private ApplyWorkHandleActivity target;

  /**
   * Each lookup throws if the id is missing or the view has another type, naming the field in the
   * error.
   */
  @UiThread
  public ApplyWorkHandleActivity_ViewBinding(ApplyWorkHandleActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  /**
   * One-shot: target is cleared before the fields, so a second call throws at the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    ApplyWorkHandleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recycler = null;
  }
}
