/*
 * Delivers one arrival history result to its listener.
 */
package com.dorvolor.rider.modules.clerk.good.view;

import com.dorvolor.rider.data.ArrivalHistoryBean;

public interface ArrivalHistoryListener {
    void onArrivalHistory(ArrivalHistoryBean mArrivalHistoryBeans);
}
