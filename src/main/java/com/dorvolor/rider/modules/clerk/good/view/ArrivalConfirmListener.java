/*
 * Reports an arrival confirmation either as a result bean or as an error message.
 */
package com.dorvolor.rider.modules.clerk.good.view;

import com.dorvolor.rider.data.ArrivalConfirmBean;

public interface ArrivalConfirmListener {
    void onArrivalConfirm(ArrivalConfirmBean mArrivalConfirmBeans);

    void onArrivalError(String msg);
}
