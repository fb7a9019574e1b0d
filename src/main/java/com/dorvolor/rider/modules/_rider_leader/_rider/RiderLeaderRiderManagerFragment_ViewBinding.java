/*
 * Connects RiderLeaderRiderManagerFragment to its inflated layout. The constructor looks up each
 * view by id, fills the fragment's view fields, and routes clicks from ten views to the fragment's
 * onViewClicked, which switches on the clicked id. Every view that gets a click listener is also
 * kept in a field here, so unbind can detach it later. unbind clears the fragment's fields and
 * those listeners, and it can succeed only once per binding.
 */
package com.dorvolor.rider.modules._rider_leader._rider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class RiderLeaderRiderManagerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null also marks the binding as already
   * cleared.
   */
  private RiderLeaderRiderManagerFragment target;

  /**
   * Views holding click listeners, kept only so unbind can remove them; storeSelectView holds the
   * tv_change_store view.
   */
  private View toolbarRightView;
  private View lPopEditView;
  private View tvStoreNameView;
  private View startWorkView;
  private View restView;
  private View startUseView;
  private View stopUseView;
  private View storeSelectView;
  private View popBackgroundView;
  private View submitView;

  /**
   * Each lookup must find its id in source or it throws, and the quoted description names the
   * field or method in that error. Views that are both fields and click targets are found once,
   * cast to the field type, then given a listener.
   */
  @UiThread
  public RiderLeaderRiderManagerFragment_ViewBinding(
      final RiderLeaderRiderManagerFragment target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
    toolbarRightView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the clicked view on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.l_pop_edit, "field 'lPopEdit' and method 'onViewClicked'");
    target.lPopEdit = Utils.castView(view, R.id.l_pop_edit, "field 'lPopEdit'", LinearLayout.class);
    lPopEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivStartWork = Utils.findRequiredViewAsType(source, R.id.iv_start_work, "field 'ivStartWork'", ImageView.class);
    target.ivRest = Utils.findRequiredViewAsType(source, R.id.iv_rest, "field 'ivRest'", ImageView.class);
    target.ivStartUse = Utils.findRequiredViewAsType(source, R.id.iv_start_use, "field 'ivStartUse'", ImageView.class);
    target.ivStopUse = Utils.findRequiredViewAsType(source, R.id.iv_stop_use, "field 'ivStopUse'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName' and method 'onViewClicked'");
    target.tvStoreName = Utils.castView(view, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    tvStoreNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Ids bound only for clicks are never assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.l_start_work, "method 'onViewClicked'");
    startWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_rest, "method 'onViewClicked'");
    restView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_start_use, "method 'onViewClicked'");
    startUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_stop_use, "method 'onViewClicked'");
    stopUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_store, "method 'onViewClicked'");
    storeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_background, "method 'onViewClicked'");
    popBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This listener goes on the view found by this lookup; row children with the tv_submit id are
    // handled separately by the adapter's child-click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reading target and then nulling it first makes a second call throw, instead of clearing
   * everything twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    RiderLeaderRiderManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field, so the fragment holds no views from this layout once unbound.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarRight = null;
    target.swipe = null;
    target.recycler = null;
    target.tabLayout = null;
    target.lPopEdit = null;
    target.ivStartWork = null;
    target.ivRest = null;
    target.ivStartUse = null;
    target.ivStopUse = null;
    target.tvStoreName = null;

    // Removing each listener drops the handler that refers back to the fragment.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    lPopEditView.setOnClickListener(null);
    lPopEditView = null;
    tvStoreNameView.setOnClickListener(null);
    tvStoreNameView = null;
    startWorkView.setOnClickListener(null);
    startWorkView = null;
    restView.setOnClickListener(null);
    restView = null;
    startUseView.setOnClickListener(null);
    startUseView = null;
    stopUseView.setOnClickListener(null);
    stopUseView = null;
    storeSelectView.setOnClickListener(null);
    storeSelectView = null;
    popBackgroundView.setOnClickListener(null);
    popBackgroundView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
