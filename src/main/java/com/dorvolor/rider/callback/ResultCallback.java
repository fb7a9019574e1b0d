/*
 * Listener receiving an integer result code and an error message string.
 */
package com.dorvolor.rider.callback;

public interface ResultCallback {
    void onResult(int code, String err);
}
