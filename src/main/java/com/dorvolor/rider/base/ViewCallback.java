package com.dorvolor.rider.base;

/**
 * A presenter's start and stop: subscribe starts its loading, unsubscribe drops the requests still
 * pending.
 */
public interface ViewCallback {
    void subscribe();

    void unsubscribe();
}
