/*
 * Listener with one no-argument method signalling that work is done.
 */
package com.dorvolor.rider.callback;

public interface DoneCallback {
    void onDone();
}
