/*
 * View contract for showing a list of riders, or an empty state.
 */
package com.dorvolor.rider.modules.clerk._rider.contract;

import com.dorvolor.rider.data.RiderInfoBean;

import java.util.List;

public interface RiderListView {

    void showRiders(List<RiderInfoBean> riders);

    void showEmpty();

}
