/*
 * Connects PhotoViewActivity's fields and click handling to its layout. The constructor finds the
 * pager, the page counter, the return icon and the select button, and routes clicks on the last
 * two to the activity's onClick. unbind clears the fields, removes both listeners and may run only
 * once.
 */
package com.dorvolor.rider.modules.clerk.good.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;
import com.dorvolor.rider.utils.photoView.PhotoViewPager;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners.
   */
  private View ivReturnView;

  private View tvSelectView;

  @UiThread
  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", PhotoViewPager.class);
    target.tvPage = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tvPage'", TextView.class);
    // One lookup serves both the ivReturn field and the click handler; castView then checks its
    // type.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap reaches onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvPage = null;
    target.ivReturn = null;
    target.tvSelect = null;

    // Removing the listeners drops their reference to the activity so it is not called after
    // unbinding.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
