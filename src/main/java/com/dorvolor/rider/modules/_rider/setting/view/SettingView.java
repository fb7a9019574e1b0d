/*
 * Receives the single success signal sent after a phone or status update.
 */
package com.dorvolor.rider.modules._rider.setting.view;

public interface SettingView {
    void onUpdateSuccess();
}
