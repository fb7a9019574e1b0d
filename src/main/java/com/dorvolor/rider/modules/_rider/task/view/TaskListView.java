package com.dorvolor.rider.modules._rider.task.view;

import com.dorvolor.rider.data.TaskBean;
import com.dorvolor.rider.data.TaskRefundOrderBean;

import java.util.List;

/**
 * Task data and its refund orders arrive through separate calls; a finished action on a task
 * comes with its order number.
 */
public interface TaskListView {
    void showTask(TaskBean taskBean);
    void showRefundOrders(List<TaskRefundOrderBean> refundOders);
    void onTaskChanged(String orderNo);
}
