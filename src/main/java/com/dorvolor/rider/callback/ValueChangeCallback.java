/*
 * Listener told an integer id and its new string value.
 */
package com.dorvolor.rider.callback;

public interface ValueChangeCallback {
    void onValueChanged(int id, String newValue);
}
