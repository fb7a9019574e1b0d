/*
 * Sends task requests through a TaskApiClient and passes each successful result to the view that
 * built the presenter. Each of the four constructors stores exactly one view or listener and
 * leaves the other three fields null, so an instance works only for the methods that use its own
 * field. Each action makes one TaskApi call with an anonymous callback. In that callback,
 * returnData either casts the result for display or tells a view that a task changed. Where a
 * method can notify more than one field, it checks them in a fixed order.
 */
package com.dorvolor.rider.modules._rider.task.presenter;

import android.content.Context;
import android.content.Intent;

import com.dorvolor.rider.base.MyApplication;
import com.dorvolor.rider.data.TaskBean;
import com.dorvolor.rider.data.TaskDetailsBean;
import com.dorvolor.rider.modules._rider.task.model.TaskApi;
import com.dorvolor.rider.modules._rider.task.model.TaskApiClient;
import com.dorvolor.rider.modules._rider.task.view.TaskDetailsView;
import com.dorvolor.rider.modules._rider.task.view.TaskListView;
import com.dorvolor.rider.modules._rider.task.view.TaskLoadMoreListener;
import com.dorvolor.rider.modules._rider.task.view.TaskRefreshListener;
import com.dorvolor.rider.net.BaseInterfaceList;
import com.dorvolor.rider.net.BaseInterfaceObject;
import com.dorvolor.rider.service.UploadTaskGpsService;
import com.dorvolor.rider.utils.DateUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;
import java.util.List;

public class TaskPresenter implements TaskActions {

    /**
     * Set only by the TaskDetailsView constructor. completePicking and getTaskDetails need it, and
     * cancelTask falls back to it.
     */
    private TaskDetailsView taskView;

    /**
     * Set only by the TaskRefreshListener constructor. reportDeliveryError needs it.
     */
    private TaskRefreshListener errorView;

    /**
     * Set only by the TaskLoadMoreListener constructor. takeTask and confirmDelivery use it when
     * view is null.
     */
    private TaskLoadMoreListener takeTaskView;

    /**
     * Set only by the TaskListView constructor. The list, refund and filter methods require it,
     * and its presence decides which field the change callbacks notify.
     */
    private TaskListView view;

    private TaskApi api;

    /**
     * Stores only taskView, so this instance suits the detail-screen actions.
     */
    public TaskPresenter(Context mContext, TaskDetailsView v, CompositeDisposable disposables) {
        api = new TaskApiClient(mContext, disposables);
        this.taskView = v;
    }

    @Override
    public void cancelTask(final String taskId) {
        api.cancelTask2(taskId, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                // If no list view is set, taskView is assumed to exist, which holds only for the
                // TaskDetailsView constructor.
                if (view == null) {
                    taskView.onTaskChanged(taskId);
                } else {
                    view.onTaskChanged(taskId);
                }
            }
        });
    }

    @Override
    public void completePicking(final String taskId) {
        api.completePicking2(taskId, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                taskView.onTaskChanged(taskId);
            }
        });
    }

    @Override
    public void findRefundOrderDetail(final String orderId) {
        api.loadRefundOrderDetail(orderId, new BaseInterfaceList() {
            @Override
            public void returnData(List data) {
                // The raw List from the API goes to the list view unchanged, so this needs the
                // TaskListView constructor.
                view.showRefundOrders(data);
            }
        });
    }

    @Override
    public void getTaskDetails(final String id) {
        api.getTaskDetails2(id, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                // Assumes the client delivers a TaskDetailsBean for this request, otherwise the
                // cast throws ClassCastException.
                TaskDetailsBean dataStr = (TaskDetailsBean) data;
                taskView.showTaskDetails(dataStr);
            }
        });
    }

    @Override
    public void takeTask(final String taskId, double longitude, double latitude) {
        api.takeTask2(taskId, longitude, latitude, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                // UploadTaskGpsService takes a fresh location fix and uploads it for the taken order.
                MyApplication.getInstance().startService(new Intent(MyApplication.getInstance(), UploadTaskGpsService.class).putExtra("orderNo", taskId));
                // The service starts before this check. If neither field is set, starting the
                // service is the only effect.
                if (view != null) {
                    view.onTaskChanged(taskId);
                } else if (takeTaskView != null) {
                    takeTaskView.onLoadMore();
                }
            }
        });
    }

    /**
     * For screens that reload their task list after a task is taken or a delivery is confirmed.
     */
    public TaskPresenter(Context mContext, TaskLoadMoreListener view, CompositeDisposable disposables) {
        this.takeTaskView = view;
        api = new TaskApiClient(mContext, disposables);
    }

    @Override
    public void loadTasks(Integer status, Integer type, String keyword, int page, int pageSize) {
        // The date argument is always today in yyyy-MM-dd form, so the list never covers another
        // day.
        api.loadDeliveryOrders(status, DateUtils.format(new Date(), "yyyy-MM-dd"), type, keyword, page, pageSize, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                TaskBean dataStr = (TaskBean) data;
                view.showTask(dataStr);
            }
        });
    }

    @Override
    public void loadTasksByFilter(Integer status, String date, Integer type, String keyword, int page, int pageSize) {
        // Same request and callback as loadTasks, except the caller supplies the date string.
        api.loadDeliveryOrders(status, date, type, keyword, page, pageSize, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                TaskBean dataStr = (TaskBean) data;
                view.showTask(dataStr);
            }
        });
    }

    public TaskPresenter(Context mContext, TaskListView view, CompositeDisposable disposables) {
        this.view = view;
        api = new TaskApiClient(mContext, disposables);
    }

    @Override
    public void confirmDelivery(final String orderId, String code, double longitude, double latitude,
                                String correctImages, String wrongImages) {
        // The image strings are passed through unchanged. On success the notification order is the
        // same as in takeTask.
        api.confirmDeliveryTask2(orderId, code, longitude, latitude, correctImages, wrongImages, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                if (view != null) {
                    view.onTaskChanged(orderId);
                } else if (takeTaskView != null) {
                    takeTaskView.onLoadMore();
                }
            }
        });
    }

    @Override
    public void reportDeliveryError(String orderId, Integer reason) {
        api.reportDeliveryError(orderId, reason, new BaseInterfaceObject() {
            @Override
            public void returnData(Object data) {
                // Requires the TaskRefreshListener constructor. The listener is told to refresh
                // rather than being given the response data.
                errorView.onRefresh();
            }
        });
    }

    public TaskPresenter(Context mContext, TaskRefreshListener errorView, CompositeDisposable disposables) {
        this.errorView = errorView;
        api = new TaskApiClient(mContext, disposables);
    }
}
