/*
 * Receives a VersionBean whenever loadVersion succeeds, or checkUpdate succeeds and prompts.
 */
package com.dorvolor.rider.modules.start.view;

import com.dorvolor.rider.data.VersionBean;

public interface VersionView {

    void onVersionLoaded(VersionBean versionBean);
}
