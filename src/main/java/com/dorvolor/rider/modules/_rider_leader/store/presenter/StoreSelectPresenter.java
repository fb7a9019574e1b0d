/*
 * Actions the store-selection screen asks for: search stores and choose one.
 */
package com.dorvolor.rider.modules._rider_leader.store.presenter;

import com.dorvolor.rider.data.StoreInfoBean;

public interface StoreSelectPresenter {
    void loadStores(String key);

    void selectStore(StoreInfoBean bean);
}
