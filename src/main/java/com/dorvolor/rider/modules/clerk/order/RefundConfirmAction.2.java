package com.dorvolor.rider.modules.clerk.order;

import com.dorvolor.rider.callback.DoneCallback;

/**
 * Runs when the refund confirmation is accepted.
 */
class RefundConfirmAction implements DoneCallback {
    private final RefundNoticeTask task;

    RefundConfirmAction(RefundNoticeTask task) {
        this.task = task;
    }

    @Override
    public void onDone() {
        // Passes -1 as the position, 0, and the order number and items captured by the task.
        task.fragment.presenter21.applyRefund(-1, 0, task.orderNo, task.refunds);
    }
}
