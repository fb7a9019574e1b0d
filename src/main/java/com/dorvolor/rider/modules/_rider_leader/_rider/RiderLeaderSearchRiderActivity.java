/*
 * Searches the leader's riders by keyword and lets the user edit one result through the same kind
 * of popup panel the manager list uses. initView is the load step: it asks the presenter for
 * riders with selectedType, which is never changed from null here, and with the search text, or
 * null if the box is blank. Results come back through showRiders into the riders list the adapter
 * is built on. Opening a row's panel snapshots its status, isStop and store fields. The toggles
 * edit that row object directly, submit sends the values, and tapping the background restores the
 * snapshot.
 */
package com.dorvolor.rider.modules._rider_leader._rider;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.RiderInfoAdapter2;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.data.RiderInfoBean;
import com.dorvolor.rider.modules._rider_leader.store.RiderLeaderSelectStoreActivity;
import com.dorvolor.rider.modules.clerk._rider.presenter.RiderManagePresenter;
import com.dorvolor.rider.modules.clerk._rider.presenter.RiderManagePresenterImpl;
import com.dorvolor.rider.modules.clerk._rider.contract.RiderListView;
import com.dorvolor.rider.view.EditTextWithDel;

import java.util.ArrayList;
import java.util.List;

public class RiderLeaderSearchRiderActivity extends BaseActivity implements RiderListView {

