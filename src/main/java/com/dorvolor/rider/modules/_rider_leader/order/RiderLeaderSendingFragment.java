/*
 * Shows one tab's order list, loaded from TaskPresenter with a fixed first argument of 7, in pages
 * of 20 with pull-to-refresh and load-more. initViews creates the presenter, the list and the
 * adapter; initData loads or reloads page 1, and the presenter answers through showTask. Rows open
 * order details, and child buttons open logistics or call the buyer or rider after a permission
 * check and a confirm dialog. The adapter's timers are cleared on each reply, on reload and when
 * the fragment is destroyed.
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
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.view.ConfirmDialog2;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送中
 */
public class RiderLeaderSendingFragment extends BaseFragment implements TaskListView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Named apart from the inherited presenter, which is handed to this one's constructor in
     * initViews.
     */
    private TaskActions taskPresenter;
    private List<TaskBean.ListBean> orders;
    private TaskAdapter2 adapter;
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * The row and the kind of number are stored before the permission check, so
     * onPermissionsGranted can call the same person once permission arrives.
     */
    private int selectedPosition;
    private boolean callRiderPhone;
    private ConfirmDialog2 callDialog;
    private View headerView;

    public static RiderLeaderSendingFragment newInstance() {
        Bundle args = new Bundle();
        RiderLeaderSendingFragment fragment = new RiderLeaderSendingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is null if the fragment is destroyed before initViews ran.
        if (adapter != null) {
            adapter.clearTimers();
        }
    }

    private void setupList() {
        adapter = new TaskAdapter2(orders);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter.setEmptyView(createEmptyView());
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(context, RiderLeaderOrderDetailsActivity.class);
                intent.putExtra("orderNo", orders.get(position).getOrderNo());
                ActivityStack.getInstance().startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case 2131297128://查看物流
                        Intent intent1 = new Intent(context, RiderLeaderLookLogisticsActivity.class);
                        intent1.putExtra("orderNo", orders.get(position).getOrderNo());
                        ActivityStack.getInstance().startActivity(intent1);
                        break;
                    case 2131297018://联系买家

                        selectedPosition = position;
                        callRiderPhone = false;
                        // The call is offered here only when the fragment's check returns true;
                        // otherwise onPermissionsGranted later uses the saved row and flag.
                        if (PermissionUtils.checkCallPermission(RiderLeaderSendingFragment.this)) {
                            callPhone(orders.get(position).getBuyerPhone());
                        }
                        break;
                    case 2131297230://需要权限判断
                        selectedPosition = position;
                        callRiderPhone = true;
                        if (PermissionUtils.checkCallPermission(RiderLeaderSendingFragment.this)) {
                            callPhone(orders.get(position).getHorsemanPhone());
                        }
                        break;
                }
            }
        });
        adapter.bindToRecyclerView(recycler);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // More is fetched only when every loaded page was full, e.g. 20 orders after page
                // 1 requests page 2, while 13 ends loading.
                if (orders.size() == pageNum * pageSize) {
                    pageNum = pageNum + 1;
                    // Uses the same first argument as initData, so later pages extend the same
                    // list.
                    taskPresenter.loadTasks(7, 0, null, pageNum, pageSize);
                } else {
                    adapter.loadMoreEnd(false);
                }
            }
        }, recycler);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reuses initData's reset and its page-1 load.
                initData();
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Uses the row and kind saved when the button was tapped; the list must still contain that
        // row.
        if (callRiderPhone) {
            callPhone(orders.get(selectedPosition).getHorsemanPhone());
        } else {
            callPhone(orders.get(selectedPosition).getBuyerPhone());
        }
    }

    /**
     * Loads page 1 and also runs on pull-to-refresh. Timers are cleared together with the shown
     * orders. Before initViews, taskPresenter is null, so only the paging is reset.
     */
    @Override
    protected void initData() {
        if (orders != null && orders.size() != 0) {
            orders.clear();
            adapter.setNewData(orders);
            adapter.clearTimers();
            adapter.notifyDataSetChanged();
        }
        pageNum = 1;
        pageSize = 20;
        if (taskPresenter != null)
            taskPresenter.loadTasks(7, 0, null, pageNum, pageSize);
    }

    //无数据提示
    public View createEmptyView() {
        // Kept in headerView as well as returned; inflated against recycler without attaching so
        // it gets RecyclerView layout params.
        headerView = LayoutInflater.from(context).inflate(2131427584, recycler, false);
        ((ImageView) headerView.findViewById(R.id.iv_icon)).setBackgroundResource(2131231027);
        return headerView;

    }

    @Override
    protected int getLayoutId() {
        return 2131427475;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Once this is set, initData starts loading instead of only resetting the paging.
        taskPresenter = new TaskPresenter(context, this, presenter);
        orders = new ArrayList<>();
        setupList();

    }

    @Override
    public void showTask(TaskBean bean) {
        // Page 1 replaces the current list; later pages are appended.
        if (pageNum == 1) {
            if (orders.size() != 0) {
                orders.clear();
            }
        }
        orders.addAll(bean.getList());
        adapter.clearTimers();
        long serverTime;
        // Without a server timestamp the device clock is used, divided by 1000 to give seconds.
        if (bean.getCurrentTimestamp() != null) {
            serverTime = bean.getCurrentTimestamp();
        } else {
            serverTime = System.currentTimeMillis() / 1000;
        }
        adapter.setServerTime(serverTime);
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // An empty page ends load-more; a non-empty one lets the next scroll request another page.
        if (bean.getList().size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onTaskChanged(String orderNo) {

    }

    /**
     * 退款订单
     */
    @Override
    public void showRefundOrders(List<TaskRefundOrderBean> refundRiderList) {

    }


    public void callPhone(String phone) {
        // One dialog is created lazily and reused for every call.
        if (callDialog == null) {
            callDialog = new ConfirmDialog2(context);
        }
        callDialog.display(recycler, getString(2131624066) + " " + phone, new RefreshCallback() {
            @Override
            public void onRefresh() {
                // The number is dialed only when the user confirms the dialog.
                PhoneUtils.callPhone(context, phone);
            }
        });
    }
}
