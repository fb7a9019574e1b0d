/*
 * Listener told the integer position of a selection.
 */
package com.dorvolor.rider.callback;

public interface SelectCallback {
    void onSelect(int position);
}
