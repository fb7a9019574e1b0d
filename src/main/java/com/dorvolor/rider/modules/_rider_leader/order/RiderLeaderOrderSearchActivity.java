/*
 * Lets the user search orders by typed text and shows matches in a paged, pull-to-refresh list.
 * initData builds the list and a TaskPresenter and may prefill the search box from an "orderNo"
 * extra; initView, run by the search button and by pull-to-refresh, resets to page 1 and asks the
 * presenter for results, which come back through showTask. Pages hold 20 orders, and more are
 * requested only while each earlier page came back full. Row taps open order details or logistics,
 * or call the buyer or rider after a permission check and a confirm dialog.
 */
package com.dorvolor.rider.modules._rider_leader.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.TaskAdapter2;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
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
 * 搜索
 */
public class RiderLeaderOrderSearchActivity extends BaseActivity implements TaskListView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_contact)
    EditText edContact;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    private TaskActions presenter;
    private List<TaskBean.ListBean> orders;
    private TaskAdapter2 adapter;
    /**
     * 1-based page index; showTask treats page 1 as a fresh result that replaces the list.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * The row and the kind of number are stored before the permission check, so
     * onPermissionsGranted can call the same person once permission arrives.
     */
    private int selectedPosition;
    private boolean callRiderPhone;
    private ConfirmDialog2 callDialog;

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
        // Without a server timestamp the device clock is used, divided by 1000 to give seconds,
        // e.g. 1234567 ms becomes 1234.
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

    /**
     * Must run after orders is created; the listeners read orders, pageNum and presenter only when
     * they fire.
     */
    private void setupList() {
        adapter = new TaskAdapter2(orders);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setEmptyView(createEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(RiderLeaderOrderSearchActivity.this, RiderLeaderOrderDetailsActivity.class);
                intent.putExtra("orderNo", orders.get(position).getOrderNo());
                ActivityStack.getInstance().startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case 2131297128://查看物流
                        Intent intent1 = new Intent(RiderLeaderOrderSearchActivity.this, RiderLeaderLookLogisticsActivity.class);
                        intent1.putExtra("orderNo", orders.get(position).getOrderNo());
                        ActivityStack.getInstance().startActivity(intent1);
                        break;
                    case 2131297018://联系买家
                        selectedPosition = position;
                        callRiderPhone = false;
                        // The call is offered right away only when the check returns true;
                        // otherwise nothing more happens here and onPermissionsGranted later uses
                        // the saved row and flag.
                        if (PermissionUtils.checkCallPermission(RiderLeaderOrderSearchActivity.this)) {
                            callPhone(orders.get(position).getBuyerPhone());
                        }
                        break;
                    case 2131297230://需要权限判断
                        selectedPosition = position;
                        callRiderPhone = true;
                        if (PermissionUtils.checkCallPermission(RiderLeaderOrderSearchActivity.this)) {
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
                // More is fetched only when every loaded page was full: with pageSize 20, 40
                // orders after page 2 asks for page 3, while 33 ends loading.
                if (orders.size() == pageNum * pageSize) {
                    pageNum = pageNum + 1;
                    // Passes null as the first argument and the search text as the third, unlike
                    // the tab lists, which pass a fixed first value.
                    presenter.loadTasks(null, 0, edContact.getText().toString(), pageNum, pageSize);
                } else {
                    adapter.loadMoreEnd(false);
                }
            }
        }, recycler);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the whole search from page 1.
                initView();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return 2131427397;
    }

    @OnClick(2131297245)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297245:
                initView();
                break;
        }
    }

    @Override
    protected void initView() {
        // The null check covers a call before initData has created orders; an empty list needs no
        // clearing.
        if (orders != null && orders.size() != 0) {
            orders.clear();
            adapter.setNewData(orders);
            adapter.notifyDataSetChanged();
        }
        pageNum = 1;
        pageSize = 20;
        // presenter must already exist, so this relies on initData having run.
        presenter.loadTasks(null, 0, edContact.getText().toString(), pageNum, pageSize);
    }

    public View createEmptyView() {
        // Inflated against recycler without attaching, so it gets RecyclerView layout params while
        // the adapter decides when to show it.
        View view = LayoutInflater.from(this).inflate(2131427597, recycler, false);
        TextView textView = view.findViewById(R.id.tv_data);
        textView.setText("没有订单信息");
        return view;
    }

    /**
     * Uses the row and kind saved when the button was tapped; the list must still contain that
     * row.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (callRiderPhone) {
            callPhone(orders.get(selectedPosition).getHorsemanPhone());
        } else {
            callPhone(orders.get(selectedPosition).getBuyerPhone());
        }
    }

    public void callPhone(String phone) {
        // One dialog is created lazily and reused for every call.
        if (callDialog == null) {
            callDialog = new ConfirmDialog2(this);
        }
        // The number is dialed only when the user confirms the dialog.
        callDialog.display(recycler, getString(2131624066) + " " + phone, new RefreshCallback() {
            @Override
            public void onRefresh() {
                PhoneUtils.callPhone(RiderLeaderOrderSearchActivity.this, phone);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        edContact.setHint("请输订单编号/收货名称/手机号/骑手名称");
        orders = new ArrayList<>();
        setupList();
        presenter = new TaskPresenter(this, this, loadingHelper);
        // An "orderNo" extra prefills the box; the query itself runs through initView.
        if (getIntent().getStringExtra("orderNo") != null) {
            edContact.setText(getIntent().getStringExtra("orderNo"));
        }
    }
}
