/*
 * Connects ShareMiniProgramCardFragment to its inflated layout. The constructor looks up each view
 * by id, casts it to the field's type and assigns it to the fragment, then wires the share button
 * to onViewClicked. unbind reverses this by clearing the fragment's view fields and the button's
 * listener, and it may run only once per binding.
 */
package com.dorvolor.rider.modules.clerk.good.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class ShareMiniProgramCardFragment_ViewBinding implements Unbinder {
  private ShareMiniProgramCardFragment target;

  /**
   * Kept only so that unbind can remove the click listener from the share button.
   */
  private View view2131297270;

  @UiThread
  public ShareMiniProgramCardFragment_ViewBinding(final ShareMiniProgramCardFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or has another view
    // type, and the quoted field name appears in the error message.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_price_line, "field 'tvPriceLine'", TextView.class);
    target.rBg = Utils.findRequiredViewAsType(source, R.id.r_bg, "field 'rBg'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share_session, "method 'onViewClicked'");
    view2131297270 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareMiniProgramCardFragment target = this.target;
    // The first call sets target to null, so a second unbind throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view hierarchy without keeping the old
    // views reachable.
    target.tvStoreName = null;
    target.tvGoodsName = null;
    target.ivGoodsImg = null;
    target.tvPrice = null;
    target.tvNewPrice = null;
    target.tvPriceLine = null;
    target.rBg = null;

    view2131297270.setOnClickListener(null);
    view2131297270 = null;
  }
}
