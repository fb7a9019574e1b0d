/*
 * Defines the one action a rider manager presenter offers: loading the data.
 */
package com.dorvolor.rider.modules._rider_leader.main.presenter;

public interface RiderManagerPresenter {

    /**
     * 骑手管理
     */
    void loadRiderManager();

}
