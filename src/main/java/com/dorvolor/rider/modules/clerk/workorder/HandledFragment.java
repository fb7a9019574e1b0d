/*
 * Shows a paged list of handled work orders, list type 3 for the presenter, with pull-to-refresh
 * and load-more. initViews creates the list and adapter and then the presenter with this fragment
 * as callback; initData clears the list, resets to page 1 and requests it. Each loaded page is
 * appended in onHandleListLoaded, and load-more asks for the next page only while every page so
 * far came back full. Tapping a row opens the to-store or to-home order details depending on its
 * type.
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

public class HandledFragment extends BaseFragment implements HandleListCallback {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private WorkHandleAdapter adapter;
    private List<WorkHandleBean.PageBean.ContentBean> contentList;
    /**
     * 1-based page number of the last page requested.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private WorkOrderPresenter workOrderPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycler_refresh;
    }

    private void initRecycler() {
        adapter = new WorkHandleAdapter(contentList);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        // Shown by the adapter when contentList is empty.
        adapter.setEmptyView(createEmptyView());
        adapter.bindToRecyclerView(recycler);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A further page is requested only if every loaded page was full; e.g. 40 rows at
                // page 2 requests page 3, while 35 rows ends loading.
                if (contentList.size() == pageIndex * pageSize) {
                    ++pageIndex;
                    workOrderPresenter.loadHandleList(3, pageIndex, pageSize);
                } else {//显示没有更多了
                    adapter.loadMoreEnd(false);
                }
            }
        }, recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows of type 8 open nothing.
                if (contentList.get(position).getType()==8){
                    return;
                }
                // Type 7 opens the to-store details with type 1; every other type opens the
                // to-home details.
                if (contentList.get(position).getType() == 7) {
                    Intent intent = new Intent();
                    intent.setClass(context, ToStoreOrderDetailsActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("orderNo", contentList.get(position).getOrderNo());
                    ActivityStack.getInstance().startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, ToHomeOrderDetailsActivity.class);
                    intent.putExtra("orderNo", contentList.get(position).getOrderNo());
                    ActivityStack.getInstance().startActivity(intent);
                }
            }
        });
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses initData, so it also clears the list and returns to page
                // 1.
                initData();
            }
        });
    }

    public static HandledFragment newInstance() {
        Bundle args = new Bundle();
        HandledFragment fragment = new HandledFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        contentList = new ArrayList<>();
        initRecycler();
        // Created after the listeners are set; they only call it on later user actions.
        workOrderPresenter = new WorkOrderPresenterImpl(context, presenter, this);
    }

    @Override
    protected void initData() {
        // Clearing before the request keeps a refresh from appending page 1 after the old rows.
        if (contentList.size() != 0) {
            contentList.clear();
        }
        pageIndex = 1;
        workOrderPresenter.loadHandleList(3, pageIndex, pageSize);
    }

    /**
     * Inflated against the recycler without attaching, so the recycler's layout params apply to
     * the empty view.
     */
    public View createEmptyView() {
        View view = LayoutInflater.from(context).inflate(R.layout.item_nodata_mydelivery, recycler, false);
        ((TextView) view.findViewById(R.id.text_nodata)).setText("没有工单信息");
        return view;
    }

    /**
     * Stops the refresh spinner, appends the page and redraws; an empty page ends load-more, any
     * other page marks it complete so the next scroll can ask again.
     */
    @Override
    public void onHandleListLoaded(WorkHandleBean result) {
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        if (result.getPage().getContent().size() != 0) {
            contentList.addAll(result.getPage().getContent());
        }
        adapter.notifyDataSetChanged();
        if (result.getPage().getContent().size() == 0) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
