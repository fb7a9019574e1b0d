/*
 * Listener told the new integer position whenever the position changes.
 */
package com.dorvolor.rider.callback;

public interface PositionCallback {
    void onPositionChanged(int position);
}
