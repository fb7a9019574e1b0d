/*
 * Acts as the confirm action of the refund dialog: when the dialog reports done, it asks the
 * detail screen's presenter to apply the refund for the order number and items held by its
 * RefundConfirm.
 */
package com.dorvolor.rider.modules.clerk.order;

import com.dorvolor.rider.callback.DoneCallback;
import com.dorvolor.rider.modules.clerk.order.center.OrderActionPresenter;

class Confirm implements DoneCallback {
  final RefundConfirm refundConfirm;

  Confirm(RefundConfirm refundConfirm) {
    this.refundConfirm = refundConfirm;
  }

  @Override public void onDone() {
    OrderActionPresenter presenter = refundConfirm.activity.presenter;
    // The arguments -1 and 0 are passed as fixed values.
    presenter.applyRefund(-1, 0, refundConfirm.orderNo, refundConfirm.refunds);
  }
}
