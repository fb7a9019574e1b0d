package com.dorvolor.rider.modules.clerk.order;

import com.dorvolor.rider.callback.DoneCallback;
import com.dorvolor.rider.modules.clerk.order.center.OrderActionPresenter;

class RefundConfirmAction implements DoneCallback{

	final RefundConfirmTask task;

	RefundConfirmAction(RefundConfirmTask task){
		this.task = task;
	}

	@Override
	public void onDone(){
		OrderActionPresenter op = task.activity.presenter;
		// Position -1 and 0 are passed with the reason and goods taken from the task.
		op.applyRefund(-1, 0, this.task.reason, this.task.refunds);
	}
}
