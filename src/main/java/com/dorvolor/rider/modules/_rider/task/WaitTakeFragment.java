/*
 * Shows the rider's wait-take task list with pull-to-refresh and paging, and runs the take-order
 * flow. TaskPresenter fetches pages through loadTasks and hands each result to showTask. showTask
 * fills the shared taskList, restarts the adapter's timers from server time and updates the parent
 * MyTaskFragment's tab badges. Tapping a row's send control saves the row index, checks location
 * permission and asks the presenter for refund orders. showRefundOrders then starts a location fix
 * and shows either a take confirmation or a refund dialog, and onLocationChanged supplies the
 * coordinates that both of these use.
 */
package com.dorvolor.rider.modules._rider.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.TaskAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.TaskBean;
import com.dorvolor.rider.data.TaskRefundOrderBean;
import com.dorvolor.rider.modules._rider.task.presenter.TaskActions;
import com.dorvolor.rider.modules._rider.task.presenter.TaskPresenter;
import com.dorvolor.rider.modules._rider.task.view.TaskListView;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.utils.LocationHelper;
import com.dorvolor.rider.utils.LogUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.view.ConfirmDialog2;
import com.dorvolor.rider.view.RefundOrderDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 类： 待接单
 */
public class WaitTakeFragment extends BaseFragment implements TaskListView, AMapLocationListener {
    /**
     * Filled by WaitTakeFragment_ViewBinding when the view is bound, which is why the field is
     * package-private rather than private; the same holds for recycler below.
     */
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Paging state shared by initData, the load-more listener and showTask; pageNo is 1-based, and
     * showTask treats page 1 as a replacement of the list rather than an append.
     */
    private int pageNo = 1;
    /**
     * initData resets this to 10 before its first request, so the load-more check always works
     * with 10 rows per page.
     */
    private int pageSize = 1;
    private TaskAdapter adapter;
    private View headerView;
    /**
     * Backing list handed to TaskAdapter in setupList; showTask changes it in place, so the
     * adapter and the click handlers read the same rows.
     */
    private List<TaskBean.ListBean> taskList;
    private ConfirmDialog2 confirmPopup;
    private RefundOrderDialog refundPopup;
    /**
     * Row index of the last child click, kept in a field because the permission callback and the
     * take and refund dialogs run later and must act on the same row.
     */
    private int position;
    private LoadingDialog loadingDialog;
    private TaskActions taskPresenter;
    /**
     * Coordinates of the latest fix from onLocationChanged; each send click resets them to 0.0, so
     * a take confirmed before a new fix arrives sends 0.0, 0.0.
     */
    private double latitude = 0.0, longitude = 0.0;

    public static WaitTakeFragment newInstance() {
        Bundle args = new Bundle();
        WaitTakeFragment fragment = new WaitTakeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_take;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setupList();
        // initData checks taskPresenter for null, so a load requested before this line does nothing.
        taskPresenter = new TaskPresenter(context, this,presenter);
        confirmPopup = new ConfirmDialog2(context);
        refundPopup = new RefundOrderDialog(context, 1, presenter);
    }

    @Override
    protected void initData() {
        // Emptying the rows and cancelling the adapter timers first keeps stale rows and
        // countdowns off screen while page 1 reloads; this step is skipped when the list is
        // already empty.
        if (taskList != null && taskList.size() != 0) {
            taskList.clear();
            adapter.setNewData(taskList);
            adapter.cancelAllTimers();
            adapter.notifyDataSetChanged();
        }

        // Every reload restarts at page 1, which tells showTask to replace the rows instead of
        // appending to them.
        pageNo = 1;
        pageSize = 10;
        if (taskPresenter != null) {
            taskPresenter.loadTasks(6, 1, null, pageNo, pageSize);
        }
    }

    private void setupList() {


        taskList = new ArrayList<TaskBean.ListBean>();

        adapter = new TaskAdapter(taskList);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter.addHeaderView(createHeaderView());
        recycler.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                WaitTakeFragment.this.position = position;
                switch (view.getId()) {
                    case R.id.iv_phone:
                        // The call is placed from the dialog only if call permission is already
                        // held; otherwise the grant reaches onPermissionsGranted, which dials the
                        // buyer of the saved row.
                        confirmPopup.display(recycler, getString(R.string.contactBuyer) + " " + taskList.get(position).getBuyerPhone(), new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                if (PermissionUtils.checkCallPermission(WaitTakeFragment.this))
                                    PhoneUtils.callPhone(context, taskList.get(position).getBuyerPhone());
                            }
                        });
                        break;

                    case R.id.tv_send:

