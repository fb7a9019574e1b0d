/*
 * Builds the merchant-refund confirmation that OrderToStoreFragment posts after a short delay. If
 * any RefundEntity in refunds reports isInRefund, it shows a notice with progress visible and no
 * action. Otherwise it shows a confirm dialog whose action is a RefundConfirmAction built from
 * this task, which carries orderNo and refunds.
 */
package com.dorvolor.rider.modules.clerk.order;

import com.google.gson.Gson;
import com.dorvolor.rider.data.RefundEntity;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.view.ConfirmDialog;

import java.util.List;

class RefundNoticeTask implements Runnable {

    final OrderToStoreFragment fragment;
    final String orderNo;
    final List refunds;

    RefundNoticeTask(OrderToStoreFragment fragment, List refunds, String orderNo) {
        this.fragment = fragment;
        this.refunds = refunds;
        this.orderNo = orderNo;
    }

    @Override
    public void run() {
        // A detached fragment gets no dialog, since its context and tab anchor are used below.
        if (fragment.isDetached())
            return;
        boolean inRefund = false;
        if (refunds != null&&refunds.size()>0) {
            List<RefundEntity> refundEntities = refunds;
            for (RefundEntity refundEntity : refundEntities) {
                if (refundEntity.isInRefund()) {
                    inRefund = true;
                }
            }
        }
        if (inRefund) {
            ConfirmDialog cd = new ConfirmDialog(fragment.getContext());
            cd.setProgressVisible(true);
            cd.setBackgroundAlpha(0.4f);
            cd.showConfirm(fragment.tab, "商家主动退款", "有商品正在退款中，请先处理完退款订单再申请", null);
        } else {
            ConfirmDialog cd = new ConfirmDialog(fragment.getContext());
            LogUtils.debug("xyz  -->",new Gson().toJson(refunds));
            cd.showConfirm(fragment.tab, "商家主动退款", "确定主动退款给用户吗？", new RefundConfirmAction
                    (this));
        }

    }
}
