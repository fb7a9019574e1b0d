/*
 * Contract for fetching the rider leader's stores by a search key and for submitting a chosen
 * store number, each answering through a callback.
 */
package com.dorvolor.rider.modules._rider_leader.store.model;

import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;

public interface StoreDataSource {
    void getStoreList(String key, BaseInterfaceList modelListBaseInterface);

    void selectStore2(String storeNo, BaseInterfaceObject modelObjectBaseInterface);


}
