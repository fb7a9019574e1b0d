/*
 * Shows an order's packing photos and its delivery track. The order arrives as the serializable
 * "pic" extra, and each detail's picture path fills the four-column photo grid. initView asks
 * OrderPresenter for the track by order number, and the track comes back through showLogistics
 * into the list behind the track adapter.
 */
package com.dorvolor.rider.modules.clerk.order;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.LookLogisticsAdapter;
import com.dorvolor.rider.adapter.SinglePhotoAdapter;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.data.LookLogisticsBean;
import com.dorvolor.rider.data.OrderBean;
import com.dorvolor.rider.modules.clerk.order.center.OrderActionService;
import com.dorvolor.rider.modules.clerk.order.center.OrderPresenter;
import com.dorvolor.rider.modules.clerk.order.view.LogisticsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看物流信息
 *
 */
public class LookLogisticsActivity extends BaseActivity implements LogisticsView {

    /**
     * Picture paths of the order's details, one per detail, shown by packAdapter.
     */
    private List<String> picPaths;
    private List<LookLogisticsBean> logisticsList;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_pack)
    RecyclerView recyclerPack;
    @BindView(R.id.recycler_locus)
    RecyclerView recyclerLocus;
    private SinglePhotoAdapter packAdapter;
    private LookLogisticsAdapter locusAdapter;
    private OrderBean.ContentBean content;
    private OrderActionService presenter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        picPaths = new ArrayList<>();
        content = (OrderBean.ContentBean) getIntent().getSerializableExtra("pic");
        // The "pic" extra must be present and hold details, or this throws NullPointerException;
        // the paths keep the details' order.
        int length = content.getDetails().size();
        for (int i = 0; i < length; i++) {
            picPaths.add(content.getDetails().get(i).getPicPath());
        }
        logisticsList = new ArrayList<>();
        setupRecyclers();
        // Built after the lists exist, since its replies land in logisticsList through
        // showLogistics.
        presenter = new OrderPresenter(this, this, loadingHelper);
    }

    private void setupRecyclers() {
        //打包图
        packAdapter = new SinglePhotoAdapter(picPaths);
        recyclerPack.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerPack.setAdapter(packAdapter);
        //物流信息
        locusAdapter = new LookLogisticsAdapter(logisticsList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerLocus.setLayoutManager(layoutManager);
        recyclerLocus.setHasFixedSize(true);
        recyclerLocus.setNestedScrollingEnabled(false);
        recyclerLocus.setAdapter(locusAdapter);
        //当物流信息为空时,显示视图
        View view = handleBackExit();
        locusAdapter.setEmptyView(view);
    }

    @Override
    public void showLogistics(List<LookLogisticsBean> bean) {
        // Appends to the list the adapter was built on, so repeated replies add rows rather than
        // replace them.
        logisticsList.addAll(bean);
        locusAdapter.setLastPosition(logisticsList.size());
    }

    @Override
    protected void initView() {
        presenter.getLookLogistics(content.getOrderNo());
    }

    @Override
    protected String getTitleText() {
        return "物流信息";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_logistics;
    }

    public View handleBackExit() {
        // This only builds the empty-track view. Inflating against recyclerLocus without attaching
        // gives the view that parent's layout params, and its tv_msg text is set to 没有轨迹信息.
        View view = LayoutInflater.from(this).inflate(R.layout.view_empty, recyclerLocus, false);
        TextView textView = view.findViewById(R.id.tv_msg);
        textView.setText("没有轨迹信息");
        return view;
    }


}
