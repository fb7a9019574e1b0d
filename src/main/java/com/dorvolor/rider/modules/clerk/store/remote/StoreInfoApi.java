/*
 * Requests for a store's details, its last modification record and a new map position. Each
 * request reports its result through a callback.
 */
package com.dorvolor.rider.modules.clerk.store.remote;

import com.dorvolor.rider.net.BaseInterfaceObject;

public interface StoreInfoApi {

    void getStoreInfo(BaseInterfaceObject baseInterface);

    void getLastModifyInfo(BaseInterfaceObject baseInterface);

    void updateLocation(double lng, double lat, BaseInterfaceObject baseInterface);
}
