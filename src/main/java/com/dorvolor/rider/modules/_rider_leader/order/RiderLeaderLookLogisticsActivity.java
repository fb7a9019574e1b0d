/*
 * Shows the logistics track for one order. initData reads the order number from the launching
 * intent, builds an empty list that it shares with a LogisticsAdapter2, and creates an
 * OrderPresenter with this activity as its LogisticsView. initView then asks that presenter for
 * the track, and the presenter reports back through showLogistics, which appends to the shared
 * list. A no-track placeholder from handleBackExit is registered as the adapter's empty view.
 */
package com.dorvolor.rider.modules._rider_leader.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.LogisticsAdapter2;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.data.LookLogisticsBean;
import com.dorvolor.rider.modules.clerk.order.center.OrderActionService;
import com.dorvolor.rider.modules.clerk.order.center.OrderPresenter;
import com.dorvolor.rider.modules.clerk.order.view.LogisticsView;

import java.util.ArrayList;
import java.util.List;

public class RiderLeaderLookLogisticsActivity extends BaseActivity implements LogisticsView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_locus)
    RecyclerView recyclerLocus;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    private String orderNo;
    /**
     * Backing list, handed by reference to the adapter in initRecyclerView, so showLogistics only
     * changes this list and passes the new count.
     */
    private List<LookLogisticsBean> logistics;
    private LogisticsAdapter2 adapter;
    private OrderActionService orderActionService;

    @Override
    protected String getTitleText() {
        return "物流信息";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_logistics;
    }

    private void initRecyclerView() {
        adapter = new LogisticsAdapter2(logistics);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerLocus.setLayoutManager(manager);
        recyclerLocus.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not send nested scroll events to a
        // scrolling parent.
        recyclerLocus.setNestedScrollingEnabled(false);
        recyclerLocus.setAdapter(adapter);
        // The placeholder is registered only once the adapter exists, so the adapter has it before
        // any data arrives.
        adapter.setEmptyView(handleBackExit());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderNo = getIntent().getStringExtra("orderNo");
        logistics = new ArrayList<>();
        // The list must exist before this call, because the adapter is built around this same
        // instance.
        initRecyclerView();
        orderActionService = new OrderPresenter(this, this, loadingHelper);
        tvOrderNo.setText(orderNo);
    }

    @Override
    public void showLogistics(List<LookLogisticsBean> beanList) {
        // Each call appends and nothing clears the list, so a repeated delivery adds its entries
        // again.
        logistics.addAll(beanList);
        adapter.setItemCount(logistics.size());
    }

    @Override
    protected void initView() {
        // Relies on initData having already created orderActionService; the result comes back
        // through showLogistics.
        orderActionService.getLookLogistics(orderNo);
    }

    /**
     * 填充没有痕迹的布局
     */
    public View handleBackExit() {
        // Inflated against recyclerLocus with attachToRoot false, so the view gets the recycler's
        // layout parameters without being added to it.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.rider_no_borardcard_layout, recyclerLocus, false);
        TextView textView = emptyView.findViewById(R.id.tv_no_rider);
        textView.setText("没有轨迹信息");
        return emptyView;
    }
}
