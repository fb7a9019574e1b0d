/*
 * Listener that receives one keyword string through its single method.
 */
package com.dorvolor.rider.callback;

public interface KeywordCallback {
    void onKeyword(String keyword);
}
