/*
 * Shows a searchable, pull-to-refresh list of riders and opens RiderDetailsActivity for a tapped
 * rider. initViews creates the list and the presenter; initData then builds the adapter and
 * listeners and loads the unfiltered list. The presenter hands results back through showRiders.
 * refresh clears the rows and reloads using the search box text; it runs on a swipe and on a click
 * of the view bound as viewSearch.
 */
package com.dorvolor.rider.modules.clerk._rider;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.RiderInfoAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.data.RiderInfoBean;
import com.dorvolor.rider.modules.clerk._rider.contract.RiderListView;
import com.dorvolor.rider.modules.clerk._rider.presenter.RiderManagePresenter;
import com.dorvolor.rider.modules.clerk._rider.presenter.RiderManagePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class RiderFragment extends BaseFragment implements RiderListView {
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private RiderManagePresenter riderPresenter;
    /**
     * Backing list for the adapter; showRiders replaces its contents and then notifies the
     * adapter.
     */
    private List<RiderInfoBean> riderList;
    private RiderInfoAdapter adapter;

    private void initView() {
        // Depends on riderList from initViews, so initViews has to run before initData.
        adapter = new RiderInfoAdapter(riderList);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setEmptyView(createEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Riders with status 0 are not opened; any other status opens the details screen.
                if (riderList.get(position).getStatus() == 0) {
                    return;
                }
                Intent intent=new Intent(context, RiderDetailsActivity.class);
                // The keys id, name and phone match those RiderDetailsActivity reads from its
                // intent.
                intent.putExtra("id",riderList.get(position).getId());
                intent.putExtra("name",riderList.get(position).getUserName());
                intent.putExtra("phone",riderList.get(position).getTelPhone());
                ActivityStack.getInstance().startActivity(intent);
            }
        });
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    public static RiderFragment newInstance() {
        Bundle args = new Bundle();

        RiderFragment fragment = new RiderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_staff;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        riderList = new ArrayList<>();
        riderPresenter = new RiderManagePresenterImpl(context, this, presenter);
    }

    @Override
    protected void initData() {
        initView();
        // null requests the list with no search term; refresh later passes the box text instead.
        riderPresenter.loadRiderList(null);
    }


    public View createEmptyView() {
        // Inflated against recycler as parent but not attached, so the view gets the recycler's
        // layout params while the adapter decides when to show it.
        View view = LayoutInflater.from(context).inflate(2131427597, recycler, false);
        TextView tv = view.findViewById(2131297136);
        tv.setText("没有搜到骑手信息");
        return view;
    }

    public void refresh() {
        // Rows are cleared and the adapter notified before the request, so old results do not stay
        // on screen while the new list loads.
        riderList.clear();
        adapter.notifyDataSetChanged();
        // An empty search box sends an empty string here, not the null that initData sends.
        riderPresenter.loadRiderList(edContent.getText().toString());
    }

    @Override
    public void showEmpty() {

    }

    @OnClick(2131297245)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297245:
                refresh();
                break;
        }
    }

    @Override
    public void showRiders(List<RiderInfoBean> data) {
        // Replaces rather than appends, so repeated results never duplicate rows.
        if (riderList.size() != 0) {
            riderList.clear();
        }
        riderList.addAll(data);
        adapter.notifyDataSetChanged();
        // Stops the spinner only if a pull started it; loads started by initData or by the click
        // leave it untouched.
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
    }
}
