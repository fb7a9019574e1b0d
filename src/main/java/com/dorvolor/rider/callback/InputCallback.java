/*
 * Listener that receives one entered string through its single method.
 */
package com.dorvolor.rider.callback;

public interface InputCallback {
    void onInput(String input);
}
