/*
 * Listener receiving an integer status together with a describing string.
 */
package com.dorvolor.rider.callback;

public interface StatusCallback {
    void onStatus(int status, String des);
}
