/*
 * Listener that receives one text string through its single method.
 */
package com.dorvolor.rider.callback;

public interface TextCallback {
    void onText(String text);
}
