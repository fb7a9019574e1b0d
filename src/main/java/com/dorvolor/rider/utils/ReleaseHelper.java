package com.dorvolor.rider.utils;

/**
 * Something a screen holds and must free when it is destroyed.
 */
public interface ReleaseHelper {

    void release();
}
