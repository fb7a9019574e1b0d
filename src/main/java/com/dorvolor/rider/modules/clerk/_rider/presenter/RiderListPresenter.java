/*
 * Presenter contract for the paged staff list, adding item lookup by position, status toggling or
 * deletion by position, and keyword search.
 */
package com.dorvolor.rider.modules.clerk._rider.presenter;

import com.dorvolor.rider.base.ExtendedViewCallback;
import com.dorvolor.rider.data.StoreStaffBean;

public interface RiderListPresenter extends ExtendedViewCallback {

    StoreStaffBean getItem(int pos);

    void changeStatus(int pos, String action);

    void searchRiders(String key);
}
