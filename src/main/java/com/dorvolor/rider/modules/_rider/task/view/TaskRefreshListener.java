/*
 * Callback with no arguments, invoked when the task list should refresh.
 */
package com.dorvolor.rider.modules._rider.task.view;

public interface TaskRefreshListener {
    void onRefresh();
}
