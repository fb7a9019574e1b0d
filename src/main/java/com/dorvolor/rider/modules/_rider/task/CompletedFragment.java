/*
 * Shows a paged, pull-to-refresh list of finished delivery tasks for one date, split into three
 * tabs whose selection sets the status code sent to the TaskPresenter. Tab clicks, swipe refresh
 * and setDate all go through initData, which empties the list and requests page 1. Load-more asks
 * for further pages only while every page so far came back full. The presenter calls back into
 * showTask, which fills the shared taskList, updates the tab counts and the total line, and tells
 * the adapter whether more pages may follow. Item clicks open the task details, and the phone icon
 * offers to call the buyer.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.dorvolor.rider.utils.DateUtils;
import com.dorvolor.rider.utils.PermissionUtils;
import com.dorvolor.rider.utils.PhoneUtils;
import com.dorvolor.rider.utils.PhoneUtils2;
import com.dorvolor.rider.view.ConfirmDialog2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CompletedFragment extends BaseFragment implements TaskListView {

    @BindView(R.id.tv_deliveryed)
    TextView tvDeliveryed;
    @BindView(R.id.tv_refunded)
    TextView tvRefunded;
    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    private TaskActions taskPresenter;

    // 8: 已配送, 14: 超时订单, 9: 已退款
    private int status = 8;
    private TaskAdapter adapter;
    /**
     * This is the backing list shared with the adapter. It is cleared and refilled in place, so
     * the adapter keeps the same reference.
     */
    private List<TaskBean.ListBean> taskList;
    private int pageIndex = 1;
    /**
     * initData resets this to 20 before its request.
     */
    private int pageSize = 1;
    private String date;
    /**
     * Holds the row whose phone icon was tapped last, so onPermissionsGranted can call the same
     * buyer after a permission prompt.
     */
    private int clickedPosition;
    private View headerView;

    private String[] tabTitles = new String[]{"已配送", "超时订单", "已退款"};
    /**
     * Created on the first phone tap and reused for later ones.
     */
    private ConfirmDialog2 phoneDialog;

    public static CompletedFragment newInstance() {
        Bundle args = new Bundle();
        CompletedFragment fragment = new CompletedFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Each tab highlights itself, sets the status filter and reloads from page 1 through initData.
     * An unknown id skips the switch but still reloads.
     */
    @OnClick({R.id.tv_deliveryed, R.id.tv_time_out, R.id.tv_refunded})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_deliveryed:
                highlightTab(tvDeliveryed);
                status = 8;
                break;
            case R.id.tv_time_out:
                highlightTab(tvTimeOut);
                status = 14;
                break;
            case R.id.tv_refunded:
                status = 9;
                highlightTab(tvRefunded);
                break;
        }
        initData();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The list starts on today's date in yyyy-MM-dd form until setDate replaces it.
        date = DateUtils.format(new Date(),"yyyy-MM-dd");
        setupRecycler();
        // taskPresenter must exist before initData runs, since initData calls it without a null
        // check.
        taskPresenter = new TaskPresenter(context, this, presenter);

    }

    private void setupRecycler() {
        taskList = new ArrayList<>();
        adapter = new TaskAdapter(taskList);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter.addHeaderView(createHeaderView());
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {   //条目点击事件
                Intent intent = new Intent(context, TaskDetailsActivity.class);
                // The details screen gets the order number and a label for the current tab. A
                // status outside the three tabs sends an empty label.
                intent.putExtra("orderNo", taskList.get(position).getOrderNo());

                String statu = "";
                if(status == 8){
                    statu = getString(R.string.s_24_delivered);
                }else if(status == 14){
                    statu = getString(R.string.s_17_out_of_time);
                }else if(status == 9){
                    statu = getString(R.string.s_26_refunded);
                }
                intent.putExtra("statu", statu);
                ActivityStack.getInstance().startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {      //条目里的控件的点击事件

                // Saved before the dialog opens, so the call can still find this row if permission
                // has to be granted first.
                clickedPosition = position;

                switch (view.getId()) {

                    case R.id.iv_phone:
                        if (phoneDialog == null) {
                            phoneDialog = new ConfirmDialog2(context);
                        }
                        phoneDialog.display(recycler, getString(R.string.s_22_call) + " "
                                + taskList.get(position).getBuyerPhone(), new RefreshCallback() {
                            @Override
                            public void onRefresh() {
                                // Calls only when the permission check passes; the
                                // onPermissionsGranted path dials the row saved in
                                // clickedPosition.
                                if (PermissionUtils.checkCallPermission(CompletedFragment.this)) {  //有电话权
                                    PhoneUtils.call(context, taskList.get(position).getBuyerPhone());
                                }
                            }
                        });
                        break;
                }

            }
        });
        adapter.bindToRecyclerView(recycler);                            //RecyclerView和Adapter关联

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Another page is requested only if every page so far was full. With pageSize 20
                // and pageIndex 1, 20 rows lead to a request for page 2, while 15 rows end
                // loading.
                if (taskList.size() == pageIndex * pageSize) {
                    pageIndex++;
                    // pageIndex is raised before the request, so showTask sees a value above 1 and
                    // appends instead of clearing.
                    taskPresenter.loadTasksByFilter(status, date, 1, null, pageIndex, pageSize);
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
    public void onPermissionsGranted(int requestCode, List<String> grantedPermissions) {           //获取权限了

        // Dials the buyer of the row tapped last, because the permission result arrives after the
        // tap handler has returned.
        PhoneUtils.call(context, taskList.get(clickedPosition).getBuyerPhone());

    }

    /**
     * Maps positions 0, 1 and 2 to the delivered, time-out and refunded tabs by reusing onClick,
     * so the tab is highlighted and reloaded. Other positions do nothing.
     */
    public void selectTab(int position) {
        if (position == 0) {
            onClick(tvDeliveryed);
        } else if (position == 1) {
            onClick(tvTimeOut);
        } else if (position == 2) {
            onClick(tvRefunded);
        }
    }

    /**
     * Replaces the date filter and reloads page 1 of the current tab.
     */
    public void setDate(String date) {
        this.date = date;
        initData();
    }

    public View createHeaderView() {
        // Inflated against the RecyclerView without attaching, so it gets list layout params while
        // the adapter adds it as the header.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_header_delivery,
                recycler, false);
        ((ImageView) headerView.findViewById(R.id.iv_time)).setBackgroundResource(R.drawable.completed_24);

        return headerView;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_completed;
    }

    @Override
    protected void initData() {
        // Clearing first and notifying the adapter removes the old rows at once instead of keeping
        // them until the response arrives.
        if (taskList != null && taskList.size() != 0) {             //先处理数据源
            taskList.clear();
            adapter.setNewData(taskList);
            adapter.notifyDataSetChanged();                         //刷新列表
        }
        // Paging restarts at page 1 with 20 rows on every reload.
        pageIndex = 1;
        pageSize = 20;
        taskPresenter.loadTasksByFilter(status, date, 1, null, pageIndex, pageSize);

    }

    /**
     * All three tabs are reset to the plain style before the chosen one is styled, so exactly one
     * tab looks selected whichever was chosen before.
     */
    public void highlightTab(TextView tv) {         //界面切换

        tvDeliveryed.setBackgroundResource(R.drawable.selector_border_4);
        tvDeliveryed.setTextColor(getResources().getColor(R.color.color_3A4C58));
        tvTimeOut.setBackgroundResource(R.drawable.selector_border_4);
        tvTimeOut.setTextColor(getResources().getColor(R.color.color_3A4C58));
        tvRefunded.setBackgroundResource(R.drawable.selector_border_4);
        tvRefunded.setTextColor(getResources().getColor(R.color.color_3A4C58));

        tv.setBackgroundResource(R.drawable.select_border_4);
        tv.setTextColor(getResources().getColor(R.color.color_F5FAFD));
    }

    @Override
    public void showTask(TaskBean bean) {

        // A first page replaces the list; later pages are appended.
        if (pageIndex == 1 && taskList.size() != 0) {
            taskList.clear();
        }

        if (bean.getCount() != null) {
            // A tab shows its plain label when its count is 0 and otherwise the label with the
            // count. For example, a normal count of 5 gives the delivered label followed by (5).
            tabTitles[0] = bean.getCount().getNormalCount() == 0 ? getString(R.string.s_24_delivered) :
                    getString(R.string.s_24_delivered) + "(" + bean.getCount().getNormalCount() + ")";
            tabTitles[1] = bean.getCount().getOvertimeCount() == 0 ? getString(R.string.s_17_out_of_time) :
                    getString(R.string.s_17_out_of_time) + "(" + bean.getCount().getOvertimeCount() + ")";
            tabTitles[2] = bean.getCount().getRefundCancelCount() == 0 ? getString(R.string.s_26_refunded) :
                    getString(R.string.s_26_refunded) + "(" + bean.getCount().getRefundCancelCount() + ")";

            tvDeliveryed.setText(tabTitles[0]);
            tvTimeOut.setText(tabTitles[1]);
            tvRefunded.setText(tabTitles[2]);
        }

        // bean.getList() must be non-null. An empty page tells the adapter below that no more
        // pages follow.
        taskList.addAll(bean.getList());
        adapter.notifyDataSetChanged();
        // Stops the pull-to-refresh spinner once a response has been shown.
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }

        if (bean.getList().size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }

        if (bean.getCount() != null) {
            // The total adds the three counts; for example, 3 + 1 + 2 gives 总计6单. highlight gets 2
            // and length - 1, which bound the number between the two-character prefix and the
            // one-character suffix.
            String result = new StringBuffer()
                    .append("总计")
                    .append(bean.getCount()
                            .getNormalCount() + bean.getCount()
                            .getOvertimeCount() + bean.getCount()
                            .getRefundCancelCount())
                    .append("单")
                    .toString();
            tvTotal.setText(PhoneUtils2.highlight(result, getResources().getColor(R.color.color_008FFD), 2, result.length() - 1));
        }
    }

    @Override
    public void onTaskChanged(String orderNo) {

    }

    @Override
    public void showRefundOrders(List<TaskRefundOrderBean> data) {
    }

}
