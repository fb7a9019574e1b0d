/*
 * Listener receiving an id and the list of refund entries loaded.
 */
package com.dorvolor.rider.callback;

import com.dorvolor.rider.data.RefundEntity;

import java.util.List;

public interface RefundCallback {

    void onRefundLoaded(String id, List<RefundEntity> dataList);
}
