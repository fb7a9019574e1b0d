/*
 * Callback interface with hooks for the start, completion and reset of a share.
 */
package com.dorvolor.rider.utils.share;

public interface ShareCallback {
    void onShareStart();
    void onComplete();
    void onReset();
}
