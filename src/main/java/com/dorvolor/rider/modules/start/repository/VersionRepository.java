/*
 * Version requests whose results come back asynchronously through the given BaseInterfaceObject
 * callback.
 */
package com.dorvolor.rider.modules.start.repository;

import com.dorvolor.rider.net.BaseInterfaceObject;

public interface VersionRepository {

    void fetchVersionInfo(BaseInterfaceObject data);

    void checkVersion2(BaseInterfaceObject versionBeanBaseInterfaceObject);
}
