/*
 * Binds the promotion screen's views by id into the activity's package-visible fields, routes taps
 * on the confirm button to onViewClicked, and undoes both on unbind. Lookups throw when an id is
 * missing from the layout or names a view of another type. The confirm button is both a field and
 * a click target, so it is found once and then cast, and the untyped view is kept so that unbind
 * can remove its listener.
 */
package com.dorvolor.rider.modules.clerk.subscribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class SubscribePromotionActivity_ViewBinding implements Unbinder {
  private SubscribePromotionActivity target;

  private View sureSubscribeView;

  @UiThread
  public SubscribePromotionActivity_ViewBinding(final SubscribePromotionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvArriveStoreDate = Utils.findRequiredViewAsType(source, R.id.tv_arrive_store_date, "field 'tvArriveStoreDate'", TextView.class);
    target.tvActionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tvActionName'", TextView.class);
    target.tvSubscribeDate = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_date, "field 'tvSubscribeDate'", TextView.class);
    target.tvSubscribeNum = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_num, "field 'tvSubscribeNum'", TextView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tvGiftNum'", TextView.class);
    target.tvSubscribePrice = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_price, "field 'tvSubscribePrice'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.lSureSubscribe = Utils.findRequiredViewAsType(source, R.id.l_sure_subscribe, "field 'lSureSubscribe'", LinearLayout.class);
    // The description names both uses, so an exception for a missing view reports which field and
    // which method needed it.
    view = Utils.findRequiredView(source, R.id.tv_sure_subsctibe, "field 'tvSureSubsctibe' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView.
    target.tvSureSubsctibe = Utils.castView(view, R.id.tv_sure_subsctibe, "field 'tvSureSubsctibe'", TextView.class);
    sureSubscribeView = view;
    // The debouncing listener drops a tap that arrives before it re-enables itself after the
    // previous one, which keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no argument, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribePromotionActivity target = this.target;
    // unbind is single-use; calling it after target has been cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity with no references to its views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvArriveStoreDate = null;
    target.tvActionName = null;
    target.tvSubscribeDate = null;
    target.tvSubscribeNum = null;
    target.tvGiftNum = null;
    target.tvSubscribePrice = null;
    target.recycler = null;
    target.lSureSubscribe = null;
    target.tvSureSubsctibe = null;

    // Detaching the listener drops its hidden reference to the activity, so the view no longer
    // keeps it reachable.
    sureSubscribeView.setOnClickListener(null);
    sureSubscribeView = null;
  }
}
