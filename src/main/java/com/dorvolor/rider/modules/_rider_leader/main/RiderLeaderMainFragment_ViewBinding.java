/*
 * Binds the rider leader dashboard layout onto the fragment's fields and wires nine clickable
 * views to its two handlers. The store text, the change icon and the store-switch row go to
 * onViewClicked; the message row and the five status rows go to onViewClick. The constructor does
 * each lookup, attaches a debouncing listener and keeps its own reference to every clicked view.
 * unbind() nulls the fragment's fields and detaches those listeners. Fragment code that runs after
 * unbind() sees null views, which is why the fragment's data callbacks test for null.
 */
package com.dorvolor.rider.modules._rider_leader.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class RiderLeaderMainFragment_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and a null value marks the binding as already released.
   */
  private RiderLeaderMainFragment target;

  /**
   * This field and the eight below keep the clicked views only so unbind() can remove their
   * listeners, including views the fragment has no field for.
   */
  private View viewLMessage;

  private View viewTvStore;

  private View viewIvChange;

  private View viewLStoreSwitch;

  private View viewLWaitPick;

  private View viewLWaitTake;

  private View viewLDelivered;

  private View viewLCompleted;

  private View viewLCancel;

  @UiThread
  public RiderLeaderMainFragment_ViewBinding(final RiderLeaderMainFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field if the id is
    // missing from the layout or the view has the wrong class.
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_total_order, "field 'tvTotalOrder'", TextView.class);
    target.tvWaitPicking = Utils.findRequiredViewAsType(source, R.id.tv_wait_picking, "field 'tvWaitPicking'", TextView.class);
    target.tvWaitTake = Utils.findRequiredViewAsType(source, R.id.tv_wait_take, "field 'tvWaitTake'", TextView.class);
    target.tvSending = Utils.findRequiredViewAsType(source, R.id.tv_sending, "field 'tvSending'", TextView.class);
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    // The message row is both a field and a click source, so a single lookup feeds both the cast
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.l_message, "field 'lMessage' and method 'onViewClick'");
    target.lMessage = Utils.castView(view, R.id.l_message, "field 'lMessage'", LinearLayout.class);
    viewLMessage = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself, so a rapid
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // toolbarTop is typed as a plain View, so no class check is made for it.
    target.toolbarTop = Utils.findRequiredView(source, R.id.toolbar_top, "field 'toolbarTop'");
    // Which handler a view calls is set by the listener body here, not by its id: the store text
    // calls onViewClicked, while the rows above call onViewClick.
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onViewClicked'");
    target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
    viewTvStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change, "field 'ivChange' and method 'onViewClicked'");
    target.ivChange = Utils.castView(view, R.id.iv_change, "field 'ivChange'", ImageView.class);
    viewIvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // l_store_switch has no fragment field, so this listener is its only link to the fragment.
    view = Utils.findRequiredView(source, R.id.l_store_switch, "method 'onViewClicked'");
    viewLStoreSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each of the five status rows calls onViewClick, which turns its id into an order page index.
    view = Utils.findRequiredView(source, R.id.l_wait_pick, "method 'onViewClick'");
    viewLWaitPick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_wait_take, "method 'onViewClick'");
    viewLWaitTake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_delivered, "method 'onViewClick'");
    viewLDelivered = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_completed, "method 'onViewClick'");
    viewLCompleted = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.l_cancel, "method 'onViewClick'");
    viewLCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RiderLeaderMainFragment target = this.target;
    // Nulling this.target before clearing the fields makes a repeated unbind() throw instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's view fields are null, including tvTotalOrder and toolbar, which
    // its callbacks check.
    target.tvTotalOrder = null;
    target.tvWaitPicking = null;
    target.tvWaitTake = null;
    target.tvSending = null;
    target.tvCompleted = null;
    target.tvCancel = null;
    target.tvMessage = null;
    target.ivMessage = null;
    target.lMessage = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarTop = null;
    target.tvStore = null;
    target.ivChange = null;

    // Each listener captures target, so removing it stops a view that lingers from holding on to
    // the fragment.
    viewLMessage.setOnClickListener(null);
    viewLMessage = null;
    viewTvStore.setOnClickListener(null);
    viewTvStore = null;
    viewIvChange.setOnClickListener(null);
    viewIvChange = null;
    viewLStoreSwitch.setOnClickListener(null);
    viewLStoreSwitch = null;
    viewLWaitPick.setOnClickListener(null);
    viewLWaitPick = null;
    viewLWaitTake.setOnClickListener(null);
    viewLWaitTake = null;
    viewLDelivered.setOnClickListener(null);
    viewLDelivered = null;
    viewLCompleted.setOnClickListener(null);
    viewLCompleted = null;
    viewLCancel.setOnClickListener(null);
    viewLCancel = null;
  }
}
