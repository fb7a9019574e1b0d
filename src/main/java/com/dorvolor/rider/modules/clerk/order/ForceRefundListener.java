/*
 * Called when the proactive-refund confirm dialog reports done, this submits the runnable's order
 * number and refund list through the fragment's current presenter's applyRefund, passing -1 and 0.
 */
package com.dorvolor.rider.modules.clerk.order;

import com.dorvolor.rider.callback.DoneCallback;

class ForceRefundListener implements DoneCallback {
    final PostRefundRunnable runnable;

    ForceRefundListener(PostRefundRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onDone() {
        runnable.fragment.orderListPresenter.applyRefund(-1, 0, runnable.orderNo, runnable.refunds);
    }
}
