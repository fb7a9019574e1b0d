/*
 * Callback with no arguments, invoked when more tasks should load.
 */
package com.dorvolor.rider.modules._rider.task.view;

public interface TaskLoadMoreListener {
    void onLoadMore();
}
