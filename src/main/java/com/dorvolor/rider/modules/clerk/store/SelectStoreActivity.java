/*
 * Lets the user pick a store from a paged, searchable list and saves the choice into the session's
 * user info. initData must run before initView: it creates storeList, the presenter and the
 * adapter, and initView uses all three. The presenter sends each page back through showStoreList,
 * which appends it to the shared storeList the adapter draws from. A tapped row goes to
 * storePresenter.selectStore, and the presenter calls back into onStoreSelected. That method
 * either opens ClerkMainActivity or returns result 100 to the caller, depending on the "type"
 * extra.
 */
package com.dorvolor.rider.modules.clerk.store;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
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
import com.dorvolor.rider.adapter.StoreInfoAdapter2;
import com.dorvolor.rider.base.ActivityStack;
import com.dorvolor.rider.base.BaseActivity;
import com.dorvolor.rider.base.UserSession;
import com.dorvolor.rider.data.StoreInfoBean;
import com.dorvolor.rider.data.UserInfoBean;
import com.dorvolor.rider.modules.clerk.ClerkMainActivity;
import com.dorvolor.rider.modules.clerk.store.presenter.SelectStorePresenter;
import com.dorvolor.rider.modules.clerk.store.presenter.StoreSelectPresenter;
import com.dorvolor.rider.modules.clerk.store.view.SelectStoreView;

import java.util.ArrayList;
import java.util.List;

public class SelectStoreActivity extends BaseActivity implements SelectStoreView {
    @BindView(R.id.ed_contact)
    EditText edContact;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Single backing list shared with storeAdapter; it is cleared and appended in place, followed
     * by notifyDataSetChanged, so the adapter keeps the same reference.
     */
    private List<StoreInfoBean> storeList;
    private StoreInfoAdapter2 storeAdapter;
    /**
     * 1-based page index sent to the presenter; initView resets it to 1 and raises pageSize to 20,
     * so the initial 10 only applies if loading starts some other way.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Read from the "type" intent extra, default 0; 0 means this screen is entered with no back
     * navigation and opens the clerk main screen after selection.
     */
    private int entryType;
    private StoreSelectPresenter storePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_select;
    }

    /**
     * Requires storeList to be non-null already, because the adapter is built on that list
     * reference.
     */
    private void initRecycler() {
        storeAdapter = new StoreInfoAdapter2(storeList);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(storeAdapter);
        recycler.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Shown by the adapter when storeList is empty.
        storeAdapter.setEmptyView(handleBackExit());
        // 加载更多
        storeAdapter.bindToRecyclerView(recycler);
        storeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Another page is requested only when every loaded page was full: with pageSize
                // 20, 20 rows on page 1 gives 20 == 1*20, so page 2 is fetched; 15 rows means the
                // last page was short and load-more ends.
                if (storeList.size() == pageNum * pageSize) {
                    pageNum++;
                    // An empty filter field is sent as null, not as an empty string, so the
                    // presenter receives no filter.
                    storePresenter.loadStoreList(TextUtils.isEmpty(edContact.getText().toString()) ? null : edContact.getText().toString(), pageNum, pageSize);
                } else {
                    storeAdapter.loadMoreEnd(false);
                }
            }
        }, recycler);

        storeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes storeList directly, because the adapter displays that same
                // list.
                storePresenter.selectStore(storeList.get(position));
            }
        });

        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses initView, which restarts from page 1 with the current
                // filter text.
                initView();
            }
        });
    }

    @Override
    protected String getTitleText() {
        return "选择门店";
    }


    @OnClick({R.id.tv_select, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select:
                initView();
                break;
            case R.id.tv_clear:
                // Clearing the filter does not reload; the list stays until the next search or
                // refresh.
                edContact.setText("");
                break;
        }
    }

    @Override
    protected void initView() {
        // Resetting pageNum to 1 before loading also tells showStoreList to replace, not append,
        // the rows.
        pageNum = 1;
        pageSize = 20;
        // Old rows are dropped at once so stale stores are not shown while the first page loads.
        if (null != storeList && storeList.size() != 0) {
            storeList.clear();
            storeAdapter.setNewData(storeList);
            storeAdapter.notifyDataSetChanged();
        }
        storeAdapter.notifyDataSetChanged();
        storePresenter.loadStoreList(TextUtils.isEmpty(edContact.getText().toString()) ? null : edContact.getText().toString(), pageNum, pageSize);
    }

    public View handleBackExit() {
        View mView = LayoutInflater.from(this).inflate(R.layout.view_storeinfo_empty, recycler, false);
        TextView textView = mView.findViewById(R.id.tv_content);
        textView.setText("没有门店信息");
        return mView;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        entryType = getIntent().getIntExtra("type", 0);
        if (entryType == 0) {
            toolbar.setNavigationIcon(null);
        }
        storeList = new ArrayList<>();
        this.storePresenter = new SelectStorePresenter(this, this, loadingHelper);
        initRecycler();
    }

    @Override
    public void showStoreList(List<StoreInfoBean> storeList) {
        // On page 1 the existing rows are replaced, so a refresh does not duplicate earlier
        // results.
        if (pageNum == 1 && this.storeList.size() != 0) {
            this.storeList.clear();
        }
        this.storeList.addAll(storeList);
        storeAdapter.notifyDataSetChanged();
        if (swipe.isRefreshing()) {
            swipe.setRefreshing(false);
        }
        // This checks the received page (the parameter shadows the field); an empty page stops
        // further load-more requests.
        if (storeList.size() == 0) {
            storeAdapter.loadMoreEnd(false);
        } else {
            storeAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onStoreSelected(StoreInfoBean storeInfoBean) {

        // The session's user info is changed in place and then set back, so later readers of
        // UserSession see the chosen store number and name.
        UserInfoBean userInfo = UserSession.getInstance().getUserInfo();
        userInfo.setStoreNo(storeInfoBean.getStoreNo());
        userInfo.setStoreName(storeInfoBean.getStoreName());
        UserSession.getInstance().setUserInfo(userInfo);
        // entryType 0 goes on to ClerkMainActivity; any other value returns result code 100 and
        // closes this screen.
        if (entryType == 0) {
            ActivityStack.getInstance().startActivity(ClerkMainActivity.class, true);
        } else {
            setResult(100);
            ActivityStack.getInstance().finishActivity(this);
        }
    }
}
