/*
 * Receives the rider manager data once the presenter has loaded it.
 */
package com.dorvolor.rider.modules._rider_leader.main.view;

import com.dorvolor.rider.data.RiderManagerBean;

public interface RiderManagerView {

    /**
     * 骑手管理
     */
    void showRiderManager(RiderManagerBean object);

}
