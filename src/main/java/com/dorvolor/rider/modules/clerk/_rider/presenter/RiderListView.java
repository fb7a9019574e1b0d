/*
 * View contract for the staff list, receiving the whole list to display and per-position notices
 * of status changes or deletions.
 */
package com.dorvolor.rider.modules.clerk._rider.presenter;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.StoreStaffBean;

import java.util.List;

public interface RiderListView extends DataCallback<RiderListPresenter> {

    void showRiders(List<StoreStaffBean> staffBeans);

    void onItemStatusChanged(int pos, String action);
}
