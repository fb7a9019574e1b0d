/*
 * Connects a LookPicActivity to its layout. The constructor puts the PhotoView into the activity's
 * photoView field and sends clicks on fl_empty_view to onClickView. unbind later drops both links,
 * and a second call to unbind throws IllegalStateException because target is already null.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorvolor.rider.R;

public class LookPicActivity_ViewBinding implements Unbinder {
  private LookPicActivity target;

  /**
   * Kept only so unbind can detach the click listener from fl_empty_view, which the activity holds
   * no field for.
   */
  private View clickView;

  @UiThread
  public LookPicActivity_ViewBinding(final LookPicActivity target, View source) {
    this.target = target;

    View view;
    target.photoView = Utils.findRequiredViewAsType(source, R.id.pv, "field 'photoView'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.fl_empty_view, "method 'onClickView'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
