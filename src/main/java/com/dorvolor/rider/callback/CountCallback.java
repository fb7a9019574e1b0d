/*
 * Listener told the new count each time a count changes.
 */
package com.dorvolor.rider.callback;

public interface CountCallback {
    void onCountChanged(int count);
}
