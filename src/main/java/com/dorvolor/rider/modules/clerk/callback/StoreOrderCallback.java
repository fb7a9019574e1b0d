/*
 * Delivers two kinds of detail bean, each through its own method: ToStoreOrderDetailsBean via
 * onStoreOrderDetails and ToStoreRefundDetailsBean via onStoreRefundDetails.
 */
package com.dorvolor.rider.modules.clerk.callback;

import com.dorvolor.rider.data.ToStoreOrderDetailsBean;
import com.dorvolor.rider.data.ToStoreRefundDetailsBean;

public interface StoreOrderCallback  {
    public void onStoreOrderDetails(ToStoreOrderDetailsBean bean);

    public void onStoreRefundDetails(ToStoreRefundDetailsBean bean);

}
