/*
 * Decides, after a short delay, which dialog a proactive refund gets. If any RefundEntity in
 * refunds reports isInRefund, a dialog explaining that a refund is still in progress is shown with
 * no callback. Otherwise the list is logged as JSON and a confirmation is shown whose
 * ForceRefundListener reads this runnable's fields to call applyRefund.
 */
package com.dorvolor.rider.modules.clerk.order;

import com.google.gson.Gson;
import com.dorvolor.rider.data.RefundEntity;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.view.ConfirmDialog;

import java.util.List;

class PostRefundRunnable implements Runnable {
    final List refunds;
    final OrderToHomeFragment fragment;
    final String orderNo;

    PostRefundRunnable(OrderToHomeFragment fragment, List refunds, String orderNo) {

        this.fragment = fragment;
        this.refunds = refunds;
        this.orderNo = orderNo;
    }

    @Override
    public void run() {
        // The fragment may have been detached during the delay, in which case no dialog is shown.
        if (fragment.isDetached()) return;

        boolean hasRefunding = false;
        // A null or empty list counts as no refund in progress and goes on to the confirmation
        // branch.
        if (refunds != null && refunds.size() > 0) {
            for (Object obj : refunds) {
                // Every element must be a RefundEntity; any other type throws ClassCastException
                // here.
                RefundEntity re = (RefundEntity) obj;
                if (re.isInRefund())
                    hasRefunding = true;
            }
        }
        if (hasRefunding) {
            ConfirmDialog dialog = new ConfirmDialog(fragment.getContext());
            dialog.setProgressVisible(true);
            dialog.setBackgroundAlpha(0.4f);
            dialog.showConfirm(fragment.tab, "商家主动退款",
                    "有商品正在退款中，请先处理完退款订单再申请",
                    null);
        } else {
            ConfirmDialog dialog = new ConfirmDialog(fragment.getContext());
            LogUtils.log("jdoe  -->", new Gson().toJson(refunds));
            dialog.showConfirm(fragment.tab, "商家主动退款", "确定主动退款给用户吗？", new ForceRefundListener(this));
        }
    }

}
