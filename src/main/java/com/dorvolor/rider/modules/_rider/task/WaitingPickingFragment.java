/*
 * Shows the rider's waiting-for-pickup task list with pull-to-refresh and paging in pages of 20.
 * initData clears the list and asks TaskPresenter for page 1. showTask appends or replaces rows in
 * taskList, restarts the adapter timers from server time and sets the parent MyTaskFragment's tab
 * badges. Row taps open TaskDetailsActivity through jumpToDetail, and the phone control dials the
 * buyer after a confirmation and a permission check. onTaskChanged opens the changed order's
 * detail in pick mode, then reloads the list.
 */
package com.dorvolor.rider.modules._rider.task;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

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
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.view.ConfirmDialog2;

import java.util.ArrayList;
import java.util.List;

/**
 * 类： 待取件
 */
public class WaitingPickingFragment extends BaseFragment implements TaskListView {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private int pageNo = 1;
    /**
     * initData sets this back to 20, and the load-more check multiplies it by pageNo.
     */
    private int pageSize = 20;
    private List<TaskBean.ListBean> taskList;
    private TaskAdapter adapter;
    private ConfirmDialog2 confirmPopup;
    private View headerView;
    /**
     * Row whose buyer is dialled after a permission grant; it is set only when the rider confirms
     * the call dialog.
     */
    private int clickedPosition;
    private TaskActions taskPresenter;

    public static WaitingPickingFragment newInstance() {
        Bundle args = new Bundle();
        WaitingPickingFragment fragment = new WaitingPickingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wait_take;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        LocalBroadcastManager.getInstance(context);
        taskPresenter  = new TaskPresenter(context, this,presenter);
        setupList();
        confirmPopup = new ConfirmDialog2(context);

    }

    @Override
    protected void initData() {
        // Clearing the rows and timers before the reload keeps stale entries and countdowns off
        // screen until page 1 arrives.
        if (taskList != null&&taskList.size()!=0) {
            taskList.clear();
            adapter.setNewData(taskList);
            adapter.cancelAllTimers();
            adapter.notifyDataSetChanged();
        }

        pageNo = 1;
        pageSize = 20;
        if (taskPresenter != null) {
            taskPresenter.loadTasks(0, 1, null, pageNo, pageSize);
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
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_phone:
                        if(confirmPopup == null){
                            confirmPopup = new ConfirmDialog2(context);
                        }
                        confirmPopup.display(recycler, getString(R.string.contactBuyer) + " " + taskList.get(position).getBuyerPhone(), new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                // The row is saved before the permission check so that
                                // onPermissionsGranted can still find it if permission is granted
                                // later.
                                clickedPosition = position;
                                if (PermissionUtils.checkCallPermission(WaitingPickingFragment.this))
                                    PhoneUtils.callPhone(context, taskList.get(position).getBuyerPhone());

                            }
                        });
                        break;

                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passing 2 opens the detail screen without the pick extra.
                jumpToDetail(taskList.get(position).getOrderNo(),2);
            }
        });

        adapter.bindToRecyclerView(recycler);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A full page triggers the next request: 20 rows on page 1 request page 2, while
                // 13 rows end load-more.
                if (taskList.size() != (pageNo * pageSize)) {
                    adapter.loadMoreEnd(false);
                } else {
                    pageNo++;
                    taskPresenter.loadTasks(0, 1, null, pageNo, pageSize);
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
        // Dials the buyer of clickedPosition on every grant, whatever the request code.
        PhoneUtils.callPhone(context, taskList.get(clickedPosition).getBuyerPhone());
    }

    @Override
    public void onTaskChanged(String orderNo) {

        // The detail screen for the changed order opens with the pick extra set, and the list
        // reloads from page 1 behind it.
        jumpToDetail(orderNo,1);
        initData();

    }

    public void jumpToDetail(String orderNo,int pick){
        Intent intent = new Intent(context, TaskDetailsActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("statu", getString(R.string.tab_wait_pick));
        // Only a pick value of 1 adds the extra; any other value leaves it out.
        if(pick == 1){
            intent.putExtra("pick",1);
        }
        ActivityStack.getInstance().startActivityForResult2(intent,101);
    }

    @Override
    public void showTask(TaskBean task) {

        // Page 1 replaces the rows and later pages append, which relies on pageNo having been set
        // before the request.
        if (pageNo == 1 && taskList.size() != 0) {
            taskList.clear();
        }
        taskList.addAll(task.getList());

        adapter.cancelAllTimers();
        long millis =0;
        // Server time is used when present; otherwise the device clock, converted from
        // milliseconds to seconds, is used.
        if (task.getCurrentTimestamp()!= null) {
          millis = task.getCurrentTimestamp();
        } else {
            millis = System.currentTimeMillis()/1000;
        }
        adapter.setServerTime(millis);

        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }

        // An empty page stops load-more. Here the tab 0 badge, rather than tab 1, falls back to
        // the loaded row count when the response has no count for it.
        if (task.getList().size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }

        ((MyTaskFragment) getParentFragment()).setTabBadge(0, task.getCount().getUnallotCount() != null ? task.getCount().getUnallotCount() : taskList.size());
        ((MyTaskFragment) getParentFragment()).setTabBadge(1, task.getCount().getUntacked() != null ? task.getCount().getUntacked() : 0);
        ((MyTaskFragment) getParentFragment()).setTabBadge(2, task.getCount().getDeliveryIng() != null ? task.getCount().getDeliveryIng() : 0);
    }

    public View createHeaderView() {
        headerView = LayoutInflater.from(context).inflate(R.layout.order_header, recycler, false);
        ImageView iv_icon = (ImageView) headerView.findViewById(R.id.iv_icon);
        iv_icon.setBackgroundResource(R.drawable.ic_orderlist_drawer8);
        return headerView;
    }

    @Override
    public void showRefundOrders(List<TaskRefundOrderBean> refoundOrders) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the adapter's countdown timers so that they do not outlive the fragment.
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
    }
}
