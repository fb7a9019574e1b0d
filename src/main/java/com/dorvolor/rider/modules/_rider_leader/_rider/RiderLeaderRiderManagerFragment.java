/*
 * Shows the leader's riders in a pull-to-refresh list filtered by status tabs, and lets the user
 * edit one rider in a popup panel. Tab changes, swipe refresh and showEmpty all reload through
 * initData, which asks riderManagePresenter for riders. The result comes back through showRiders,
 * which refills the riders list the adapter is built on. Tapping a row's submit child opens the
 * panel and snapshots that row's status, isStop and store fields; the panel toggles then write
 * straight into the row object. The panel's submit sends those values, while tapping the
 * background restores the snapshot and hides the panel.
 */
package com.dorvolor.rider.modules._rider_leader._rider;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.data.RiderInfoBean;
import com.dorvolor.rider.modules._rider_leader.store.RiderLeaderSelectStoreActivity;
import com.dorvolor.rider.modules.clerk._rider.presenter.RiderManagePresenter;
import com.dorvolor.rider.modules.clerk._rider.presenter.RiderManagePresenterImpl;
import com.dorvolor.rider.modules.clerk._rider.contract.RiderListView;
import com.dorvolor.rider.utils.TabLayoutHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rider list with status tabs and an edit panel (lPopEdit). The panel changes the selected rider's
 * work status, enable state and store, then submits them through riderManagePresenter.
 */
