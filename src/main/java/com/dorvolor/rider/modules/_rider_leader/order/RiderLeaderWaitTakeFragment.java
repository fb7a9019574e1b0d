/*
 * Shows the rider leader a paged, pull-to-refresh task list through TaskPresenter and
 * TaskAdapter2, requesting pages with 6 as the first loadTasks argument and using the
 * fragment_rider_leader_wait_picking2 layout. initViews builds the presenter, the list and the
 * adapter. initData restarts at page 1, and swipe refresh calls it again. showTask replaces the
 * rows on page 1, appends later pages and passes a server time to the adapter. Row buttons open
 * the details or logistics screens, or ask to call the buyer or the rider after a call-permission
 * check.
 */
package com.dorvolor.rider.modules._rider_leader.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.TaskAdapter2;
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

public class RiderLeaderWaitTakeFragment extends BaseFragment implements TaskListView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private TaskAdapter2 adapter;
    private View emptyView;
    /**
     * Backing list passed to the adapter; refresh and page-1 responses clear it, and later pages
     * add to it.
     */
    private List<TaskBean.ListBean> tasks;
    private ConfirmDialog2 callDialog;
    /**
     * Page counter starting at 1; load-more increments it and initData sets it back.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Row of the last call tap, saved with callRiderPhone so the number can still be dialed from
     * onPermissionsGranted after a permission prompt; true selects the rider, false the buyer.
     */
    private int clickedPosition;
    private boolean callRiderPhone;
    /**
     * Null until initViews runs, so initData checks it before requesting.
     */
    private TaskActions taskPresenter;

    public static RiderLeaderWaitTakeFragment newInstance() {
        Bundle args = new Bundle();
        RiderLeaderWaitTakeFragment fragment = new RiderLeaderWaitTakeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Same list behaviour as the other wait fragment, with its own layout.
        return R.layout.fragment_rider_leader_wait_picking2;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // initRecyclerView may never have run, leaving adapter null.
        if (adapter != null) {
            adapter.clearTimers();
        }
    }

    /**
     * Sets up adapter, empty view, clicks, load-more and refresh; recycler, swipe and tasks must
     * already be set, so it runs last in initViews.
     */
    private void initRecyclerView() {
        adapter = new TaskAdapter2(tasks);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter.setEmptyView(createEmptyView());
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(context, RiderLeaderOrderDetailsActivity.class);
                // Passes the tapped row's order number as "orderNo" to the details screen.
                intent.putExtra("orderNo", tasks.get(position).getOrderNo());
                ActivityStack.getInstance().startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_look_logistics:
                        Intent intent = new Intent(context, RiderLeaderLookLogisticsActivity.class);
                        intent.putExtra("orderNo", tasks.get(position).getOrderNo());
                        ActivityStack.getInstance().startActivity(intent);
                        break;
                    case R.id.tv_call_customer:
                        // Saved before the check because a failed check dials nothing here and the
                        // call happens later in onPermissionsGranted.
                        clickedPosition = position;
                        callRiderPhone = false;
                        if (PermissionUtils.checkCallPermission(RiderLeaderWaitTakeFragment.this)) {
                            callPhone(tasks.get(position).getBuyerPhone());
                        }
                        break;
                    case R.id.tv_rider_phone:
                        clickedPosition = position;
                        callRiderPhone = true;
                        if (PermissionUtils.checkCallPermission(RiderLeaderWaitTakeFragment.this)) {
                            callPhone(tasks.get(position).getHorsemanPhone());
                        }
                        break;
                }
            }
        });
        adapter.bindToRecyclerView(recycler);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only a full page triggers another request: after page 2 with pageSize 20, 40
                // rows equals 2*20 and page 3 is fetched, while 33 rows ends load-more.
                if (tasks.size() == page * pageSize) {
                    page++;
                    taskPresenter.loadTasks(6, 0, null, page, pageSize);
                } else {
                    adapter.loadMoreEnd(false);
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
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Uses the position and phone choice stored by the last call tap.
        TaskBean.ListBean task = tasks.get(clickedPosition);
        callPhone(callRiderPhone ? task.getHorsemanPhone() : task.getBuyerPhone());
    }

    @Override
    protected void initData() {
        // Clears list and adapter before reloading; skipped when the list is already empty.
        if (tasks != null && tasks.size() != 0) {
            tasks.clear();
            adapter.setNewData(tasks);
            adapter.clearTimers();
            adapter.notifyDataSetChanged();
        }
        // Restarts at page 1 with 20 rows so the load-more check lines up with the new list.
        page = 1;
        pageSize = 20;
        if (taskPresenter != null) {
            taskPresenter.loadTasks(6, 0, null, page, pageSize);
        }
    }

    @Override
    public void onTaskChanged(String orderNo) {

    }

    @Override
    public void showTask(TaskBean bean) {
        // Page 1 replaces the listed rows, so a refresh never mixes old and new data; other pages
        // are appended.
        if (page == 1 && tasks.size() != 0) {
            tasks.clear();
        }
        tasks.addAll(bean.getList());
        adapter.clearTimers();
        // Falls back to device time in seconds when the response has no timestamp, e.g. 8000 ms
        // gives 8.
        long serverTime;
        if (bean.getCurrentTimestamp() != null) {
            serverTime = bean.getCurrentTimestamp();
        } else {
            serverTime = System.currentTimeMillis() / 1000;
        }
        adapter.setServerTime(serverTime);
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // No rows ends load-more; any rows mark this load complete so the next page can be
        // requested.
        if (bean.getList().size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showRefundOrders(List<TaskRefundOrderBean> orders) {

    }

    /**
     * Builds the empty-state view with this list's picture; used once by initRecyclerView.
     */
    public View createEmptyView() {
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, recycler, false);
        ImageView iv_empty = (ImageView) emptyView.findViewById(R.id.iv_empty);
        iv_empty.setBackgroundResource(R.drawable.waitpickingno);
        return emptyView;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter is created before tasks, and nothing is loaded here, so the order of these
        // two lines has no effect.
        taskPresenter = new TaskPresenter(context,RiderLeaderWaitTakeFragment.this,presenter);
        tasks = new ArrayList<>();
        initRecyclerView();
    }
    /**
     * 打电话
     */
    public void callPhone(final String phone) {
        if (callDialog == null) {
            callDialog = new ConfirmDialog2(context);
        }
        callDialog.display(recycler, getString(R.string.callphone) + " " + phone, new RefreshCallback() {
            @Override
            public void onRefresh() {
                PhoneUtils.callPhone(context, phone);
            }
        });
    }
}
