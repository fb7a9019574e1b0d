/*
 * Binds ShareCouponActivity's views from a source view. The constructor looks up each required
 * view by id and stores it in the activity's field. It gives four clickable views a debouncing
 * listener that calls target.OnClickView with the clicked view. The clickable views are also kept
 * here so that unbind can detach their listeners. unbind must run once only, because afterwards
 * target is null.
 */
package com.dorvolor.rider.modules.clerk.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class ShareCouponActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call finds it null and throws.
   */
  private ShareCouponActivity target;

  private View viewWx;

  private View viewWxFriend;

  private View viewBc;

  private View viewAction;

  @UiThread
  public ShareCouponActivity_ViewBinding(final ShareCouponActivity target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    // The same View is both the field value and the click source, and castView checks that it is a
    // LinearLayout before assigning it.
    view = Utils.findRequiredView(source, R.id.title_wx_friend, "field 'lWx' and method 'OnClickView'");
    target.lWx = Utils.castView(view, R.id.title_wx_friend, "field 'lWx'", LinearLayout.class);
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_wx_group, "field 'lWxFriend' and method 'OnClickView'");
    target.lWxFriend = Utils.castView(view, R.id.title_wx_group, "field 'lWxFriend'", LinearLayout.class);
    viewWxFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_bc, "field 'lBc' and method 'OnClickView'");
    target.lBc = Utils.castView(view, R.id.l_bc, "field 'lBc'", LinearLayout.class);
    viewBc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
    // action gets only a click listener and has no field on the activity, so unbind clears just
    // the view stored here.
    view = Utils.findRequiredView(source, R.id.action, "method 'OnClickView'");
    viewAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other steps makes any repeat call fail at the null check above.
    this.target = null;

    target.ivPic = null;
    target.lWx = null;
    target.lWxFriend = null;
    target.lBc = null;

    // Listeners are removed so that these views no longer call back into the released activity.
    viewWx.setOnClickListener(null);
    viewWx = null;
    viewWxFriend.setOnClickListener(null);
    viewWxFriend = null;
    viewBc.setOnClickListener(null);
    viewBc = null;
    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}
