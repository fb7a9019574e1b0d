/*
 * Callback through which a screen receives the loaded total refund bean.
 */
package com.dorvolor.rider.modules.clerk.count.view;

import com.dorvolor.rider.data.TotalRefundBean;

public interface TotalRefundView {
    void onTotalRefundLoaded(TotalRefundBean refundBean);
}
