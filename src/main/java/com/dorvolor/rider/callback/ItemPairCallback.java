/*
 * Listener receiving an integer id together with its string value.
 */
package com.dorvolor.rider.callback;

public interface ItemPairCallback {
    void onItemPair(int id, String value);
}
