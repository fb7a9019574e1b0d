/*
 * Called by the presenter after either apply request returns a result.
 */
package com.dorvolor.rider.modules.clerk.workorder.view;

public interface RefreshCallback {
    void onAction();
}
