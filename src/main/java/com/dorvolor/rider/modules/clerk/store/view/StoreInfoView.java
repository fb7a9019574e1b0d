/*
 * Callbacks the store info presenter uses to show fetched store data and to confirm a location
 * change.
 */
package com.dorvolor.rider.modules.clerk.store.view;

import com.dorvolor.rider.data.StoreInfoBean;

public interface StoreInfoView {

    void showLastModifyInfo(StoreInfoBean bean);

    void showStoreInfo(StoreInfoBean bean);

    void onLocationUpdated();

}
