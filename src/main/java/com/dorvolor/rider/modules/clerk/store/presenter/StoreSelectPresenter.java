/*
 * Actions the store selection screen asks of its presenter: a paged text search and choosing one
 * store.
 */
package com.dorvolor.rider.modules.clerk.store.presenter;

import com.dorvolor.rider.data.StoreInfoBean;

public interface StoreSelectPresenter {

    void loadStoreList(String str, int page, int pageSize);

    void selectStore(StoreInfoBean store);
}
