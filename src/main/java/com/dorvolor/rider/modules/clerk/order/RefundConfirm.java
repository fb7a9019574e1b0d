/*
 * Runs as a delayed task posted by the home-delivery detail screen after goods are chosen for a
 * merchant refund, and decides which dialog to show. If any chosen item is still being refunded,
 * it shows a notice with no action. Otherwise it shows a confirmation whose callback, Confirm,
 * submits the refund.
 */
package com.dorvolor.rider.modules.clerk.order;

import com.google.gson.Gson;
import com.dorvolor.rider.data.RefundEntity;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.view.ConfirmDialog;

import java.util.List;

class RefundConfirm implements Runnable {
  final ToHomeOrderDetailsActivity activity;
  /**
   * A raw list; each element is cast to RefundEntity when it is scanned.
   */
  final List refunds;
  final String orderNo;

  RefundConfirm(ToHomeOrderDetailsActivity activity, List refunds, String orderNo) {
    this.activity = activity;
    this.refunds = refunds;
    this.orderNo = orderNo;
  }

  @Override
  public void run() {
    // The task runs 100 ms after it is posted, so the activity may already be closing; in that
    // case no dialog is shown.
    if (activity.isFinishing()) return;

    boolean refundItem = false;
    // A null or empty list counts as having nothing in refund, so it goes straight to the
    // confirmation dialog.
    if (refunds != null && refunds.size() > 0) {
      for (Object refund : this.refunds) {
        if (((RefundEntity) refund).isInRefund()) {
          refundItem = true;
          break;
        }
      }
    }
    if (refundItem) {
      ConfirmDialog confirmPopup = new ConfirmDialog(activity);
      confirmPopup.setProgressVisible(true);
      confirmPopup.setBackgroundAlpha(0.4f);
      // The null callback makes this dialog a notice only; the refund cannot go ahead from here.
      confirmPopup.showConfirm(activity.toolbar, "商家主动退款", "有商品正在退款中，请先处理完退款订单再申请", null);
    } else {
      ConfirmDialog confirmPopup = new ConfirmDialog(activity);
      LogUtils.d("dev  -->", new Gson().toJson(refunds));
      // Confirm reads orderNo, refunds and the activity from this object when the user confirms.
      confirmPopup.showConfirm(activity.toolbar, "商家主动退款", "确定主动退款给用户吗？", new Confirm(this));
    }
  }
}
