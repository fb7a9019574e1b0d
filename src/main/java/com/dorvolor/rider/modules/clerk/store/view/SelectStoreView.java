/*
 * Callbacks the store selection presenter uses to show a page of stores and to confirm the store
 * that was chosen.
 */
package com.dorvolor.rider.modules.clerk.store.view;

import com.dorvolor.rider.data.StoreInfoBean;

import java.util.List;

public interface SelectStoreView {
    void showStoreList(List<StoreInfoBean> dataList);

    void onStoreSelected(StoreInfoBean store);
}
