/*
 * Declares the single request of the rider manager data source, which reports its result through a
 * callback.
 */
package com.dorvolor.rider.modules._rider_leader.main.model;

import com.dorvolor.rider.net.BaseInterfaceObject;

public interface RiderManagerSource {

    /**
     * 骑手管理
     */
    void loadRiderManager(BaseInterfaceObject callback);

}
