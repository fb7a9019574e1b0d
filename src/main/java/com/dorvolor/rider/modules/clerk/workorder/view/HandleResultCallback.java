/*
 * Receives a successful handling-status check along with the type queried.
 */
package com.dorvolor.rider.modules.clerk.workorder.view;

import com.dorvolor.rider.net.SimpleResponse;

public interface HandleResultCallback {
    void onHandleResult(Integer workOrderTypeId, SimpleResponse responseBean);
}
