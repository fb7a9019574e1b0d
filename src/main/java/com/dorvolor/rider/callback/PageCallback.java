/*
 * Listener that receives one integer page number from its caller.
 */
package com.dorvolor.rider.callback;

public interface PageCallback {
    void onPage(int page);
}
