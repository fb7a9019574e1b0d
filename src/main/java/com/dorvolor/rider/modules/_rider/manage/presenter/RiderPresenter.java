/*
 * Actions the rider management view can request: loading messages and loading manager details.
 */
package com.dorvolor.rider.modules._rider.manage.presenter;

public interface RiderPresenter {

    void loadMessages();

    void loadManager();
}
