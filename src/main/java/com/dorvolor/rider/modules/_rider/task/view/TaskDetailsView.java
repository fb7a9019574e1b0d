package com.dorvolor.rider.modules._rider.task.view;

import com.dorvolor.rider.data.TaskDetailsBean;

/**
 * Receives one task's details, or an error message as plain text.
 */
public interface TaskDetailsView {
    void showTaskDetails(TaskDetailsBean taskDetailBean);
    void showError(String error);
}
