/*
 * Receives two results as beans, one per method: an OrderCountInfoBean and a
 * BusinessDaliyCountBean.
 */
package com.dorvolor.rider.modules.clerk.callback;

import com.dorvolor.rider.data.BusinessDaliyCountBean;
import com.dorvolor.rider.data.OrderCountInfoBean;

public interface BusinessCountCallback {
    public void onOrderCount(OrderCountInfoBean bean);
    public void onBusinessDailyCount(BusinessDaliyCountBean bean);
}
