/*
 * Connects ShareSpreadImageFragment to its layout. The constructor assigns the RecyclerView to the
 * fragment and gives each of the three buttons a listener that calls onViewClicked with the
 * clicked view. unbind clears the field and the listeners and may run only once.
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

public class ShareSpreadImageFragment_ViewBinding implements Unbinder {
  private ShareSpreadImageFragment target;

  /**
   * Button references are kept only so that unbind can detach their listeners.
   */
  private View view2131297271;

  private View view2131297270;

  private View view2131297244;

  @UiThread
  public ShareSpreadImageFragment_ViewBinding(final ShareSpreadImageFragment target, View source) {
    this.target = target;

    View view;
    // Fails when the layout has no RecyclerView under this id.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_share_timeline, "method 'onViewClicked'");
    view2131297271 = view;
    // Each listener forwards the clicked view so the fragment can switch on its id. Debouncing
    // ignores repeat clicks until the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_session, "method 'onViewClicked'");
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131297244 = view;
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
    ShareSpreadImageFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    // Detaching the listeners drops the buttons' references to the fragment.
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
  }
}
