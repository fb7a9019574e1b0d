/*
 * View contract for the staff edit screen, receiving the loaded staff record to display.
 */
package com.dorvolor.rider.modules.clerk._rider.presenter;

import com.dorvolor.rider.base.DataCallback;
import com.dorvolor.rider.data.StoreStaffDetailsBean;

public interface StaffEditView extends DataCallback<StaffEditPresenter> {

    void showStaff(StoreStaffDetailsBean staff);

}
