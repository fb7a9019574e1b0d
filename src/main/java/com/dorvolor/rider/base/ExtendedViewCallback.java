package com.dorvolor.rider.base;

/**
 * Adds error and empty states to ViewCallback's loading hooks.
 */
public interface ExtendedViewCallback extends ViewCallback {

    void showError();

    void showEmpty();
}
