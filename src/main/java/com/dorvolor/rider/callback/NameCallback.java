/*
 * Listener that receives one name string through its single method.
 */
package com.dorvolor.rider.callback;

public interface NameCallback {
    void onName(String name);
}
