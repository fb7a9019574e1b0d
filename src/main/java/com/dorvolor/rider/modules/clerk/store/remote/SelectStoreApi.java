/*
 * Requests that search stores by text, one page at a time, and select a store by its store number.
 * Results are delivered to callbacks.
 */
package com.dorvolor.rider.modules.clerk.store.remote;

import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;

public interface SelectStoreApi {

    void getStoreList(String str, int page, int pageSize, BaseInterfaceList baseInterfaceList);

    void selectStore(String storeNo, BaseInterfaceObject baseInterface);
}
