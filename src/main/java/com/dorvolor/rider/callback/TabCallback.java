/*
 * Listener told the integer position of the selected tab.
 */
package com.dorvolor.rider.callback;

public interface TabCallback {
    void onTabSelected(int pos);
}
