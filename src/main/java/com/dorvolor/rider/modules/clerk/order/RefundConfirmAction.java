package com.dorvolor.rider.modules.clerk.order;

import com.dorvolor.rider.callback.DoneCallback;
import com.dorvolor.rider.modules.clerk.order.center.OrderActionPresenter;

/**
 * Runs when the refund confirmation is accepted.
 */
class RefundConfirmAction implements DoneCallback{

	final RefundConfirmTask task;
	private final RefundNoticeTask noticeTask;

	RefundConfirmAction(RefundConfirmTask task){
		this.task = task;
		this.noticeTask = null;
	}

	RefundConfirmAction(RefundNoticeTask task) {
		this.task = null;
		this.noticeTask = task;
	}

	@Override
	public void onDone(){
		if (noticeTask != null) {
			// Passes -1 as the position, 0, and the refund mode the popup handed on (kept as orderNo) with the items.
			noticeTask.fragment.orderListPresenter.applyRefund(-1, 0, noticeTask.orderNo, noticeTask.refunds);
			return;
		}
		OrderActionPresenter op = task.activity.presenter;
		// Position -1 and 0 are passed with the reason and goods taken from the task.
		op.applyRefund(-1, 0, this.task.reason, this.task.refunds);
	}
}
