/*
 * Finds the web view, toolbar title and toolbar in source and assigns them to
 * ActivityAreaActuvity's fields, and unbind sets them back to null. Each lookup throws if its id
 * is missing or the view has another type.
 */
package com.dorvolor.rider.modules.clerk._activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;
import com.dorvolor.rider.view.MyWebView;

public class ActivityAreaActuvity_ViewBinding implements Unbinder {
  private ActivityAreaActuvity target;

  @UiThread
  public ActivityAreaActuvity_ViewBinding(ActivityAreaActuvity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MyWebView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAreaActuvity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners are attached by this binding, so unbinding only clears fields.
    target.webView = null;
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
