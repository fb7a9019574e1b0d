/*
 * Callbacks the presenter uses to show a store list and to confirm a chosen store.
 */
package com.dorvolor.rider.modules._rider_leader.store.view;

import com.dorvolor.rider.data.StoreInfoBean;

import java.util.List;

public interface StoreSelectView {
    void showStores(List<StoreInfoBean> storeInfoBean);

    void onStoreSelected(StoreInfoBean bean);


}