public class RiderLeaderRiderManagerFragment extends BaseFragment implements RiderListView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.l_pop_edit)
    LinearLayout lPopEdit;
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
     * Titles from the rider_manager_tab string array; setupTabs builds one custom tab per entry
     * and maps tab positions 0 to 2 to status filters.
     */
    private List<String> tabTitles;
    private RiderManagePresenter riderManagePresenter;
    /**
     * Status filter sent with every load: null means no filter (tab 0), while tabs 1 and 2 set 1
     * and 0.
     */
    private Integer selectedType = null;
    /**
     * Row currently open in the edit panel; it stays null until a row's submit child is first
     * tapped and is not cleared when the panel closes.
     */
    private RiderInfoBean selectedRider = null;
    /**
     * Snapshot of selectedRider's editable fields, taken when the panel opens and written back if
     * the panel is dismissed through pop_background.
     */
    private Integer savedStatus;
    private Integer savedIsStop;
    private String savedStoreNo;
    private String savedStoreName;
    /**
     * Backing list shared with the adapter; it is only changed in place with clear/addAll followed
     * by a notify, so the adapter keeps the same instance.
     */
    private List<RiderInfoBean> riders;
    private RiderInfoAdapter2 adapter;

    /**
     * Creates the fragment with an empty arguments bundle; it takes no parameters.
     */
    public static RiderLeaderRiderManagerFragment newInstance() {
        Bundle args = new Bundle();
        RiderLeaderRiderManagerFragment fragment = new RiderLeaderRiderManagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.rider_manager_tab));
        // Must exist before setupRiderList, because the adapter is constructed on this same list
        // object.
        riders = new ArrayList<>();

        // riderManagePresenter must exist before setupTabs, because the tab listener calls initData.
        riderManagePresenter = new RiderManagePresenterImpl(context, this, presenter);
        // Builds the adapter and swipe handler that showRiders later relies on when a load result
        // arrives.
        setupRiderList();
        setupTabs();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rider_leader_rider_manager_fragment;
    }

    @Override
    public void showEmpty() {
        if (lPopEdit.getVisibility() == View.VISIBLE) {
            lPopEdit.setVisibility(View.GONE);
        }
        initData();
    }

    /**
     * Wires the adapter to riders, sets the no-data view, and registers the row tap, row-child tap
     * and pull-to-refresh handlers.
     */
    private void setupRiderList() {
        adapter = new RiderInfoAdapter2(riders);

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setEmptyView(createEmptyView());
        //set recyclerView item click listener
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Rows with status 0 do not open; any other status opens the details screen with
                // the row's id, user name and phone number (from getTelPhone).
                if (riders.get(i).getStatus() == 0) {
                    return;
                }
                Intent intent = new Intent(getActivity(), RiderLeaderRiderDetailsActivity.class);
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
                    // The panel only opens while hidden, so taps on another row's submit child are
                    // ignored while it is open and the snapshot always belongs to the row being
                    // edited.
                    if (lPopEdit.getVisibility() == View.GONE) {
                        lPopEdit.setVisibility(View.VISIBLE);
                        // selectedRider is the same object as the list row. The toggles below
                        // therefore edit the row in place before anything is submitted, and
                        // the values saved here are restored if the panel is dismissed.
                        selectedRider = riders.get(i);
                        savedStatus = selectedRider.getStatus();
                        savedIsStop = selectedRider.getIsStop();
                        savedStoreNo = selectedRider.getStoreNo();
                        savedStoreName = selectedRider.getStoreName();
                        // Paints the four toggle images and the store text from the row's current
                        // values.
                        refreshActionButtons();
                    }
                }
            }
        });


        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the list first so the empty view shows during the reload; showRiders
                // later stops the refresh spinner.
                riders.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
    }

    /**
     * Adds one inflated title view per tab, then attaches the selection listener, so adding the
     * tabs fires no load through it.
     */
    private void setupTabs() {
        for (int i = 0; i < tabTitles.size(); i++) {
            String str = tabTitles.get(i);
            View customView = View.inflate(context, R.layout.lay_blugtitle2_select, null);
            ((TextView) customView.findViewById(R.id.title)).setText(str);
            tabLayout.addTab(tabLayout.newTab().setCustomView(customView));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 gives null (all riders), 1 gives 1 and 2 gives 0; any other position
                // keeps the previous selectedType. Reselecting the current tab does nothing,
                // because onTabReselected is empty.
                switch (tab.getPosition()) {
                    case 0:
                        selectedType = null;
                        break;
                    case 1:
                        selectedType = 1;
                        break;
                    case 2:
                        selectedType = 0;
                        break;
                }
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        TabLayoutHelper.getInstance().setTabSpacing(tabLayout, context, 40, 40);
    }


    @Override
    public Toolbar getToolbar() {
        toolbarTitle.setText("骑手信息");
        toolbarRight.setImageResource(R.drawable.tab_icon_sss);
        return toolbar;
    }

    @Override
    protected void initData() {
        riderManagePresenter.getRiderLeaderRider(selectedType, null);
    }


    /**
     * Inflated against recycler without attaching it, so the adapter can show it whenever riders
     * is empty.
     */
    public View createEmptyView() {
        View view = LayoutInflater.from(context).inflate(R.layout.lay_nodata, recycler, false);
        ((TextView) view.findViewById(R.id.text)).setText("没有搜到骑手信息");
        return view;
    }

    /**
     * Example: status 1 highlights ivStartWork and any other value highlights ivRest; isStop 0
     * highlights ivStartUse and any other value highlights ivStopUse. It requires selectedRider to
     * be non-null.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 100 is checked, not requestCode. The chosen store number and name go
        // into selectedRider and the panel text, and nothing happens if no row has been selected
        // yet.
        if (resultCode == 100) {
            if (selectedRider != null) {
                selectedRider.setStoreNo(data.getStringExtra("storeNo"));
                String storeName = data.getStringExtra("storeName");
                selectedRider.setStoreName(storeName);
                tvStoreName.setText(storeName);
            }

        }
    }

    /**
     * Single handler for the toolbar icon and every edit-panel control bound from this layout.
     */
    @OnClick({R.id.toolbar_right, R.id.l_pop_edit, R.id.l_start_work, R.id.l_rest, R.id.l_start_use, R.id.l_stop_use, R.id.tv_store_name, R.id.tv_change_store, R.id.pop_background, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                ActivityStack.getInstance().startActivity(RiderLeaderSearchRiderActivity.class);
                break;

            // Registering a listener makes the panel itself consume taps; this empty case keeps
            // those taps from having any effect.
            case R.id.l_pop_edit:
                break;

            // Each toggle repaints its pair of images and sets the value on selectedRider at once;
            // the server sees it only after tv_submit, and pop_background can undo it.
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
            // Both the store text and the change-store button open the store picker with extra
            // "in" = 1 and request code 100, and onActivityResult handles the result.
            case R.id.tv_store_name:
            case R.id.tv_change_store:
                Intent intent = new Intent(context, RiderLeaderSelectStoreActivity.class);
                intent.putExtra("in", 1);
                ActivityStack.getInstance().startActivityForResult2(intent, 100);

                break;
            // Tapping outside the panel hides it and copies the snapshot back into the row,
            // undoing toggle and store edits; while the panel is hidden this does nothing.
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
            // Sends the row's current id, status, isStop and storeNo. selectedRider must already
            // have been set by opening the panel, and this case leaves the panel visible.
            case R.id.tv_submit:
                //edit
                riderManagePresenter.changeRiderStatus(selectedRider.getId(), selectedRider.getStatus(), selectedRider.getIsStop(), selectedRider.getStoreNo());
                break;
        }
    }

    /**
     * Active and inactive states differ only in background drawable; no other view property
     * changes.
     */
    public void setActiveBackground(ImageView iv) {
        iv.setBackgroundResource(R.drawable.bg_radius_blue2corner_bg);
    }

    public void setInactiveBackground(ImageView iv) {
        iv.setBackgroundResource(R.drawable.bg_radius_white2corner_select_bg);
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
}
