/*
 * Shows the list of work orders at the first tab of the work-order screen, with swipe-to-refresh,
 * load-more and click-through to order details. initViews creates the order list, wires the
 * adapter and listeners, then builds the presenter. initData resets to page 1 and asks the
 * presenter for a page with first argument 1. The presenter answers through onHandleListLoaded,
 * which appends rows, refreshes the adapter and updates tab badge 0 on the host activity. The
 * fields orders and page are shared by all these callbacks.
 */
package com.dorvolor.rider.modules.clerk.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.WorkHandleAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.data.WorkHandleBean;
import com.dorvolor.rider.modules.clerk.order.ToHomeOrderDetailsActivity;
import com.dorvolor.rider.modules.clerk.tostore.order.ToStoreOrderDetailsActivity;
import com.dorvolor.rider.modules.clerk.workorder.presenter.WorkOrderPresenter;
import com.dorvolor.rider.modules.clerk.workorder.presenter.WorkOrderPresenterImpl;
import com.dorvolor.rider.modules.clerk.workorder.view.HandleListCallback;

import java.util.ArrayList;
import java.util.List;

public class WaitHandleFragment extends BaseFragment implements HandleListCallback {

    /**
     * Rows loaded so far across all pages; handed to the adapter at construction and later filled
     * in place, and its size decides whether a further page is requested.
     */
    private List<WorkHandleBean.PageBean.ContentBean> orders;
    private WorkHandleAdapter adapter;
    /**
     * One-based number of the last page requested; initData sets it back to 1.
     */
    private int page = 1;
    private int pageSize = 20;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    /**
     * Must run after orders is created, since the adapter is built on that list;
     * workOrderPresenter is read only when a listener fires, so it may still be unset here.
     */
    private void initList() {
        adapter = new WorkHandleAdapter(orders);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setEmptyView(createEmptyView());
        adapter.bindToRecyclerView(recycler);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Only a full last page can be followed by another one
                if (orders.size() == page * pageSize) {
                    // With 20 rows per page, after page 2 returns a full page the list holds 40,
                    // 40 == 2 * 20, so page 3 is requested; a list of 27 after page 2 would end
                    // load-more instead.
                    page++;
                    // Passes the same first argument 1 as initData so later pages extend the same
                    // list.
                    workOrderPresenter.loadHandleList(1, page, pageSize);
                } else {
                    adapter.loadMoreEnd(false);
                }
            }
        }, recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items of type 8 ignore clicks; type 7 opens the store order details with extra
                // type 1, and every other type opens the home order details, both keyed by
                // orderNo.
                if (orders.get(position).getType() == 8)
                    return;
                if (orders.get(position).getType() == 7) {
                    Intent intent = new Intent();
                    intent.setClass(context, ToStoreOrderDetailsActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("orderNo", orders.get(position).getOrderNo());
                    ActivityStack.getInstance().startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, ToHomeOrderDetailsActivity.class);
                    intent.putExtra("orderNo", orders.get(position).getOrderNo());
                    ActivityStack.getInstance().startActivity(intent);
                }
            }
        });

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull clears the list and restarts from page 1 rather than fetching only newer
                // rows.
                initData();
            }
        });
    }

    public static WaitHandleFragment newInstance() {
        Bundle args = new Bundle();
        WaitHandleFragment fragment = new WaitHandleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_simple_list;
    }

    private WorkOrderPresenter workOrderPresenter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        orders = new ArrayList<>();
        initList();
        // Created after initList; its results come back through this fragment as
        // HandleListCallback.
        workOrderPresenter = new WorkOrderPresenterImpl(context, presenter, this);
    }

    @Override
    protected void initData() {
        // Clearing before the request keeps a refresh from appending page 1 onto rows already
        // shown; this needs workOrderPresenter, so it relies on initViews having run first.
        if (orders.size() != 0)
            orders.clear();
        page = 1;
        workOrderPresenter.loadHandleList(1, page, pageSize);
    }

    public View createEmptyView() {
        View v = LayoutInflater.from(context).inflate(R.layout.item_empty, recycler, false);
        ((TextView) v.findViewById(R.id.description)).setText("没有工单信息");
        return v;
    }

    @Override
    public void onHandleListLoaded(WorkHandleBean workHandleBean) {
        // Stops the pull spinner whether this answer came from a refresh or from load-more.
        if (swipe.isRefreshing())
            swipe.setRefreshing(false);
        if (workHandleBean.getPage().getContent().size() != 0) {
            orders.addAll(workHandleBean.getPage().getContent());
        }
        ((WorkHandleActivity) getActivity()).updateBadge(0, workHandleBean.getUnprocessCount());
        adapter.notifyDataSetChanged();
        // An empty page ends load-more at once; a non-empty one lets the next scroll to the end
        // call onLoadMoreRequested again, which then checks whether the last page was full.
        if (workHandleBean.getPage().getContent().size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
