package com.dorvolor.rider.modules._rider.task.view;

import com.dorvolor.rider.data.TaskDetailsBean;

/**
 * Receives one task's details, and the order number of a finished action on it.
 */
public interface TaskDetailsView {
    void showTaskDetails(TaskDetailsBean taskDetailBean);
    void onTaskChanged(String orderNo);
}
