/*
 * Listener with one no-argument method, onAction, carrying no data.
 */
package com.dorvolor.rider.callback;

public interface ActionCallback {
    void onAction();
}
