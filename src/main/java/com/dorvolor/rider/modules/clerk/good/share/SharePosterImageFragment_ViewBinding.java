/*
 * Connects SharePosterImageFragment to its layout. The constructor assigns seven views to the
 * fragment by id and attaches a listener to each of the three buttons. All three listeners call
 * the same onViewClicked with the clicked view, so the fragment can switch on its id. unbind
 * clears those fields and listeners and may be called only once.
 */
package com.dorvolor.rider.modules.clerk.good.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class SharePosterImageFragment_ViewBinding implements Unbinder {
  private SharePosterImageFragment target;

  /**
   * The three button fields are kept only so that unbind can remove their listeners.
   */
  private View view2131297271;

  private View view2131297270;

  private View view2131297244;

  @UiThread
  public SharePosterImageFragment_ViewBinding(final SharePosterImageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when its id is missing from the layout or has a different view type, and
    // the error message names the field.
    target.tvPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_price_line, "field 'tvPriceLine'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.lTop = Utils.findRequiredViewAsType(source, R.id.l_top, "field 'lTop'", LinearLayout.class);
    target.ivErcode = Utils.findRequiredViewAsType(source, R.id.iv_ercode, "field 'ivErcode'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    // Timeline share button.
    view = Utils.findRequiredView(source, R.id.btn_share_timeline, "method 'onViewClicked'");
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked tell the three buttons apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Chat share button, routed to the same handler.
    view = Utils.findRequiredView(source, R.id.btn_share_session, "method 'onViewClicked'");
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save button, routed to the same handler.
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
    SharePosterImageFragment target = this.target;
    // target is nulled just below, so a second call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references keeps the fragment from holding the destroyed layout in
    // memory.
    target.tvPriceLine = null;
    target.tvPrice = null;
    target.lTop = null;
    target.ivErcode = null;
    target.tvGoodsName = null;
    target.tvStoreName = null;
    target.ivGoodsImg = null;

    // Each button loses its listener, so it no longer refers to the fragment.
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
  }
}
