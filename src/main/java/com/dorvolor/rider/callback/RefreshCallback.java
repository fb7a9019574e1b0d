/*
 * Listener with one no-argument method signalling a refresh.
 */
package com.dorvolor.rider.callback;

public interface RefreshCallback {
    void onRefresh();
}
