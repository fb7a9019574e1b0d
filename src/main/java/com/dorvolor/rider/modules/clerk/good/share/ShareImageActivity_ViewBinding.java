/*
 * Connects ShareImageActivity's grid and three click views to its layout. The constructor finds
 * the RecyclerView and routes clicks on three views, found by numeric id, to onViewClicked. unbind
 * clears the grid field, removes the three listeners and may run only once.
 */
package com.dorvolor.rider.modules.clerk.good.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class ShareImageActivity_ViewBinding implements Unbinder {
  private ShareImageActivity target;

  /**
   * Kept only so that unbind can detach its listener; none of the three views is a field of the
   * activity.
   */
  private View backView;

  private View momentsView;

  private View friendView;

  @UiThread
  public ShareImageActivity_ViewBinding(final ShareImageActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // This id must equal the first case in onViewClicked, or clicks would fall through the switch
    // with no effect.
    view = Utils.findRequiredView(source, 2131297019, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297271, "method 'onViewClicked'");
    momentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297270, "method 'onViewClicked'");
    friendView = view;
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
    ShareImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    // Detaching the listeners stops clicks from reaching the activity after the binding is
    // released.
    backView.setOnClickListener(null);
    backView = null;
    momentsView.setOnClickListener(null);
    momentsView = null;
    friendView.setOnClickListener(null);
    friendView = null;
  }
}
