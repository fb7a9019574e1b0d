/*
 * Butter Knife binding for OrderCenterSearchActivity. The constructor finds each required view by
 * id, stores the typed views in the activity's fields, and puts a DebouncingOnClickListener that
 * forwards to the activity's onClick on four views. Those four views are kept here only so unbind
 * can remove their listeners and clear the fields.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvolor.rider.R;

public class OrderCenterSearchActivity_ViewBinding implements Unbinder{
	private OrderCenterSearchActivity target;

	/**
	 * Held only so unbind can detach their click listeners.
	 */
	private View forwardOrderView;
	private View refundOrderView;
	private View cancelView;
	private View searchView;

	@UiThread
	public OrderCenterSearchActivity_ViewBinding(final OrderCenterSearchActivity target, View source){
		this.target = target;

		View view;
		// If the id is missing from the inflated layout, Butter Knife throws an
		// IllegalStateException that uses the description string.
		target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.edContact = Utils
				.findRequiredViewAsType(source, R.id.ed_contact, "field 'edContact'", EditText.class);
		target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
		target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
		// These two tabs are both bound fields and click targets, so the view is found once and
		// then cast.
		view = Utils.findRequiredView(source, R.id.tv_forwadr_order, "field 'tvForwadrOrder' and method 'onClick'");
		target.tvForwadrOrder = Utils.castView(view, R.id.tv_forwadr_order, "field 'tvForwadrOrder'", TextView.class);
		forwardOrderView = view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override public void doClick(View v){
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_refund_order, "field 'tvRefundOrder' and method 'onClick'");
		target.tvRefundOrder = Utils.castView(view, R.id.tv_refund_order, "field 'tvRefundOrder'", TextView.class);
		refundOrderView = view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override public void doClick(View v){
				target.onClick(v);
			}
		});
		// Cancel and search only have click bindings, with no field in the activity.
		view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
		cancelView = view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override public void doClick(View v){
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
		searchView = view;
		view.setOnClickListener(new DebouncingOnClickListener(){
			@Override public void doClick(View v){
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind(){
		OrderCenterSearchActivity target = this.target;
		// Clearing target makes a second unbind call throw rather than run twice.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbarTitle = null;
		target.toolbar = null;
		target.edContact = null;
		target.recycler = null;
		target.swipe = null;
		target.tvForwadrOrder = null;
		target.tvRefundOrder = null;

		forwardOrderView.setOnClickListener(null);
		forwardOrderView = null;
		refundOrderView.setOnClickListener(null);
		refundOrderView = null;
		cancelView.setOnClickListener(null);
		cancelView = null;
		searchView.setOnClickListener(null);
		searchView = null;
	}
}
