/*
 * Receives a CanRefundGoodBean through onRefundableGood and a notice with no payload through
 * onRefundDone.
 */
package com.dorvolor.rider.modules.clerk.callback;

import com.dorvolor.rider.data.CanRefundGoodBean;

public interface RefundableGoodCallback {
    public void onRefundableGood(CanRefundGoodBean info);
    public void onRefundDone();
}
