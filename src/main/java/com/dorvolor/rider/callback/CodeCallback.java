/*
 * Listener that receives a single integer code from its caller.
 */
package com.dorvolor.rider.callback;

public interface CodeCallback {
    void onCode(int code);
}
