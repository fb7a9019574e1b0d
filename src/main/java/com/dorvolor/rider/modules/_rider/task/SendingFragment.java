/*
 * Shows the orders that TaskPresenter.loadTasks(7, 1, ...) returns as a paged, pull-to-refresh
 * list, and reports counts to MyTaskFragment's tab badges. initData resets to page 1 and loads,
 * and showTask receives each page, replacing the list on page 1 and appending on later pages. Row
 * buttons offer a confirmed phone call, a contact popup, or a refund check. The refund check
 * either opens SureServiceActivity directly or first shows the refund orders in a dialog.
 * currentPosition carries the clicked row from the click into later permission and refund
 * callbacks. Screens started with request code 101 reload the list when they return with data.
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
import com.dorvolor.rider.view.RefundOrderDialog;
import com.dorvolor.rider.view.TaskStatusPopup;

import java.util.ArrayList;
import java.util.List;

public class SendingFragment extends BaseFragment implements TaskListView {
    @BindView(R.id.swipe) SwipeRefreshLayout swipe;
    @BindView(R.id.recycler) RecyclerView recycler;

    /**
     * pageNumber is 1-based and pageSize stays 20, and their product tells load-more whether every
     * page so far came back full.
     */
    private int pageNumber = 1;
    private int pageSize = 20;
    private TaskAdapter adapter;
    private List<TaskBean.ListBean> orders;
    private TaskActions taskPresenter;
    private RefundOrderDialog refundDialog;
    private TaskStatusPopup contactDialog;
    private View emptyView;
    private ConfirmDialog2 confirmDialog;
    /**
     * Saved on each row button click and read later by onPermissionsGranted, showRefundOrders and
     * openSureService.
     */
    private int currentPosition;

    public static SendingFragment newInstance() {
        Bundle args = new Bundle();
        SendingFragment fragment = new SendingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike MyTaskFragment, this also requires a non-null result Intent before reloading.
        if (requestCode == 101 && data != null) {
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is null if initViews never ran; when set, its running timers are stopped here.
        if (adapter != null) {
            adapter.cancelAllTimers();
        }
    }

    private void initList() {
        orders = new ArrayList<>();
        adapter = new TaskAdapter(orders);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter.setEmptyView(createEmptyView());
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before the switch so callbacks that fire later still target this row.
                currentPosition = position;
                switch (view.getId()) {
                    // 拨打电话
                    case R.id.iv_phone:
                        confirmDialog.display(recycler, getString(R.string.txt_call_to) + " " + orders.get(position).getBuyerPhone(), new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                if (PermissionUtils.checkCallPermission(SendingFragment.this)) {
                                    PhoneUtils.callPhone(context, orders.get(position).getBuyerPhone());
                                }
                            }
                        });
                        break;
                    case R.id.iv_call:
                        // Created once and reused; its refresh callback reloads the whole list.
                        if (contactDialog == null) {
                            contactDialog = new TaskStatusPopup(context, presenter);
                        }
                        contactDialog.show(
                                recycler,
                                orders.get(position).getBuyerName(),
                                orders.get(position).getBuyerPhone(),
                                orders.get(position).getDeliveryAddress(),
                                orders.get(position).getOrderNo(),
                                new RefreshCallback() {
                                    @Override public void onRefresh() {
                                        initData();
                                    }
                                }
                        );
                        break;
                    case R.id.tv_send:
                        taskPresenter.findRefundOrderDetail(orders.get(position).getOrderNo());
                        break;
                }
            }
        });
        // 条目点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, TaskDetailsActivity.class);
                intent.putExtra("orderNo", orders.get(position).getOrderNo());
                intent.putExtra("statu", getString(R.string.txt_task_details));
                // Uses request code 101, the same code onActivityResult checks.
                ActivityStack.getInstance().startActivityForResult2(intent, 101);
            }
        });
        adapter.bindToRecyclerView(recycler);
        //上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Loads the next page only when every earlier page was full. For example, 20
                // orders after page 1 equals 1*20, so page 2 is requested; 13 orders does not, so
                // load-more ends.
                if (orders.size() == pageNumber * pageSize) {
                    pageNumber++;
                    taskPresenter.loadTasks(7, 1, null, pageNumber, pageSize);
                } else {
                    adapter.loadMoreEnd(false);
                }
            }
        }, recycler);
        //下拉刷新
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Both branches act on the row saved in currentPosition at click time.
        if (requestCode == 12) {
            taskPresenter.findRefundOrderDetail(orders.get(currentPosition).getOrderNo());
        }
        if (requestCode == 2) {
            PhoneUtils.callPhone(context, orders.get(currentPosition).getBuyerPhone());
        }
    }

    @Override
    protected void initData() {
        // Clearing the list and stopping its timers first keeps stale rows from showing while page
        // 1 loads.
        if (orders != null && orders.size() != 0) {
            orders.clear();
            adapter.setNewData(orders);
            adapter.cancelAllTimers();
            adapter.notifyDataSetChanged();
        }
        pageNumber = 1;
        pageSize = 20;
        // taskPresenter is null until initViews has run, so nothing is loaded before that.
        if (taskPresenter != null) {
            taskPresenter.loadTasks(7, 1, null, pageNumber, pageSize);
        }
    }

    @Override
    public void showRefundOrders(List<TaskRefundOrderBean> orderBeen) {
        // No refund orders means the service screen opens at once; otherwise it opens only after
        // the dialog's refresh callback fires.
        if (orderBeen.size() == 0) {
            openSureService();
        } else {
            refundDialog.display(recycler, orders.get(currentPosition).getOrderNo(), orderBeen, new RefreshCallback() {
                @Override public void onRefresh() {
                    openSureService();
                }
            });
        }
    }

    public View createEmptyView() {
        // Inflated with recycler as parent but not attached, so its layout parameters fit the
        // list; the adapter shows it when the list is empty.
        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_no_content, recycler, false);
        ImageView img = emptyView.findViewById(R.id.img);
        img.setBackgroundResource(R.drawable.img_icon_send);
        return emptyView;
    }

    public void openSureService() {
        // Reads buyer details from the row saved in currentPosition, which must still be in range.
        ActivityStack.getInstance().startActivityForResult2(new Intent(context, SureServiceActivity.class)
                .putExtra("name", orders.get(currentPosition).getBuyerName())
                .putExtra("phone", orders.get(currentPosition).getBuyerPhone())
                .putExtra("address", orders.get(currentPosition).getDeliveryAddress())
                .putExtra("orderNo", orders.get(currentPosition).getOrderNo()), 101);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initList();
        // Created after initList; the list's callbacks only read taskPresenter when they fire.
        taskPresenter = new TaskPresenter(context, this, presenter);
        // Both dialogs are built after initList; the row clicks use them only when they fire.
        confirmDialog = new ConfirmDialog2(context);
        refundDialog = new RefundOrderDialog(context, 2, presenter);
    }

    @Override
    public void onTaskChanged(String orderNo) {
        // A finished action reloads the list from page 1.
        initData();
    }

    @Override
    public void showTask(TaskBean bean) {
        // Page 1 replaces earlier rows and later pages append.
        if (pageNumber == 1 && orders.size() != 0) {
            orders.clear();
        }
        orders.addAll(bean.getList());
        adapter.cancelAllTimers();
        // 设置当前的时间
        long currentTime = bean.getCurrentTimestamp() != null ? bean.getCurrentTimestamp() : System.currentTimeMillis() / 1000;
        adapter.setServerTime(currentTime);
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // An empty page ends load-more; any rows mark this load as complete.
        if (bean.getList().size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        ((MyTaskFragment) getParentFragment()).setTabBadge(0, bean.getCount().getUnallotCount() != null ? bean.getCount().getUnallotCount() : 0);
        ((MyTaskFragment) getParentFragment()).setTabBadge(1, bean.getCount().getUntacked() != null ? bean.getCount().getUntacked() : 0);
        ((MyTaskFragment) getParentFragment()).setTabBadge(2, bean.getCount().getDeliveryIng() != null ? bean.getCount().getDeliveryIng() : orders.size());
    }
}
