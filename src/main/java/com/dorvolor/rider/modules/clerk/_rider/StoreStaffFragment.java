/*
 * Lists the store's staff in a pull-to-refresh RecyclerView. From it the user can search, open a
 * member for editing, switch a member's status or delete a member. A RiderListPresenter built in
 * initViews loads the data and reports back through showRiders, onItemStatusChanged and
 * setRefreshing, while the row click handlers read items through presenter.getItem. Status and
 * delete actions first go through one shared confirm dialog, and only then is the presenter asked
 * to apply them.
 */
package com.dorvolor.rider.modules.clerk._rider;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.StoreStaffAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseFragment;
import com.dorvolor.rider.callback.RefreshCallback;
import com.dorvolor.rider.data.StoreStaffBean;
import com.dorvolor.rider.modules.clerk._rider.model.StaffDataSourceImpl;
import com.dorvolor.rider.modules.clerk._rider.presenter.RiderListPresenter;
import com.dorvolor.rider.modules.clerk._rider.presenter.RiderListView;
import com.dorvolor.rider.modules.clerk._rider.presenter.RiderListPresenterImpl;
import com.dorvolor.rider.net.LoadingDialog;
import com.dorvolor.rider.view.ConfirmDialog2;

import java.util.List;

public class StoreStaffFragment extends BaseFragment implements RiderListView {

    @BindView(2131296506)
    EditText edContent;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private RiderListPresenter presenter;
    private LoadingDialog loadingDialog;
    private StoreStaffAdapter adapter;
    /**
     * Created on the first status or delete click and reused after that.
     */
    private ConfirmDialog2 confirmDialog;


    /**
     * The arguments bundle is empty; the fragment takes no input.
     */
    public static StoreStaffFragment newInstance(

    ) {
        Bundle args = new Bundle();

        StoreStaffFragment fragment = new StoreStaffFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the adapter around the given list object and wires the row button clicks. showRiders
     * calls this only while adapter is still null.
     */
    public void setupList(List<StoreStaffBean> staffs) {
        adapter = new StoreStaffAdapter(staffs);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // Opens the details screen in edit mode, passing the row's id in the "type"
                    // and "id" extras that StaffDetailsActivity reads.
                    case 2131297072:
                        ActivityStack.getInstance().startActivity(new Intent(getActivity(), StaffDetailsActivity.class)
                                .putExtra("type", "edit")
                                .putExtra("id", presenter.getItem(position).getId()));
                        break;
                    case 2131296670:
                        if (confirmDialog == null)
                            confirmDialog = new ConfirmDialog2(getActivity());
                        // The message is built from the row. Status 1 asks to disable (停用) and any
                        // other status to enable (启用); type 2 is named store manager (店长) and any
                        // other type clerk (店员). For status 1, type 2 and user name A the text
                        // reads 您确定停用A店长吗?
                        confirmDialog.display(recycler,
                                "您确定" + (presenter.getItem(position).getStatus() == 1 ? "停用" : "启用")
                                        + presenter.getItem(position).getUserName()
                                        + (presenter.getItem(position).getType() == 2 ? "店长" : "店员") + "吗?",
                                new RefreshCallback() {
                                    @Override
                                    public void onRefresh() {
                                        // position is the one captured when the row was clicked;
                                        // the presenter receives the action key "statu".
                                        presenter.changeStatus(position, "statu");
                                    }
                                });
                        break;
                    case 2131297062:
                        if (confirmDialog == null)
                            confirmDialog = new ConfirmDialog2(getActivity());
                        confirmDialog.display(recycler,
                                "您确认删除" + presenter.getItem(position).getUserName()
                                        + (presenter.getItem(position).getType() == 2 ? "店长" : "店员") + "吗?",
                                new RefreshCallback() {
                                    @Override
                                    public void onRefresh() {
                                        // The "delete" key comes back through onItemStatusChanged,
                                        // which then removes the row.
                                        presenter.changeStatus(position, "delete");
                                    }
                                });
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_staff;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the subscribe in onResume, which runs on every resume.
        presenter.unsubscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @OnClick(2131297245)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case 2131297245:

                // The search text goes to the presenter exactly as typed: untrimmed and possibly
                // empty.
                presenter.searchRiders(edContent.getText().toString());


                break;
        }
    }

    @Override
    public void showRiders(List<StoreStaffBean> staffs) {

        // Ends a pull-to-refresh spinner once data arrives.
        if (swipe != null && swipe.isRefreshing())
            swipe.setRefreshing(false);


        // Only the first call hands a list to the adapter; later calls just notify it. A different
        // list object passed later is therefore not shown unless the adapter's original list
        // already holds the same data.
        if (adapter == null) {
            setupList(staffs);
        } else adapter.notifyDataSetChanged();

        // A non-empty list goes to adapter.loadMoreComplete(). A null or empty list goes to adapter.loadMoreEnd(false).
        if (staffs != null && staffs.size() != 0)
            adapter.loadMoreComplete();
        else adapter.loadMoreEnd(false);


    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        loadingDialog = LoadingDialog.getInstance(context);
        presenter = new RiderListPresenterImpl(this, new StaffDataSourceImpl());

        // Pulling down asks the presenter to reload.
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
    }

    @Override
    public void onItemStatusChanged(int pos, String type) {
        // A "delete" action removes the row at pos. Any other action, such as "statu", redraws
        // that row in place.
        if (TextUtils.equals("delete", type))
            adapter.remove(pos);
        else adapter.notifyItemChanged(pos);
    }

    @Override
    public void onSuccess(RiderListPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void setRefreshing(boolean active) {
        // Clearing also ends the swipe spinner, so both loading indicators stop together.
        if (active)
            loadingDialog.show();
        else {
            loadingDialog.dismiss();
            if (swipe != null && swipe.isRefreshing())
                swipe.setRefreshing(false);
        }
    }
}
