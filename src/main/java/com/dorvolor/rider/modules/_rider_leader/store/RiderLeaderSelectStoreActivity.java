/*
 * Lets a rider leader pick a store from a searchable list, in one of two modes set by the "in"
 * intent extra. The search box text, or null when it is empty, goes to the presenter, which
 * fetches stores and hands them back through showStores into the list the adapter displays. A tap
 * either returns the store number and name to the caller as a result, or asks the presenter to
 * register the choice with the server. After that succeeds, onStoreSelected writes the store into
 * the session user info and closes the screen.
 */
package com.dorvolor.rider.modules._rider_leader.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvolor.rider.R;
import com.dorvolor.rider.adapter.StoreInfoAdapter;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.StoreInfoBean;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules._rider_leader.store.presenter.StoreSelectPresenter;
import com.dorvolor.rider.modules._rider_leader.store.presenter.StoreSelectPresenterImpl;
import com.dorvolor.rider.modules._rider_leader.store.view.StoreSelectView;

import java.util.ArrayList;
import java.util.List;

public class RiderLeaderSelectStoreActivity extends BaseActivity implements StoreSelectView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ed_contact)
    EditText edContact;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Backing list shared with the adapter. It is only cleared and refilled in place, never
     * reassigned, so the adapter keeps showing this same instance.
     */
    private List<StoreInfoBean> storeList;
    private StoreInfoAdapter adapter;
    private StoreSelectPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_store;
    }

    @Override
    protected String getTitleText() {

        return "选择门店";
    }

    /**
     * Read from the "in" extra in initData, with a default of 0. Any value other than 1 takes the
     * server-selection path on tap.
     */
    private int selectMode = 0;//0 切换门店 1 列表选择门店

    @Override
    protected void initData(Bundle savedInstanceState) {
        storeList = new ArrayList<>();
        // The base class's loadingHelper is passed as the disposable container, so requests
        // started by the data source are collected there.
        presenter = new StoreSelectPresenterImpl(this, this, loadingHelper);
        selectMode = getIntent().getIntExtra("in", 0);
        // Must run after storeList is created, because the adapter is built around that list.
        setupRecycler();
    }

    private void setupRecycler() {
        adapter = new StoreInfoAdapter(storeList);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // Shown by the adapter while storeList is empty, including after a search that matched
        // nothing.
        adapter.setEmptyView(createEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectMode == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("storeNo", storeList.get(position).getStoreNo());
                    intent.putExtra("storeName", storeList.get(position).getStoreName());
                    // Result code 100 carries the extras storeNo and storeName, which the caller
                    // must read by these keys. The activity on top of the stack is then finished,
                    // which is expected to be this one.
                    setResult(100, intent);
                    ActivityStack.getInstance().finishActivity(ActivityStack.getInstance().getTopActivity());
                } else {
                    // In mode 0 the server is told first. The session changes only when the
                    // request succeeds and the presenter calls onStoreSelected.
                    presenter.selectStore(storeList.get(position));
                }
            }
        });

    }

    @Override
    protected void initView() {
        // Empties the list before a new search so stale results are not shown while the request
        // runs.
        if (storeList != null && storeList.size() != 0) {
            storeList.clear();
            adapter.setNewData(storeList);
            adapter.notifyDataSetChanged();

        }
        adapter.notifyDataSetChanged();
        // An empty search box becomes a null key, so "" is sent as null while "abc" is sent as is.
        presenter.loadStores(TextUtils.isEmpty(edContact.getText().toString()) ? null : edContact.getText().toString());
    }

    public View createEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty_with_text, recycler, false);
        TextView tv = emptyView.findViewById(R.id.empty_tv);
        tv.setText("没有门店信息");
        return emptyView;
    }

    @Override
    public void showStores(List<StoreInfoBean> stores) {
        // Replaces rather than appends: with storeList = [A,B] and stores = [C], the list ends as
        // [C].
        if (storeList.size() != 0) {
            storeList.clear();
        }
        storeList.addAll(stores);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onStoreSelected(StoreInfoBean store) {
        // Assumes user info is already in the session. It is updated and stored back so later
        // reads see the new store.
        UserInfoBean userInfo = UserSession.getInstance().getUserInfo();
        userInfo.setStoreNo(store.getStoreNo());
        userInfo.setStoreName(store.getStoreName());
        UserSession.getInstance().setUserInfo(userInfo);
        ActivityStack.getInstance().finishActivity(this);
    }

    @OnClick({R.id.search_btn, R.id.remove})
    public void onViewClicked(View view) {
        // search_btn reruns the load with the current text, while remove only clears the field and
        // does not reload.
        switch (view.getId()) {
            case R.id.search_btn:
                initView();
                break;
            case R.id.remove:
                edContact.setText("");
                break;
        }
    }
}
