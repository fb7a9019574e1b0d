/*
 * Binds StoreInforActivity's fields to views in an inflated layout and sends clicks on tv_save and
 * fab_locate to its onViewClicked. unbind undoes the bindings. The constructor looks up every view
 * by id, so the layout must hold each listed id with a matching type. unbind may run only once,
 * and afterwards the activity's bound fields are null.
 */
package com.dorvolor.rider.modules.clerk.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class StoreInforActivity_ViewBinding implements Unbinder {
  private StoreInforActivity target;

  /**
   * Kept so that unbind can remove the click listener from tv_save.
   */
  private View tvSaveView;

  /**
   * Holds the fab_locate view, which is kept only so that unbind can detach its listener.
   */
  private View ivBackView;

  /**
   * Must run on the UI thread. tv_save and fab_locate both call onViewClicked, so that method has to
   * tell them apart by view id.
   */
  @UiThread
  public StoreInforActivity_ViewBinding(final StoreInforActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The error message names the field, so a layout change fails as soon as the activity binds.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
    target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    // DebouncingOnClickListener drops a repeat click that arrives in the same main-thread pass, so
    // a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvToolbarRight'", ImageView.class);
    // fab_locate is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.fab_locate, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreInforActivity target = this.target;
    // A second call fails here and does not touch views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvStoreName = null;
    target.edAddress = null;
    target.tvStatus = null;
    target.tvSave = null;
    target.tvToolbarRight = null;

    // Removing the listeners lets go of the anonymous handlers, which hold target, so these views
    // no longer keep the activity reachable.
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
