/*
 * Shows the rider's home page: a toolbar, four count fields and a message list with a header view.
 * initViews creates the message list, the presenter and the recycler. initData then asks the
 * presenter for messages and counts, which come back through showMessages and showManager. Tapping
 * one of three task rows stores a code in jumpTarget and asks the hosting RiderMainActivity to
 * open the matching task tab.
 */
package com.dorvolor.rider.modules._rider.manage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.RiderMessageAdapter;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.data.RiderManagerBean;
import com.dorvolor.rider.data.RiderMessagerBean;
import com.dorvolor.rider.modules._rider.RiderMainActivity;
import com.dorvolor.rider.modules._rider.manage.presenter.RiderPresenter;
import com.dorvolor.rider.modules._rider.manage.presenter.RiderPresenterImpl;
import com.dorvolor.rider.modules._rider.manage.view.RiderView;

import java.util.ArrayList;
import java.util.List;

public class RiderManagerFragment extends BaseFragment implements RiderView {

    private RiderMessageAdapter adapter;
    private int jumpTarget;//用于页面跳转

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_top)
    View toolbarTop;
    @BindView(R.id.tv_day_total)
    TextView tvDayTotal;
    @BindView(R.id.tv_sended_task)
    TextView tvSendedTask;
    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;
    @BindView(R.id.tv_refund)
    TextView tvRefund;

    private List<RiderMessagerBean> messages;
    private RiderPresenter riderPresenter;

    /**
     * messages must exist before this. The adapter shares that list, and showMessages refills it.
     */
    private void setupRecycler() {
        adapter=new RiderMessageAdapter(messages);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.addHeaderView(createHeaderView());
    }

    public static RiderManagerFragment newInstance() {
        Bundle args = new Bundle();
        RiderManagerFragment fragment = new RiderManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 2131427402;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must come before setupRecycler. initViews must also run before initData, because the
        // presenter and adapter used later are created here.
        messages = new ArrayList<>();
        riderPresenter = new RiderPresenterImpl(context, this, presenter);
        setupRecycler();
    }

    @Override
    public Toolbar getToolbar() {
        // The title and colours are applied again every time the toolbar is requested.
        toolbarTitle.setText("首页");
        toolbar.setBackgroundResource(2131099840);
        toolbarTitle.setTextColor(getResources().getColor(2131099681));
        return toolbar;
    }

    @Override
    protected void initData() {
        riderPresenter.loadMessages();
        riderPresenter.loadManager();
    }

    public View createHeaderView() {
        // Passing recycler as the parent with attachToRoot false gives the header the parent's
        // layout params without attaching it to the recycler.
        View view = LayoutInflater.from(context).inflate(2131427584,
                recycler, false);
        ImageView imgRefresh = (ImageView) view.findViewById(R.id.img_refresh);
        imgRefresh.setImageResource(2131231056);
        return view;
    }

    /**
     * The hosting activity must be a RiderMainActivity or the cast throws; before the fragment is
     * attached, getActivity returns null.
     */
    public void jumpToTask() {
        ((RiderMainActivity) getActivity()).navigateToTask(jumpTarget);
    }

    @OnClick({R.id.ll_time_out_task, R.id.ll_received_task, R.id.ll_running_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_time_out_task:
                // The codes are resolved in navigateToTask: time-out 2 leads to showTab(3, 0),
                // received 4 to showTab(3, 1) and running 5 to showTab(3, 2).
                jumpTarget = 2;
                jumpToTask();
                break;
            case R.id.ll_running_task:
                jumpTarget = 5;
                jumpToTask();
                break;
            case R.id.ll_received_task:
                jumpTarget = 4;
                jumpToTask();
                break;
        }
    }

    @Override
    public void showManager(RiderManagerBean manager) {
        // String.valueOf forces the text overload of setText; a number passed directly would go to
        // setText(int) and be read as a resource id.
        tvDayTotal.setText(String.valueOf(manager.getFinish()));
        tvSendedTask.setText(String.valueOf(manager.getNormal()));
        tvTimeOut.setText(String.valueOf(manager.getOverTime()));
        tvRefund.setText(String.valueOf(manager.getRefund()));
    }

    @Override
    public void showMessages(List<RiderMessagerBean> messages) {
        // Clearing first means an empty result empties the list rather than leaving the old
        // messages in place.
        this.messages.clear();
        this.messages.addAll(messages);
        adapter.notifyDataSetChanged();
    }
}
