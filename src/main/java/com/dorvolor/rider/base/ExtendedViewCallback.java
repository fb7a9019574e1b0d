package com.dorvolor.rider.base;

/**
 * Adds paging to ViewCallback: refresh loads again from the first page, loadMore the next page.
 */
public interface ExtendedViewCallback extends ViewCallback {

    void refresh();

    void loadMore();
}
