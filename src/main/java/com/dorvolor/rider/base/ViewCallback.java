package com.dorvolor.rider.base;

/**
 * Loading indicator hooks a view implements for long-running work.
 */
public interface ViewCallback {
    void showLoading();

    void hideLoading();
}