                        latitude = 0.0;
                        longitude = 0.0;
                        // Without location permission nothing is requested here;
                        // onPermissionsGranted with request code 12 repeats the refund lookup for
                        // the saved row.
                        if (PermissionUtils.checkLocationPermission(WaitTakeFragment.this))
                            taskPresenter.findRefundOrderDetail(taskList.get(position).getOrderNo());
                        break;
                }
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped order with the wait-take tab label as its
                // status; the result comes back under request code 101.
                Intent intent = new Intent(context, TaskDetailsActivity.class);
                intent.putExtra("orderNo", taskList.get(position).getOrderNo());
                intent.putExtra("statu", getString(R.string.tab_wait_take));
                ActivityStack.getInstance().startActivityForResult2(intent, 101);
            }
        });

        adapter.bindToRecyclerView(recycler);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // More rows are requested only when the last page was full: with pageSize 10 on
                // page 1, 10 rows request page 2, while 7 rows end load-more.
                if (taskList.size() != (pageNo * pageSize)) {
                    adapter.loadMoreEnd(false);
                } else {
                    pageNo++;
                    taskPresenter.loadTasks(6, 1, null, pageNo, pageSize);
                }
            }
        }, recycler);

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> permissions) {
        super.onPermissionsGranted(requestCode, permissions);
        // The request code decides which action was waiting for permission; both branches use the
        // row saved by the last child click.
        if (requestCode == 12) {
            taskPresenter.findRefundOrderDetail(taskList.get(position).getOrderNo());
        } else if (requestCode == 2) {
            PhoneUtils.callPhone(context, taskList.get(position).getBuyerPhone());
        }
    }

    @Override
    public void onTaskChanged(String orderNo) {
        // Any task change reloads the list from page 1.
        initData();
    }

    @Override
    public void showTask(TaskBean task) {
        // Only page 1 replaces the rows and later pages append, so pageNo must already hold the
        // requested page when the response arrives.
        if (pageNo == 1 && taskList.size() != 0) {
            taskList.clear();
        }
        taskList.addAll(task.getList());
        adapter.cancelAllTimers();
        // Timers run from the server's timestamp when the response has one; otherwise the device
        // clock, converted from milliseconds to seconds, is used.
        long millis =0;

        if (task.getCurrentTimestamp() != null) {
            millis = task.getCurrentTimestamp();
        } else {
            millis = System.currentTimeMillis()/1000;
        }
        adapter.setServerTime(millis);

        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }

        // An empty page stops further load-more requests, and a non-empty one allows the next one.
        // The badge updates below require the parent to be a MyTaskFragment, and the tab 1 badge
        // falls back to the loaded row count when the response has no count for it.
        if (task.getList().size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        ((MyTaskFragment) getParentFragment()).setTabBadge(0, task.getCount().getUnallotCount() != null ? task.getCount().getUnallotCount() : 0);
        ((MyTaskFragment) getParentFragment()).setTabBadge(1, task.getCount().getUntacked() != null ? task.getCount().getUntacked() : taskList.size());
        ((MyTaskFragment) getParentFragment()).setTabBadge(2, task.getCount().getDeliveryIng() != null ? task.getCount().getDeliveryIng() : 0);
    }

    @Override
    public void showRefundOrders(List<TaskRefundOrderBean> refoundOrders) {
        // Location starts before either dialog opens, so a fix can arrive while the rider decides;
        // the take confirmation sends whatever coordinates are held at the moment it is confirmed.
        startLocating();
        // With no refund orders, a plain confirmation takes the task; otherwise the refund dialog
        // handles them and the list reloads from its callback.
        if (refoundOrders.size() == 0) {
            confirmPopup.display(recycler, getString(R.string.takeOrderTask), new RefreshCallback() {
                @Override
                public void onRefresh() {
                    taskPresenter.takeTask(taskList.get(position).getOrderNo(), latitude, longitude);
                }
            });
        } else {
            refundPopup.display(recycler, taskList.get(position).getOrderNo(), refoundOrders, new RefreshCallback() {
                @Override
                public void onRefresh() {
                    initData();
                }
            });
        }
    }

    public View createHeaderView() {
        // The header is inflated against the recycler so that its layout params apply, but it is
        // not attached; setupList adds it through the adapter.
        headerView = LayoutInflater.from(context).inflate(R.layout.order_header, recycler, false);
        ImageView iv_icon = (ImageView) headerView.findViewById(R.id.iv_icon);
        iv_icon.setBackgroundResource(R.drawable.ic_orderlist_drawer8);
        return headerView;
    }


    public void startLocating() {
        LogUtils.debug("lsq  -->", "开始定位时间");
        // The loading dialog is created once and reused; it closes on the first fix or when the
        // timer below fires, whichever comes first.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.getInstance(context, "获取定位中");
        }
        loadingDialog.show();
        LocationHelper.startLocation(context, this);
        // Hide the loading dialog after 5 seconds even if no location has arrived
        io.reactivex.Flowable.timer(5000, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's countdown timers so that they do not keep running after the fragment
        // is destroyed.
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        LogUtils.debug("lsq  -->", "定位完成时间");
        // A fix dismisses the loading dialog, stores the coordinates that takeTask will read, and
        // passes them to the refund dialog if it is open.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        latitude = aMapLocation.getLatitude();
        longitude = aMapLocation.getLongitude();
        if (refundPopup != null && refundPopup.isShowing()) {
            refundPopup.setLocation(latitude, longitude);
        }
    }
}
