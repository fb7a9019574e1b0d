/*
 * Connects RiderLeaderCanceledFragment's bound fields to views in its layout and sends clicks on
 * the two tab buttons to onViewClicked. unbind clears those fields and listeners and may run only
 * once.
 */
package com.dorvolor.rider.modules._rider_leader.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class RiderLeaderCanceledFragment_ViewBinding implements Unbinder {
	private RiderLeaderCanceledFragment target;

	private View tvRefundView;
	private View tvKefuView;

	@UiThread
	public RiderLeaderCanceledFragment_ViewBinding(final RiderLeaderCanceledFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView calls fail at once if the layout lacks the id or the view has the wrong
		// type.
		target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
		target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
		target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", Button.class);
		tvRefundView = view;
		// DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not reload
		// twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onViewClicked'");
		target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", Button.class);
		tvKefuView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		RiderLeaderCanceledFragment target = this.target;
		// A second unbind throws, because target is cleared on the first one.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recycler = null;
		target.swipe = null;
		target.tvRefund = null;
		target.tvKefu = null;

		// Listeners are removed so the views no longer hold a reference to the fragment.
		tvRefundView.setOnClickListener(null);
		tvRefundView = null;
		tvKefuView.setOnClickListener(null);
		tvKefuView = null;
	}
}
