/*
 * Declares an update check that may stay silent and a plain version fetch.
 */
package com.dorvolor.rider.modules.start.presenter;

public interface VersionPresenter {

    void checkUpdate();

    void loadVersion();
}