    @BindView(R.id.ed_search_contacr)
    EditTextWithDel edSearchContacr;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.l_pop_edit)
    LinearLayout lPopEdit;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_start_work)
    ImageView ivStartWork;
    @BindView(R.id.iv_rest)
    ImageView ivRest;
    @BindView(R.id.iv_start_use)
    ImageView ivStartUse;
    @BindView(R.id.iv_stop_use)
    ImageView ivStopUse;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    /**
     * Created in initData; every load and submit goes through it, so initView must not run before
     * initData.
     */
    private RiderManagePresenter presenter;
    /**
     * Never reassigned in this class, so every search is sent without a status filter.
     */
    private Integer selectedType = null;
    private RiderInfoBean selectedRider = null;
    private Integer savedStatus;
    private Integer savedIsStop;
    private String savedStoreNo;
    private String savedStoreName;
    /**
     * Shared with the adapter and refilled in place by showRiders.
     */
    private List<RiderInfoBean> riders;
    private RiderInfoAdapter2 adapter;

    @Override
    protected void initView() {
        presenter.getRiderLeaderRider(selectedType, TextUtils.isEmpty(edSearchContacr.getText().toString()) ? null : edSearchContacr.getText().toString());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //initialization data
        riders = new ArrayList<>();
        presenter = new RiderManagePresenterImpl(this, this, loadingHelper);
        setupRiderList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rider_leader_search_rider;
    }

    @Override
    public void showEmpty() {
        if (lPopEdit.getVisibility() == View.VISIBLE) {
            lPopEdit.setVisibility(View.GONE);
        }
        initView();
    }

    /**
     * Same wiring as the manager list: the adapter on riders, the no-data view, row and row-child
     * taps, and pull-to-refresh.
     */
    private void setupRiderList() {
        adapter = new RiderInfoAdapter2(riders);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setEmptyView(createEmptyView());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Status 0 rows stay closed; other rows open details with their id, user name and
                // phone number.
                if (riders.get(i).getStatus() == 0) {
                    return;
                }
                Intent intent = new Intent(RiderLeaderSearchRiderActivity.this, RiderLeaderRiderDetailsActivity.class);
                intent.putExtra("id", riders.get(i).getId());
                intent.putExtra("userName", riders.get(i).getUserName());
                intent.putExtra("userPhone", riders.get(i).getTelPhone());
                ActivityStack.getInstance().startActivity(intent);
            }
        });
        //set childView item click listener
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.tv_submit) {
                    // A second row's submit child is ignored while the panel is open, which keeps
                    // the snapshot tied to the row being edited.
                    if (lPopEdit.getVisibility() == View.GONE) {
                        lPopEdit.setVisibility(View.VISIBLE);
                        // The same object as the row, so the toggles below edit the list entry in
                        // place; the values saved here are restored if the panel is dismissed.
                        selectedRider = riders.get(i);
                        savedStatus = selectedRider.getStatus();
                        savedIsStop = selectedRider.getIsStop();
                        savedStoreNo = selectedRider.getStoreNo();
                        savedStoreName = selectedRider.getStoreName();
                        refreshActionButtons();
                    }
                }
            }
        });


        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the rows and reruns the search even when the box is empty, unlike
                // the tv_search button, which needs text.
                riders.clear();
                adapter.notifyDataSetChanged();
                initView();
            }
        });

    }


    @Override
    public void showRiders(List<RiderInfoBean> list) {
        if (riders.size() != 0) {
            riders.clear();
        }
        riders.addAll(list);
        adapter.notifyDataSetChanged();
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }


    /**
     * Inflated against recycler without attaching it; the adapter shows it when the search returns
     * no riders.
     */
    public View createEmptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.lay_nodata, recycler, false);
        ((TextView) view.findViewById(R.id.text)).setText("没有搜到骑手信息");
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            if (selectedRider != null) {
                selectedRider.setStoreNo(data.getStringExtra("storeNo"));
                String storeName = data.getStringExtra("storeName");
                selectedRider.setStoreName(storeName);
                tvStoreName.setText(storeName);
            }
        }
    }

    @OnClick({R.id.tv_search, R.id.l_pop_edit, R.id.l_start_work, R.id.l_rest, R.id.l_start_use, R.id.l_stop_use, R.id.tv_store_name, R.id.tv_change_store, R.id.pop_background, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //search
            case R.id.tv_search:
                if (TextUtils.isEmpty(edSearchContacr.getText().toString())) {
                    return;
                }
                initView();
                break;
            // The panel consumes its own taps through this listener, and this case does nothing
            // with them.
            case R.id.l_pop_edit:
                break;

            // Toggles change the images and selectedRider immediately. Nothing is sent until
            // tv_submit, and pop_background puts the saved values back.
            case R.id.l_start_work:
                setActiveBackground(ivStartWork);
                setInactiveBackground(ivRest);
                if (selectedRider != null) {
                    selectedRider.setStatus(1);
                }

                break;
            case R.id.l_rest:
                setActiveBackground(ivRest);
                setInactiveBackground(ivStartWork);
                if (selectedRider != null) {
                    selectedRider.setStatus(0);
                }
                break;
            case R.id.l_start_use:
                setActiveBackground(ivStartUse);
                setInactiveBackground(ivStopUse);
                if (selectedRider != null) {
                    selectedRider.setIsStop(0);
                }
                break;
            case R.id.l_stop_use:
                setActiveBackground(ivStopUse);
                setInactiveBackground(ivStartUse);
                if (selectedRider != null) {
                    selectedRider.setIsStop(1);
                }
                break;
            // Opens the store picker with extra "in" = 1 and request code 100; onActivityResult
            // applies the choice.
            case R.id.tv_store_name:
            case R.id.tv_change_store:
                Intent intent = new Intent(this, RiderLeaderSelectStoreActivity.class);
                intent.putExtra("in", 1);
                ActivityStack.getInstance().startActivityForResult2(intent, 100);

                break;
            // Dismissing the panel copies the snapshot back into the row, so unsubmitted toggle
            // and store edits are lost.
            case R.id.pop_background:
                if (lPopEdit.getVisibility() == View.VISIBLE) {
                    lPopEdit.setVisibility(View.GONE);
                    if (selectedRider != null) {
                        selectedRider.setStatus(savedStatus);
                        selectedRider.setIsStop(savedIsStop);
                        selectedRider.setStoreNo(savedStoreNo);
                        selectedRider.setStoreName(savedStoreName);
                    }
                }
                break;
            // Sends the edited values of selectedRider, which must already be set by opening a
            // row's panel; the panel stays open afterwards.
            case R.id.tv_submit:
                //edit
                presenter.changeRiderStatus(selectedRider.getId(), selectedRider.getStatus(), selectedRider.getIsStop(), selectedRider.getStoreNo());
                break;
        }
    }

    /**
     * Example: a row with status 1 and isStop 0 highlights ivStartWork and ivStartUse; any other
     * values highlight ivRest or ivStopUse instead.
     */
    public void refreshActionButtons() {
        if (selectedRider.getStatus() == 1) {
            setActiveBackground(ivStartWork);
            setInactiveBackground(ivRest);
        } else {
            setActiveBackground(ivRest);
            setInactiveBackground(ivStartWork);
        }

        if (selectedRider.getIsStop() == 0) {
            setActiveBackground(ivStartUse);
            setInactiveBackground(ivStopUse);
        } else {
            setActiveBackground(ivStopUse);
            setInactiveBackground(ivStartUse);
        }
        tvStoreName.setText(selectedRider.getStoreName());
    }


    /**
     * The two states differ only in background drawable.
     */
    public void setActiveBackground(ImageView iv) {
        iv.setBackgroundResource(R.drawable.bg_radius_blue2corner_bg);
    }

    public void setInactiveBackground(ImageView iv) {
        iv.setBackgroundResource(R.drawable.bg_radius_white2corner_select_bg);
    }
}
