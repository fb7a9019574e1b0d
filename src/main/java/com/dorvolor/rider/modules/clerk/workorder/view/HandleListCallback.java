/*
 * Receives the loaded pending-handle list from the presenter's loadHandleList.
 */
package com.dorvolor.rider.modules.clerk.workorder.view;

import com.dorvolor.rider.data.WorkHandleBean;

public interface HandleListCallback {
    void onHandleListLoaded(WorkHandleBean workHandleBean);
}
