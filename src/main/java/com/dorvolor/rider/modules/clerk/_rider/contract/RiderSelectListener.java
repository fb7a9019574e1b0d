/*
 * Callback invoked with a rider when one is selected.
 */
package com.dorvolor.rider.modules.clerk._rider.contract;

import com.dorvolor.rider.data.RiderManagerBean;

public interface RiderSelectListener {

    void onRiderSelected(RiderManagerBean rider);
}
