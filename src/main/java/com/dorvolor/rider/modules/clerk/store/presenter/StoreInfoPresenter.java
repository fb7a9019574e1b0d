/*
 * Actions the store info screen asks of its presenter.
 */
package com.dorvolor.rider.modules.clerk.store.presenter;

public interface StoreInfoPresenter {

    void loadLastModifyInfo();

    void loadStoreInfo();

    void updateLocation(double lng, double lat);
}
