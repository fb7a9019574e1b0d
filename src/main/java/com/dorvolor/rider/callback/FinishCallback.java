/*
 * Listener with one no-argument method signalling that something finished.
 */
package com.dorvolor.rider.callback;

public interface FinishCallback {
    void onFinish();
}
