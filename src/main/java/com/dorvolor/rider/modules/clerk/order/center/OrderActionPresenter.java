/*
 * Declares the refund actions that both the order list and order detail presenters offer, each
 * addressed by a row position.
 */
package com.dorvolor.rider.modules.clerk.order.center;

import com.dorvolor.rider.base.ViewCallback;
import com.dorvolor.rider.data.RefundEntity;

import java.util.List;

public interface OrderActionPresenter extends ViewCallback {
    void auditRefund(int position,int result,String reason);
    void applyRefund(int position,int type,String reason, List<RefundEntity> arr);
    void loadRefundGoods(int position);
}
