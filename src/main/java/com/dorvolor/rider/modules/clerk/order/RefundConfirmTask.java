/*
 * Runs after startRefundConfirm posts it. If any refund item is still being refunded, it shows a
 * notice with no action; otherwise it shows a confirmation whose RefundConfirmAction applies the
 * refund with this reason and list.
 */
package com.dorvolor.rider.modules.clerk.order;

import com.google.gson.Gson;
import com.dorvolor.rider.data.RefundEntity;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.view.ConfirmDialog;

import java.util.List;

/**
 * Asks for confirmation of a merchant refund, or tells that some goods are still being refunded.
 */
class RefundConfirmTask implements Runnable{

	final String reason;
	final OrderCenterSearchActivity activity;
	final List refunds;

	RefundConfirmTask(OrderCenterSearchActivity activity, List refunds, String reason){
		this.activity = activity;
		this.refunds = refunds;
		this.reason = reason;
	}

	@Override public void run(){

		boolean inRefund = false;
		// A null or empty list leaves inRefund false, so the confirmation is shown.
		if(null != refunds && refunds.size() > 0){
			// An unchecked cast of the raw list; an element that is not a RefundEntity throws
			// ClassCastException here.
			for(RefundEntity refund : (List< RefundEntity >) refunds){
				if(refund.isInRefund()){
					inRefund = true;
				}
			}
		}
		if(inRefund){
			final ConfirmDialog confirmDialog = new ConfirmDialog(this.activity);
			confirmDialog.setProgressVisible(true);
			confirmDialog.setBackgroundAlpha(0.4f);
			confirmDialog.showConfirm(activity.toolbar, "商家主动退款",
					"有商品正在退款中，请先处理完退款订单再申请", null);
		} else{
			final ConfirmDialog confirmDialog = new ConfirmDialog(this.activity);
			LogUtils.log("xyz  -->", new Gson().toJson(refunds));
			confirmDialog.showConfirm(activity.toolbar, "商家主动退款", "确定主动退款给用户吗？", new RefundConfirmAction(this));
		}
	}
}
