/*
 * Shows a paged list of orders for one of two statuses, 8 or 14, chosen with two tab buttons. From
 * a row the user can open details or logistics, or call the buyer or the rider. initViews creates
 * the task presenter, the shared orders list and the adapter on that list. initData resets paging
 * and requests page 1, and showTask receives each page. Refresh and tab switches reload from page
 * 1, while scrolling to the end asks for the next page. A call blocked by the permission check is
 * retried in onPermissionsGranted using the saved row and target.
 */
package com.dorvolor.rider.modules._rider_leader.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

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

public class RiderLeaderCompletedFragment extends BaseFragment implements TaskListView {

    /**
     * Shares its list object with orders, so edits to orders show after a notify or setNewData.
     */
    private TaskAdapter2 adapter;
    private TaskActions taskPresenter;
    /**
     * Null until initViews; each loaded page is added to the end.
     */
    private List<TaskBean.ListBean> orders;

    /**
     * Along with callRiderPhone, this keeps the row and number of the last call request for use
     * after permission is granted.
     */
    private int clickedPosition;
    private boolean callRiderPhone;
    private View headerView;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.tv_completed)
    Button tvCompleted;//已完成订单
    @BindView(R.id.tv_time_out)
    Button tvTimeOut;//超时订单

    /**
     * Status sent with each load; onViewClicked sets it to 8 for the first tab and 14 for the
     * second.
     */
    private int orderStatus = 8;
    /**
     * The last page requested, counted from 1; compared with pageSize to decide if more pages may
     * exist.
     */
    private int page = 1;
    private int pageSize = 20;

    /**
     * The argument bundle is empty; nothing is passed in.
     */
    public static RiderLeaderCompletedFragment newInstance() {
        Bundle args = new Bundle();
        RiderLeaderCompletedFragment fragment = new RiderLeaderCompletedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The null check covers a fragment destroyed before initViews created the adapter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.clearTimers();
        }
    }

    /**
     * Each tab sets its status, restyles both buttons and clears the rows and timers before
     * reloading page 1, so rows of the other status are not shown meanwhile.
     */
    @OnClick({R.id.tv_completed, R.id.tv_time_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_completed:
                orderStatus = 8;
                updateTabStyle(tvCompleted);
                orders.clear();
                adapter.clearTimers();
                adapter.notifyDataSetChanged();
                initData();
                break;
            case R.id.tv_time_out:
                orderStatus = 14;
                updateTabStyle(tvTimeOut);
                orders.clear();
                adapter.clearTimers();
                adapter.notifyDataSetChanged();
                initData();
                break;
        }
    }

    /**
     * Must run after orders exists, since the adapter wraps it; listeners look up rows by position
     * when the event fires.
     */
    private void initRecyclerView() {
        adapter = new TaskAdapter2(orders);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter.addHeaderView(createHeaderView());
        recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.setClass(context, RiderLeaderOrderDetailsActivity.class);
                intent.putExtra("orderNo", orders.get(position).getOrderNo());
                ActivityStack.getInstance().startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Set for every child click, so a logistics click leaves it false; only the two
                // call buttons also update clickedPosition.
                callRiderPhone = view.getId() == R.id.tv_rider_phone;
                switch (view.getId()) {
                    case R.id.tv_call_customer:
                        clickedPosition = position;
                        // Without permission nothing is dialed now; onPermissionsGranted places
                        // the call later.
                        if (PermissionUtils.checkCallPermission(RiderLeaderCompletedFragment.this)) {
                            callPhone(orders.get(position).getBuyerPhone());
                        }
                        break;
                    case R.id.tv_rider_phone:
                        clickedPosition = position;
                        if (PermissionUtils.checkCallPermission(RiderLeaderCompletedFragment.this)) {
                            callPhone(orders.get(position).getHorsemanPhone());
                        }
                        break;
                    case R.id.tv_look_logistics:
                        Intent intent = new Intent(context, RiderLeaderLookLogisticsActivity.class);
                        intent.putExtra("orderNo", orders.get(position).getOrderNo());
                        ActivityStack.getInstance().startActivity(intent);
                        break;
                }
            }
        });

        adapter.bindToRecyclerView(recycler);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Another page is requested only if the last one was full. For example, 20 rows
                // after page 1 gives 20 == 20, so page 2 loads. 33 rows after page 2 gives 33 !=
                // 40, so loading stops.
                if (orders.size() == page * pageSize) {
                    page++;
                    taskPresenter.loadTasks(orderStatus, 0, null, page, pageSize);
                } else {
                    // Marks the list as finished; false keeps the end view visible.
                    adapter.loadMoreEnd(false);  //没有数据
                }
            }
        }, recycler);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Goes through initData, which resets to page 1; showTask stops the spinner.
                initData();
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Picks the rider or buyer number of the saved row, matching the button that started the
        // request.
        callPhone(callRiderPhone
                ? orders.get(clickedPosition).getHorsemanPhone()
                : orders.get(clickedPosition).getBuyerPhone());
    }


    /**
     * Rows and timers are cleared before the request, so the list stays empty until showTask fills
     * it.
     */
    @Override
    protected void initData() {
        if (orders != null && orders.size() != 0) {
            orders.clear();
            adapter.setNewData(orders);
            adapter.clearTimers();
            adapter.notifyDataSetChanged();
        }
        page = 1;
        // Restores paging so the load-more comparison starts from page 1.
        pageSize = 20;
        // taskPresenter is created in initViews; before that no request is sent.
        if (taskPresenter != null) {
            taskPresenter.loadTasks(orderStatus, 0, null, page, pageSize);
        }
    }

    public View createHeaderView() {
        // Inflated against recycler for layout params but not attached; the adapter adds it as a
        // header.
        headerView = LayoutInflater.from(context).inflate(R.layout.rv_order_head, recycler, false);
        ImageView imageView = headerView.findViewById(R.id.is_charge);
        imageView.setBackgroundResource(R.drawable.bg_task_status_cancel);
        return headerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_rider_leader_completed;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Built before the list and adapter; until then initData sends nothing.
        taskPresenter = new TaskPresenter(context, this, presenter);
        orders = new ArrayList<>();
        // orders must already be non-null, because the adapter wraps it.
        initRecyclerView();
    }

    /**
     * The selected button turns blue with white text and the other gray with black; any id other
     * than tv_completed selects the second tab.
     */
    public void updateTabStyle(Button button) {
        if (button.getId() == R.id.tv_completed) {
            tvCompleted.setBackgroundResource(R.drawable.bg_blue_btn_left);
            tvCompleted.setTextColor(getResources().getColor(R.color.white));

            tvTimeOut.setBackgroundResource(R.drawable.bg_gray_btn_right);
            tvTimeOut.setTextColor(getResources().getColor(R.color.textBlack));
        } else {
            tvCompleted.setBackgroundResource(R.drawable.bg_gray_btn_left);
            tvCompleted.setTextColor(getResources().getColor(R.color.textBlack));

            tvTimeOut.setBackgroundResource(R.drawable.bg_blue_btn_right);
            tvTimeOut.setTextColor(getResources().getColor(R.color.white));
        }
    }

    //--------------------------打电话--------------------

    private ConfirmDialog2 callDialog;

    /**
     * The dialog is created on first use and reused; dialing happens only on the confirm callback.
     */
    public void callPhone(String phone) {
        if (callDialog == null) {
            callDialog = new ConfirmDialog2(context);
        }
        callDialog.display(recycler, getString(R.string.callPhone) + " " + phone, new RefreshCallback() {
            @Override
            public void onRefresh() {
                PhoneUtils.callPhone(context, phone);
            }
        });
    }


    //-------------------------下面是任务列表的逻辑---------------------------------

    @Override
    public void showTask(TaskBean content) {
        // Page 1 replaces the rows, while later pages append, e.g. page 2 adds after the first 20.
        if (page == 1 && orders.size() != 0) {
            orders.clear();
        }
        orders.addAll(content.getList());
        // Timers are cleared before the adapter gets its new reference time.
        adapter.clearTimers();
        //获取当前时间戳
        long currentTimestamp = (content.getCurrentTimestamp() != null) ? content.getCurrentTimestamp() : System.currentTimeMillis() / 1000;
        adapter.setServerTime(currentTimestamp);//重置适配器时间

        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // An empty page ends load-more; otherwise completion re-arms it for the next scroll to the
        // end.
        if (content.getList().size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }


    /**
     * A finished action changes nothing on this screen.
     */
    @Override
    public void onTaskChanged(String orderNo) {

    }

    /**
     * Left empty, so refund order results do not affect this list.
     */
    @Override
    public void showRefundOrders(List<TaskRefundOrderBean> orders) {

    }

}
