/*
 * Contract for fetching the current user's permission data and handing it to a callback.
 */
package com.dorvolor.rider.modules.clerk.mian.model;

import com.dorvolor.rider.net.BaseInterfaceObject;

public interface PermissionModel {

    void loadPermission(BaseInterfaceObject callback);
}
